/*
 * Binds the activity_recharge layout, a LinearLayout root with thirteen required children: five
 * LinearLayouts, two EditTexts, five TextViews and a CardView. inflate builds the tree and passes
 * its root to bind. bind finds each child by ID in field order and hands all of them, with the
 * root, to the private constructor. The root is both the private rootView that getRoot returns and
 * the public main field. A missing child makes bind throw before any binding exists, so every
 * field of a returned object holds a found view.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Same object as main, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airtel;

  @NonNull
  public final LinearLayout banglalink;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edRecNum;

  @NonNull
  public final TextView extraBalance;

  @NonNull
  public final TextView fifty;

  @NonNull
  public final TextView fivehundred;

  @NonNull
  public final LinearLayout grammen;

  @NonNull
  public final TextView hundred;

  /**
   * Not found by lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout robi;

  @NonNull
  public final LinearLayout teletalk;

  @NonNull
  public final TextView twenty;

  /**
   * Private, so the only source of instances is bind, which checks every argument for null first.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout airtel,
      @NonNull LinearLayout banglalink, @NonNull CardView confirmButton,
      @NonNull EditText edAmount, @NonNull EditText edRecNum, @NonNull TextView extraBalance,
      @NonNull TextView fifty, @NonNull TextView fivehundred, @NonNull LinearLayout grammen,
      @NonNull TextView hundred, @NonNull LinearLayout main, @NonNull LinearLayout robi,
      @NonNull LinearLayout teletalk, @NonNull TextView twenty) {
    this.rootView = rootView;
    this.airtel = airtel;
    this.banglalink = banglalink;
    this.confirmButton = confirmButton;
    this.edAmount = edAmount;
    this.edRecNum = edRecNum;
    this.extraBalance = extraBalance;
    this.fifty = fifty;
    this.fivehundred = fivehundred;
    this.grammen = grammen;
    this.hundred = hundred;
    this.main = main;
    this.robi = robi;
    this.teletalk = teletalk;
    this.twenty = twenty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to turn into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that root is the inflated layout and not the parent, which
    // LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so a break leaves it holding the missing view's ID.
    // Lookups stop at the first gap. For example, if both edRecNum and robi are absent, only
    // edRecNum is reported.
    missingId: {
      id = R.id.airtel;
      LinearLayout airtel = ViewBindings.findChildViewById(rootView, id);
      if (airtel == null) {
        break missingId;
      }

      id = R.id.banglalink;
      LinearLayout banglalink = ViewBindings.findChildViewById(rootView, id);
      if (banglalink == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edRecNum;
      EditText edRecNum = ViewBindings.findChildViewById(rootView, id);
      if (edRecNum == null) {
        break missingId;
      }

      id = R.id.extraBalance;
      TextView extraBalance = ViewBindings.findChildViewById(rootView, id);
      if (extraBalance == null) {
        break missingId;
      }

      id = R.id.fifty;
      TextView fifty = ViewBindings.findChildViewById(rootView, id);
      if (fifty == null) {
        break missingId;
      }

      id = R.id.fivehundred;
      TextView fivehundred = ViewBindings.findChildViewById(rootView, id);
      if (fivehundred == null) {
        break missingId;
      }

      id = R.id.grammen;
      LinearLayout grammen = ViewBindings.findChildViewById(rootView, id);
      if (grammen == null) {
        break missingId;
      }

      id = R.id.hundred;
      TextView hundred = ViewBindings.findChildViewById(rootView, id);
      if (hundred == null) {
        break missingId;
      }

      // The cast falls between lookups, so a root that is not a LinearLayout throws
      // ClassCastException once the first ten children have been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.robi;
      LinearLayout robi = ViewBindings.findChildViewById(rootView, id);
      if (robi == null) {
        break missingId;
      }

      id = R.id.teletalk;
      LinearLayout teletalk = ViewBindings.findChildViewById(rootView, id);
      if (teletalk == null) {
        break missingId;
      }

      id = R.id.twenty;
      TextView twenty = ViewBindings.findChildViewById(rootView, id);
      if (twenty == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((LinearLayout) rootView, airtel, banglalink, confirmButton,
          edAmount, edRecNum, extraBalance, fifty, fivehundred, grammen, hundred, main, robi,
          teletalk, twenty);
    }
    // For example, a missing twenty gives a message ending in id/twenty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
