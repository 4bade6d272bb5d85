/*
 * Gives a screen typed handles to the twenty views it needs from the
 * activity_bank_add_money2nd_page layout: image views, text views, edit texts and card views, plus
 * the LinearLayout root. inflate creates the tree and passes it to bind. bind checks the twenty
 * children one after another and stops at the first one that is missing, throwing a
 * NullPointerException with its resource name. The fields are final and point at the views found
 * during bind.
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

public final class ActivityBankAddMoney2ndPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accCopy;

  @NonNull
  public final TextView accNoText;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final ImageView copyHol;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView countryButton;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final EditText edCommission;

  @NonNull
  public final EditText edInsertAmount;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final EditText edPromoText;

  @NonNull
  public final EditText edReceiveAmount;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView holText;

  @NonNull
  public final ImageView ibnCopy;

  @NonNull
  public final TextView ibnText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CardView promoUseButton;

  @NonNull
  public final CardView resitUpload;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * been checked for null; the root is passed both as rootView and as main.
   */
  private ActivityBankAddMoney2ndPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accCopy, @NonNull TextView accNoText, @NonNull ImageView bankImage,
      @NonNull TextView bankName, @NonNull CardView confirmButton, @NonNull ImageView copyHol,
      @NonNull TextView countText, @NonNull CardView countryButton, @NonNull TextView countryText,
      @NonNull EditText edCommission, @NonNull EditText edInsertAmount, @NonNull EditText edNumber,
      @NonNull EditText edPromoText, @NonNull EditText edReceiveAmount, @NonNull ImageView flag,
      @NonNull TextView holText, @NonNull ImageView ibnCopy, @NonNull TextView ibnText,
      @NonNull LinearLayout main, @NonNull CardView promoUseButton, @NonNull CardView resitUpload) {
    this.rootView = rootView;
    this.accCopy = accCopy;
    this.accNoText = accNoText;
    this.bankImage = bankImage;
    this.bankName = bankName;
    this.confirmButton = confirmButton;
    this.copyHol = copyHol;
    this.countText = countText;
    this.countryButton = countryButton;
    this.countryText = countryText;
    this.edCommission = edCommission;
    this.edInsertAmount = edInsertAmount;
    this.edNumber = edNumber;
    this.edPromoText = edPromoText;
    this.edReceiveAmount = edReceiveAmount;
    this.flag = flag;
    this.holText = holText;
    this.ibnCopy = ibnCopy;
    this.ibnText = ibnText;
    this.main = main;
    this.promoUseButton = promoUseButton;
    this.resitUpload = resitUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returning LinearLayout instead of View is allowed by the ViewBinding interface through a
    // covariant return, so callers get the narrow type without a cast.
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, and its root element's layout attributes have
   * no container to produce layout parameters.
   */
  @NonNull
  public static ActivityBankAddMoney2ndPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAddMoney2ndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach even when a parent is given, because with attaching it would
    // return the parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_bank_add_money2nd_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAddMoney2ndPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id first and then looks it up, so a break leaves id pointing at
    // the view that was not found; for example, if only edPromoText is absent, the twelve lookups
    // from accCopy to edNumber succeed and id ends at R.id.edPromoText.
    missingId: {
      id = R.id.accCopy;
      // findChildViewById is generic, so the result is cast to ImageView by this assignment; a
      // view of another type under this id throws ClassCastException rather than taking the
      // missing-view path.
      ImageView accCopy = ViewBindings.findChildViewById(rootView, id);
      if (accCopy == null) {
        break missingId;
      }

      id = R.id.accNoText;
      TextView accNoText = ViewBindings.findChildViewById(rootView, id);
      if (accNoText == null) {
        break missingId;
      }

      id = R.id.bankImage;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.copyHol;
      ImageView copyHol = ViewBindings.findChildViewById(rootView, id);
      if (copyHol == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      id = R.id.holText;
      TextView holText = ViewBindings.findChildViewById(rootView, id);
      if (holText == null) {
        break missingId;
      }

      id = R.id.ibnCopy;
      ImageView ibnCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibnCopy == null) {
        break missingId;
      }

      id = R.id.ibnText;
      TextView ibnText = ViewBindings.findChildViewById(rootView, id);
      if (ibnText == null) {
        break missingId;
      }

      // main sits between ibnText and promoUseButton in field-name order but needs no lookup,
      // since it is the root cast to LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.promoUseButton;
      CardView promoUseButton = ViewBindings.findChildViewById(rootView, id);
      if (promoUseButton == null) {
        break missingId;
      }

      // resitUpload is the last lookup, so reaching the return below means all twenty children
      // were found.
      id = R.id.resitUpload;
      CardView resitUpload = ViewBindings.findChildViewById(rootView, id);
      if (resitUpload == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many parameters share
      // a type, so a swap such as edNumber with edPromoText would still compile.
      return new ActivityBankAddMoney2ndPageBinding((LinearLayout) rootView, accCopy, accNoText,
          bankImage, bankName, confirmButton, copyHol, countText, countryButton, countryText,
          edCommission, edInsertAmount, edNumber, edPromoText, edReceiveAmount, flag, holText,
          ibnCopy, ibnText, main, promoUseButton, resitUpload);
    }
    // The numeric id becomes a readable name such as com.welmetro.taptapsend:id/edNumber. This
    // works only because id always holds a valid R.id value at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
