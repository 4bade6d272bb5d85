/*
 * Binds the country_list_diolog layout: a LinearLayout root with a close image and a RecyclerView.
 * inflate creates the tree and hands it to bind. bind finds close, then recylerView, and throws a
 * NullPointerException naming the first missing id, so both fields are non-null in any instance
 * returned.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class CountryListDiologBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * RecyclerView found by id; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recylerView;

  private CountryListDiologBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.close = close;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListDiologBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListDiologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; parent only supplies
    // LayoutParams unless attachToParent adds it, which needs parent non-null.
    View root = inflater.inflate(R.layout.country_list_diolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be given a tree inflated elsewhere, as long as it contains both ids under a
   * LinearLayout root.
   */
  @NonNull
  public static CountryListDiologBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id tracks the current lookup so the exception after the block names the absent view.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CountryListDiologBinding((LinearLayout) rootView, close, recylerView);
    }
    // Resolves the int id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
