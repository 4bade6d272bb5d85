/*
 * Binds the fragment_banking layout: a LinearLayout root with one required RecyclerView child.
 * inflate builds the tree and delegates to bind. bind finds the child by id and throws a
 * NullPointerException naming the id if it is missing, so callers can use recylerView without
 * checking for null.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class FragmentBankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylerView;

  /**
   * Private, so bind is the only path to an instance, and recylerView is never null there.
   */
  private FragmentBankingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, is returned. When attachToParent is true,
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, provided it is a LinearLayout containing the
   * recylerView id.
   */
  @NonNull
  public static FragmentBankingBinding bind(@NonNull View rootView) {
    int id = R.id.recylerView;
    RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
    // Returns null when no child has the id; that case ends in the exception below.
    if (recylerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting narrows getRoot's type; a non-LinearLayout root throws ClassCastException here.
    return new FragmentBankingBinding((LinearLayout) rootView, recylerView);
  }
}
