/*
 * Binds the fragment_addmon_m layout, whose LinearLayout root has a single required RecyclerView
 * child. inflate creates the hierarchy and hands its root to bind. bind looks up that one child
 * directly and throws a NullPointerException with the id's resource name if it is absent, so a
 * returned instance always holds both views.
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

public final class FragmentAddmonMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylerView;

  /**
   * Stores both references; only bind reaches it, after the null check.
   */
  private FragmentAddmonMBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAddmonMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddmonMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root, not parent, is returned. Attaching is optional
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_addmon_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a LinearLayout root that has a child carrying the recylerView id.
   */
  @NonNull
  public static FragmentAddmonMBinding bind(@NonNull View rootView) {
    int id = R.id.recylerView;
    RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
    // A null result means no child has this id; the message then reports its package:type/entry
    // name.
    if (recylerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException if the root is not a LinearLayout.
    return new FragmentAddmonMBinding((LinearLayout) rootView, recylerView);
  }
}
