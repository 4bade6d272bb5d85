/*
 * Binds the activity_name layout. inflate creates the view tree and passes its root to bind, which
 * finds the confirm card and two text fields by ID and keeps them, with the root, in final public
 * fields. The root doubles as main. A missing ID aborts binding with a NullPointerException that
 * names it.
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
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
public final class ActivityNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final LinearLayout main;

  private ActivityNameBinding(@NonNull LinearLayout rootView, @NonNull CardView confirmButton,
      @NonNull EditText edEmail, @NonNull EditText edName, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.edEmail = edEmail;
    this.edName = edName;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's root rather than parent; when
    // attachToParent is true, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // On a failed lookup the code breaks out with id naming the missing view, and only then
    // reaches the error code after the block.
    missingId: {
      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout, with no lookup; any other root type throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityNameBinding((LinearLayout) rootView, confirmButton, edEmail, edName, main);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
