/*
 * Binds the activity_mobile_bank_add_money layout. inflate builds the view tree and passes its
 * root to bind, which looks up 18 child views by ID and stores them, with the root, in final
 * public fields. Cards, text fields, labels and images are all reached through this one object, so
 * a caller binds once and then reads fields directly. Lookups run in a fixed order and stop at the
 * first ID that is absent. That ID is reported in a NullPointerException, and no partial binding
 * is returned.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ActivityMobileBankAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView c;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final CardView countryButton;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final EditText edCommission;

  @NonNull
  public final EditText edInsertAmount;

  /**
   * edNum1, edNum2 and edNum3 are typed as TextView, unlike the EditText fields around them, so
   * only TextView methods are available on them.
   */
  @NonNull
  public final TextView edNum1;

  @NonNull
  public final TextView edNum2;

  @NonNull
  public final TextView edNum3;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final EditText edPromoText;

  @NonNull
  public final EditText edReceiveAmount;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView iconImage;

  /**
   * main holds the same object as the root view, not a separate child, so changes made through
   * main or getRoot affect the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView num1copy;

  @NonNull
  public final ImageView num2Copy;

  @NonNull
  public final ImageView num3Copy;

  @NonNull
  public final CardView promoUseButton;

  private ActivityMobileBankAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull CardView c,
      @NonNull CardView confirmButton, @NonNull CardView countryButton,
      @NonNull TextView countryText, @NonNull EditText edCommission,
      @NonNull EditText edInsertAmount, @NonNull TextView edNum1, @NonNull TextView edNum2,
      @NonNull TextView edNum3, @NonNull EditText edNumber, @NonNull EditText edPromoText,
      @NonNull EditText edReceiveAmount, @NonNull ImageView flag, @NonNull ImageView iconImage,
      @NonNull LinearLayout main, @NonNull ImageView num1copy, @NonNull ImageView num2Copy,
      @NonNull ImageView num3Copy, @NonNull CardView promoUseButton) {
    this.rootView = rootView;
    this.c = c;
    this.confirmButton = confirmButton;
    this.countryButton = countryButton;
    this.countryText = countryText;
    this.edCommission = edCommission;
    this.edInsertAmount = edInsertAmount;
    this.edNum1 = edNum1;
    this.edNum2 = edNum2;
    this.edNum3 = edNum3;
    this.edNumber = edNumber;
    this.edPromoText = edPromoText;
    this.edReceiveAmount = edReceiveAmount;
    this.flag = flag;
    this.iconImage = iconImage;
    this.main = main;
    this.num1copy = num1copy;
    this.num2Copy = num2Copy;
    this.num3Copy = num3Copy;
    this.promoUseButton = promoUseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBankAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no container layout params until something
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBankAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; with true it would return parent, and
    // bind would then search the wrong view. Attachment, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.activity_mobile_bank_add_money, parent, false);
    if (attachToParent) {
      // parent is Nullable but is dereferenced here, so attachToParent true with a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBankAddMoneyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view just searched. If several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.c;
      CardView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.countryButton;
      CardView countryButton = ViewBindings.findChildViewById(rootView, id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.edCommission;
      EditText edCommission = ViewBindings.findChildViewById(rootView, id);
      if (edCommission == null) {
        break missingId;
      }

      id = R.id.edInsertAmount;
      EditText edInsertAmount = ViewBindings.findChildViewById(rootView, id);
      if (edInsertAmount == null) {
        break missingId;
      }

      id = R.id.edNum1;
      TextView edNum1 = ViewBindings.findChildViewById(rootView, id);
      if (edNum1 == null) {
        break missingId;
      }

      id = R.id.edNum2;
      TextView edNum2 = ViewBindings.findChildViewById(rootView, id);
      if (edNum2 == null) {
        break missingId;
      }

      id = R.id.edNum3;
      TextView edNum3 = ViewBindings.findChildViewById(rootView, id);
      if (edNum3 == null) {
        break missingId;
      }

      id = R.id.edNumber;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.edPromoText;
      EditText edPromoText = ViewBindings.findChildViewById(rootView, id);
      if (edPromoText == null) {
        break missingId;
      }

      id = R.id.edReceiveAmount;
      EditText edReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (edReceiveAmount == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // main is not looked up: the root itself is cast, so id is not updated and no null check is
      // needed. A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.num1copy;
      ImageView num1copy = ViewBindings.findChildViewById(rootView, id);
      if (num1copy == null) {
        break missingId;
      }

      id = R.id.num2Copy;
      ImageView num2Copy = ViewBindings.findChildViewById(rootView, id);
      if (num2Copy == null) {
        break missingId;
      }

      id = R.id.num3Copy;
      ImageView num3Copy = ViewBindings.findChildViewById(rootView, id);
      if (num3Copy == null) {
        break missingId;
      }

      id = R.id.promoUseButton;
      CardView promoUseButton = ViewBindings.findChildViewById(rootView, id);
      if (promoUseButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and main refer to the same
      // LinearLayout.
      return new ActivityMobileBankAddMoneyBinding((LinearLayout) rootView, c, confirmButton,
          countryButton, countryText, edCommission, edInsertAmount, edNum1, edNum2, edNum3,
          edNumber, edPromoText, edReceiveAmount, flag, iconImage, main, num1copy, num2Copy,
          num3Copy, promoUseButton);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
