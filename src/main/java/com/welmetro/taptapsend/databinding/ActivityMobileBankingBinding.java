/*
 * Binds the activity_mobile_banking layout. inflate builds the view tree and passes its root to
 * bind, which finds 19 child views by ID (row buttons, amount cards, text fields and labels) and
 * keeps them with the root in final fields. Callers bind once and then use the public fields, with
 * no further lookups. The first absent ID, in lookup order, aborts binding with a
 * NullPointerException that names it. The layout root has to be a LinearLayout, because it is cast
 * to one for both rootView and main.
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

/**
 * Only bind can create instances, because the constructor is private, so a returned binding never
 * has a null field.
 */
public final class ActivityMobileBankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bkashButton;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edMobNum;

  @NonNull
  public final TextView extraBalance;

  @NonNull
  public final CardView fiveThousand;

  @NonNull
  public final CardView fivehundred;

  @NonNull
  public final LinearLayout mCashButton;

  /**
   * main is the root view itself rather than a child found by ID, and it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout nagadButton;

  @NonNull
  public final LinearLayout oneButton;

  @NonNull
  public final CardView oneThousand;

  @NonNull
  public final LinearLayout rocketButton;

  /**
   * twentyFiveThosand is spelled as in the layout ID it mirrors, so renaming it here alone would
   * break the match with R.id.twentyFiveThosand.
   */
  @NonNull
  public final CardView twentyFiveThosand;

  @NonNull
  public final TextView typeCashout;

  @NonNull
  public final TextView typeSendMoney;

  @NonNull
  public final LinearLayout uCashButton;

  @NonNull
  public final LinearLayout unknownButton;

  @NonNull
  public final LinearLayout upaiButton;

  @NonNull
  public final CardView video;

  private ActivityMobileBankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bkashButton, @NonNull CardView confirmButton,
      @NonNull EditText edAmount, @NonNull EditText edMobNum, @NonNull TextView extraBalance,
      @NonNull CardView fiveThousand, @NonNull CardView fivehundred,
      @NonNull LinearLayout mCashButton, @NonNull LinearLayout main, @NonNull LinearLayout nagadButton,
      @NonNull LinearLayout oneButton, @NonNull CardView oneThousand,
      @NonNull LinearLayout rocketButton, @NonNull CardView twentyFiveThosand,
      @NonNull TextView typeCashout, @NonNull TextView typeSendMoney,
      @NonNull LinearLayout uCashButton, @NonNull LinearLayout unknownButton,
      @NonNull LinearLayout upaiButton, @NonNull CardView video) {
    this.rootView = rootView;
    this.bkashButton = bkashButton;
    this.confirmButton = confirmButton;
    this.edAmount = edAmount;
    this.edMobNum = edMobNum;
    this.extraBalance = extraBalance;
    this.fiveThousand = fiveThousand;
    this.fivehundred = fivehundred;
    this.mCashButton = mCashButton;
    this.main = main;
    this.nagadButton = nagadButton;
    this.oneButton = oneButton;
    this.oneThousand = oneThousand;
    this.rocketButton = rocketButton;
    this.twentyFiveThosand = twentyFiveThosand;
    this.typeCashout = typeCashout;
    this.typeSendMoney = typeSendMoney;
    this.uCashButton = uCashButton;
    this.unknownButton = unknownButton;
    this.upaiButton = upaiButton;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBankingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent, which bind needs;
    // attaching, when wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_mobile_banking, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBankingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. With several missing, the earliest in this sequence is the one reported.
    missingId: {
      id = R.id.bkashButton;
      LinearLayout bkashButton = ViewBindings.findChildViewById(rootView, id);
      if (bkashButton == null) {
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

      id = R.id.edMobNum;
      EditText edMobNum = ViewBindings.findChildViewById(rootView, id);
      if (edMobNum == null) {
        break missingId;
      }

      id = R.id.extraBalance;
      TextView extraBalance = ViewBindings.findChildViewById(rootView, id);
      if (extraBalance == null) {
        break missingId;
      }

      id = R.id.fiveThousand;
      CardView fiveThousand = ViewBindings.findChildViewById(rootView, id);
      if (fiveThousand == null) {
        break missingId;
      }

      id = R.id.fivehundred;
      CardView fivehundred = ViewBindings.findChildViewById(rootView, id);
      if (fivehundred == null) {
        break missingId;
      }

      id = R.id.mCashButton;
      LinearLayout mCashButton = ViewBindings.findChildViewById(rootView, id);
      if (mCashButton == null) {
        break missingId;
      }

      // The root doubles as main with a cast and no lookup, so id still holds the previous lookup.
      // A non-LinearLayout root throws ClassCastException instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nagadButton;
      LinearLayout nagadButton = ViewBindings.findChildViewById(rootView, id);
      if (nagadButton == null) {
        break missingId;
      }

      id = R.id.oneButton;
      LinearLayout oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.oneThousand;
      CardView oneThousand = ViewBindings.findChildViewById(rootView, id);
      if (oneThousand == null) {
        break missingId;
      }

      id = R.id.rocketButton;
      LinearLayout rocketButton = ViewBindings.findChildViewById(rootView, id);
      if (rocketButton == null) {
        break missingId;
      }

      id = R.id.twentyFiveThosand;
      CardView twentyFiveThosand = ViewBindings.findChildViewById(rootView, id);
      if (twentyFiveThosand == null) {
        break missingId;
      }

      id = R.id.typeCashout;
      TextView typeCashout = ViewBindings.findChildViewById(rootView, id);
      if (typeCashout == null) {
        break missingId;
      }

      id = R.id.typeSendMoney;
      TextView typeSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (typeSendMoney == null) {
        break missingId;
      }

      id = R.id.uCashButton;
      LinearLayout uCashButton = ViewBindings.findChildViewById(rootView, id);
      if (uCashButton == null) {
        break missingId;
      }

      id = R.id.unknownButton;
      LinearLayout unknownButton = ViewBindings.findChildViewById(rootView, id);
      if (unknownButton == null) {
        break missingId;
      }

      id = R.id.upaiButton;
      LinearLayout upaiButton = ViewBindings.findChildViewById(rootView, id);
      if (upaiButton == null) {
        break missingId;
      }

      id = R.id.video;
      CardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // All 19 children were found, so the binding can be built. The first argument casts the root
      // again, making rootView and main the same object.
      return new ActivityMobileBankingBinding((LinearLayout) rootView, bkashButton, confirmButton,
          edAmount, edMobNum, extraBalance, fiveThousand, fivehundred, mCashButton, main, nagadButton,
          oneButton, oneThousand, rocketButton, twentyFiveThosand, typeCashout, typeSendMoney,
          uCashButton, unknownButton, upaiButton, video);
    }
    // getResourceName turns the integer ID into its package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
