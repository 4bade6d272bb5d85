/*
 * Binds the form of the activity_bank_tranfer layout: six edit texts, a balance text, a recycler
 * view and two cards, with the LinearLayout root kept as both rootView and main. Callers use
 * either inflate method or call bind on an existing tree. bind looks up the ten children in
 * field-name order and constructs the binding only after all of them are found. A missing child
 * makes bind throw a NullPointerException carrying that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class ActivityBankTranferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edAcNum;

  @NonNull
  public final EditText edAcType;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edBrunch;

  @NonNull
  public final EditText edHolName;

  @NonNull
  public final EditText edMobNum;

  @NonNull
  public final TextView extraBalance;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CardView video;

  /**
   * Every parameter is expected to be non-null; only bind calls this constructor, and it does so
   * after checking each view it found.
   */
  private ActivityBankTranferBinding(@NonNull LinearLayout rootView,
      @NonNull CardView confirmButton, @NonNull EditText edAcNum, @NonNull EditText edAcType,
      @NonNull EditText edAmount, @NonNull EditText edBrunch, @NonNull EditText edHolName,
      @NonNull EditText edMobNum, @NonNull TextView extraBalance, @NonNull LinearLayout main,
      @NonNull RecyclerView recylerView, @NonNull CardView video) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.edAcNum = edAcNum;
    this.edAcType = edAcType;
    this.edAmount = edAmount;
    this.edBrunch = edBrunch;
    this.edHolName = edHolName;
    this.edMobNum = edMobNum;
    this.extraBalance = extraBalance;
    this.main = main;
    this.recylerView = recylerView;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTranferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTranferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_tranfer, parent, false);
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null; inflate itself is told not to attach, so it returns the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTranferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first failing lookup ends the block; with edAmount and video both absent, the search
      // breaks at edAmount after three successful lookups, and video is never checked.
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

      id = R.id.edAcType;
      EditText edAcType = ViewBindings.findChildViewById(rootView, id);
      if (edAcType == null) {
        break missingId;
      }

      id = R.id.edAmount;
      EditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edBrunch;
      EditText edBrunch = ViewBindings.findChildViewById(rootView, id);
      if (edBrunch == null) {
        break missingId;
      }

      id = R.id.edHolName;
      EditText edHolName = ViewBindings.findChildViewById(rootView, id);
      if (edHolName == null) {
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

      // The root cast sits among the lookups in field-name order; if the root is not a
      // LinearLayout, this throws ClassCastException after the first eight children have been
      // found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.video;
      CardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The constructor takes twelve arguments, six of them EditText in a row, so their order here
      // has to match the parameter order, which the compiler cannot check among views of the same
      // type.
      return new ActivityBankTranferBinding((LinearLayout) rootView, confirmButton, edAcNum,
          edAcType, edAmount, edBrunch, edHolName, edMobNum, extraBalance, main, recylerView,
          video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
