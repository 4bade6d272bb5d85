/*
 * Binds the activity_success_add_money layout, a RelativeLayout root with eleven required
 * children: eight TextViews, two CardViews and one LinearLayout. inflate builds the tree and
 * passes the root to bind. bind finds each child by ID and hands all of them, with the root, to
 * the private constructor. The root serves both as the private rootView returned by getRoot and as
 * the public main field. mainLayout is a separate child found by its own ID.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class ActivitySuccessAddMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView downloadButton;

  @NonNull
  public final CardView homeButton;

  /**
   * The root itself, cast in bind. It is distinct from mainLayout, which is a LinearLayout found
   * under the root.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Looked up by R.id.mainLayout like any other child, so it is a different view from main and
   * rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mobNumText;

  @NonNull
  public final TextView operNum;

  @NonNull
  public final TextView operText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trxId;

  /**
   * Private, so instances come only from bind after all eleven lookups have returned non-null
   * views.
   */
  private ActivitySuccessAddMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountText, @NonNull TextView countryText, @NonNull TextView date,
      @NonNull CardView downloadButton, @NonNull CardView homeButton, @NonNull RelativeLayout main,
      @NonNull LinearLayout mainLayout, @NonNull TextView mobNumText, @NonNull TextView operNum,
      @NonNull TextView operText, @NonNull TextView title, @NonNull TextView trxId) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.countryText = countryText;
    this.date = date;
    this.downloadButton = downloadButton;
    this.homeButton = homeButton;
    this.main = main;
    this.mainLayout = mainLayout;
    this.mobNumText = mobNumText;
    this.operNum = operNum;
    this.operText = operText;
    this.title = title;
    this.trxId = trxId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are ignored, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so root stays this layout's top view; the parent is returned instead
    // when LayoutInflater attaches by itself.
    View root = inflater.inflate(R.layout.activity_success_add_money, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessAddMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. The
    // order is alphabetical by field, and only the first missing one is reported. For example, if
    // both date and trxId are absent, the message names date.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      CardView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.homeButton;
      CardView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first five
      // children were found but before mainLayout is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mobNumText;
      TextView mobNumText = ViewBindings.findChildViewById(rootView, id);
      if (mobNumText == null) {
        break missingId;
      }

      id = R.id.operNum;
      TextView operNum = ViewBindings.findChildViewById(rootView, id);
      if (operNum == null) {
        break missingId;
      }

      id = R.id.operText;
      TextView operText = ViewBindings.findChildViewById(rootView, id);
      if (operText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trxId;
      TextView trxId = ViewBindings.findChildViewById(rootView, id);
      if (trxId == null) {
        break missingId;
      }

      return new ActivitySuccessAddMoneyBinding((RelativeLayout) rootView, amountText, countryText,
          date, downloadButton, homeButton, main, mainLayout, mobNumText, operNum, operText, title,
          trxId);
    }
    // For example, a missing trxId yields a message ending in id/trxId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
