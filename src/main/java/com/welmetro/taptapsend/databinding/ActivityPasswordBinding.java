/*
 * Binds the activity_password layout. inflate builds the view tree and hands its root to bind,
 * which finds the confirm card and four EditTexts by ID (edPass, edConPass, edPin, edConPin),
 * storing them and the root in final public fields. The root also serves as main. Lookups stop at
 * the first missing ID, which is reported by name in a NullPointerException.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

/**
 * Instances exist only through bind, since the constructor is private, so no field of a returned
 * binding is null.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edConPass;

  @NonNull
  public final EditText edConPin;

  @NonNull
  public final EditText edPass;

  @NonNull
  public final EditText edPin;

  @NonNull
  public final LinearLayout main;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull CardView confirmButton,
      @NonNull EditText edConPass, @NonNull EditText edConPin, @NonNull EditText edPass,
      @NonNull EditText edPin, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.edConPass = edConPass;
    this.edConPin = edConPin;
    this.edPass = edPass;
    this.edPin = edPin;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, so bind searches this view tree rather
    // than parent's.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in this
    // order. Any later missing views go unreported.
    missingId: {
      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edConPass;
      EditText edConPass = ViewBindings.findChildViewById(rootView, id);
      if (edConPass == null) {
        break missingId;
      }

      id = R.id.edConPin;
      EditText edConPin = ViewBindings.findChildViewById(rootView, id);
      if (edConPin == null) {
        break missingId;
      }

      id = R.id.edPass;
      EditText edPass = ViewBindings.findChildViewById(rootView, id);
      if (edPass == null) {
        break missingId;
      }

      id = R.id.edPin;
      EditText edPin = ViewBindings.findChildViewById(rootView, id);
      if (edPin == null) {
        break missingId;
      }

      // The root is reused as main with a cast and no lookup; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // rootView and main receive the same LinearLayout, so either reference reaches the same
      // view.
      return new ActivityPasswordBinding((LinearLayout) rootView, confirmButton, edConPass, edConPin,
          edPass, edPin, main);
    }
    // getResourceName turns the integer ID into its package:type/name form, which the message
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
