/*
 * Exposes the icon, title and message views of the cash_pickup_diolog layout as typed fields over
 * a LinearLayout root. inflate creates the hierarchy and calls bind. bind finds the three children
 * in the order icon, message, title and stops with a NullPointerException naming the first one not
 * found, so a returned instance never has a null field.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class CashPickupDiologBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView policyIcon;

  @NonNull
  public final TextView policyMessage;

  @NonNull
  public final TextView policyTitle;

  /**
   * Assigns the already-checked views. Being private, it cannot be reached except through bind.
   */
  private CashPickupDiologBinding(@NonNull LinearLayout rootView, @NonNull ImageView policyIcon,
      @NonNull TextView policyMessage, @NonNull TextView policyTitle) {
    this.rootView = rootView;
    this.policyIcon = policyIcon;
    this.policyMessage = policyMessage;
    this.policyTitle = policyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashPickupDiologBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from its XML until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPickupDiologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cash_pickup_diolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree whose root is a LinearLayout and that contains all three ids binds here; a different
   * root type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static CashPickupDiologBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The ids are snake_case while the fields are camelCase, so a failure message names
      // policy_icon, not policyIcon.
      id = R.id.policy_icon;
      ImageView policyIcon = ViewBindings.findChildViewById(rootView, id);
      if (policyIcon == null) {
        break missingId;
      }

      id = R.id.policy_message;
      TextView policyMessage = ViewBindings.findChildViewById(rootView, id);
      if (policyMessage == null) {
        break missingId;
      }

      id = R.id.policy_title;
      TextView policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      return new CashPickupDiologBinding((LinearLayout) rootView, policyIcon, policyMessage,
          policyTitle);
    }
    // The name comes from the id left by the last lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
