/*
 * Gives typed, non-null access to the views of the activity_paybill layout. inflate builds the
 * view tree from R.layout.activity_paybill, optionally adds it to a parent, and passes the root to
 * bind. bind finds each required child by ID and hands them all to the private constructor. The
 * result holds final references to sixteen views. One of them, main, is the LinearLayout root
 * itself, and getRoot returns that same root. If any required ID is absent, bind throws before an
 * instance is built, so a returned binding only ever holds views that were found.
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

public final class ActivityPaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edAcNum;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edMonth;

  @NonNull
  public final LinearLayout electricity;

  @NonNull
  public final TextView extraBalance;

  @NonNull
  public final TextView fiveThousand;

  @NonNull
  public final TextView fivehundred;

  @NonNull
  public final LinearLayout gas;

  @NonNull
  public final LinearLayout interNet;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it is the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView oneThousand;

  @NonNull
  public final LinearLayout tv;

  @NonNull
  public final TextView twentyFiveThosand;

  @NonNull
  public final CardView video;

  @NonNull
  public final LinearLayout water;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * has returned a non-null view.
   */
  private ActivityPaybillBinding(@NonNull LinearLayout rootView, @NonNull CardView confirmButton,
      @NonNull EditText edAcNum, @NonNull EditText edAmount, @NonNull EditText edMonth,
      @NonNull LinearLayout electricity, @NonNull TextView extraBalance,
      @NonNull TextView fiveThousand, @NonNull TextView fivehundred, @NonNull LinearLayout gas,
      @NonNull LinearLayout interNet, @NonNull LinearLayout main, @NonNull TextView oneThousand,
      @NonNull LinearLayout tv, @NonNull TextView twentyFiveThosand, @NonNull CardView video,
      @NonNull LinearLayout water) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.edAcNum = edAcNum;
    this.edAmount = edAmount;
    this.edMonth = edMonth;
    this.electricity = electricity;
    this.extraBalance = extraBalance;
    this.fiveThousand = fiveThousand;
    this.fivehundred = fivehundred;
    this.gas = gas;
    this.interNet = interNet;
    this.main = main;
    this.oneThousand = oneThousand;
    this.tv = tv;
    this.twentyFiveThosand = twentyFiveThosand;
    this.video = video;
    this.water = water;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are ignored; callers that will place the view in a parent should
    // use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. LayoutInflater then uses parent only to create layout params
    // for the root, and returns the inflated root rather than the parent. Attaching by hand below
    // keeps bind working on this layout's own top view.
    View root = inflater.inflate(R.layout.activity_paybill, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaybillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break
    // therefore leaves id naming exactly that view. Checks run in field order and stop at the
    // first gap, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edAcNum;
      EditText edAcNum = ViewBindings.findChildViewById(rootView, id);
      if (edAcNum == null) {
        break missingId;
      }

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edMonth;
      EditText edMonth = ViewBindings.findChildViewById(rootView, id);
      if (edMonth == null) {
        break missingId;
      }

      id = R.id.electricity;
      LinearLayout electricity = ViewBindings.findChildViewById(rootView, id);
      if (electricity == null) {
        break missingId;
      }

      id = R.id.extraBalance;
      TextView extraBalance = ViewBindings.findChildViewById(rootView, id);
      if (extraBalance == null) {
        break missingId;
      }

      id = R.id.fiveThousand;
      TextView fiveThousand = ViewBindings.findChildViewById(rootView, id);
      if (fiveThousand == null) {
        break missingId;
      }

      id = R.id.fivehundred;
      TextView fivehundred = ViewBindings.findChildViewById(rootView, id);
      if (fivehundred == null) {
        break missingId;
      }

      id = R.id.gas;
      LinearLayout gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
        break missingId;
      }

      id = R.id.interNet;
      LinearLayout interNet = ViewBindings.findChildViewById(rootView, id);
      if (interNet == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's root is not a LinearLayout,
      // this throws ClassCastException after the earlier children were already found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.oneThousand;
      TextView oneThousand = ViewBindings.findChildViewById(rootView, id);
      if (oneThousand == null) {
        break missingId;
      }

      id = R.id.tv;
      LinearLayout tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.twentyFiveThosand;
      TextView twentyFiveThosand = ViewBindings.findChildViewById(rootView, id);
      if (twentyFiveThosand == null) {
        break missingId;
      }

      id = R.id.video;
      CardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.water;
      LinearLayout water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      return new ActivityPaybillBinding((LinearLayout) rootView, confirmButton, edAcNum, edAmount,
          edMonth, electricity, extraBalance, fiveThousand, fivehundred, gas, interNet, main,
          oneThousand, tv, twentyFiveThosand, video, water);
    }
    // Turns the failing ID into its full resource name. For example, a missing edMonth gives a
    // message ending in id/edMonth, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
