/*
 * Gives typed access to the two choice cards, their check boxes and the confirm card of the
 * activity_account_type layout. Each inflate method builds the view tree and hands it to bind.
 * bind looks up each required child in turn and builds the binding only once all five are found.
 * The root view also serves as main, so it must be a LinearLayout or the casts in bind throw
 * ClassCastException.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class ActivityAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView agentButton;

  @NonNull
  public final CheckBox agentCheck;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CardView personalButton;

  @NonNull
  public final CheckBox personalCheck;

  private ActivityAccountTypeBinding(@NonNull LinearLayout rootView, @NonNull CardView agentButton,
      @NonNull CheckBox agentCheck, @NonNull CardView confirmButton, @NonNull LinearLayout main,
      @NonNull CardView personalButton, @NonNull CheckBox personalCheck) {
    this.rootView = rootView;
    this.agentButton = agentButton;
    this.agentCheck = agentCheck;
    this.confirmButton = confirmButton;
    this.main = main;
    this.personalButton = personalButton;
    this.personalCheck = personalCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_type, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so a caller asking to attach must also
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump with break straight to the error path below,
    // while id keeps the id that failed; for example, if agentCheck is absent, id is left at
    // R.id.agentCheck and the lookups after it are skipped.
    missingId: {
      id = R.id.agentButton;
      CardView agentButton = ViewBindings.findChildViewById(rootView, id);
      if (agentButton == null) {
        break missingId;
      }

      id = R.id.agentCheck;
      CheckBox agentCheck = ViewBindings.findChildViewById(rootView, id);
      if (agentCheck == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // main needs no lookup because it is the root; if the root is another type, this cast throws
      // ClassCastException instead of producing the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.personalButton;
      CardView personalButton = ViewBindings.findChildViewById(rootView, id);
      if (personalButton == null) {
        break missingId;
      }

      id = R.id.personalCheck;
      CheckBox personalCheck = ViewBindings.findChildViewById(rootView, id);
      if (personalCheck == null) {
        break missingId;
      }

      return new ActivityAccountTypeBinding((LinearLayout) rootView, agentButton, agentCheck,
          confirmButton, main, personalButton, personalCheck);
    }
    // This line is reached only through a break, so the message names the first view, in lookup
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
