/*
 * Holds typed references to the five required children of the add_money_method_diolog_bottom
 * layout, whose root is a LinearLayout. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in field order and throws a NullPointerException naming the first id
 * it cannot find, so every field of a returned instance is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class AddMoneyMethodDiologBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bkash;

  @NonNull
  public final ImageView bkash1;

  @NonNull
  public final CardView nagad;

  @NonNull
  public final CardView rocket;

  @NonNull
  public final TextView title;

  /**
   * Stores references only; bind has already checked each one.
   */
  private AddMoneyMethodDiologBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bkash, @NonNull ImageView bkash1, @NonNull CardView nagad,
      @NonNull CardView rocket, @NonNull TextView title) {
    this.rootView = rootView;
    this.bkash = bkash;
    this.bkash1 = bkash1;
    this.nagad = nagad;
    this.rocket = rocket;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until the view is added to a
   * container.
   */
  @NonNull
  public static AddMoneyMethodDiologBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMoneyMethodDiologBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.add_money_method_diolog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a LinearLayout holding all five ids;
   * otherwise the cast or the missing-id check throws.
   */
  @NonNull
  public static AddMoneyMethodDiologBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the view that was not
    // found.
    missingId: {
      id = R.id.bkash;
      CardView bkash = ViewBindings.findChildViewById(rootView, id);
      if (bkash == null) {
        break missingId;
      }

      id = R.id.bkash1;
      ImageView bkash1 = ViewBindings.findChildViewById(rootView, id);
      if (bkash1 == null) {
        break missingId;
      }

      id = R.id.nagad;
      CardView nagad = ViewBindings.findChildViewById(rootView, id);
      if (nagad == null) {
        break missingId;
      }

      id = R.id.rocket;
      CardView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new AddMoneyMethodDiologBottomBinding((LinearLayout) rootView, bkash, bkash1, nagad,
          rocket, title);
    }
    // getResourceName gives the package:type/entry name, so the message names the missing view by
    // its entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
