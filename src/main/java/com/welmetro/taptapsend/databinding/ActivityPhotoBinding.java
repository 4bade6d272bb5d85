/*
 * Binds the activity_photo layout, a LinearLayout root with three required children: a CardView,
 * an ImageView and a TextView. inflate builds the tree and passes the root to bind. bind looks up
 * the children in order and hands them, along with the root, to the private constructor. The root
 * fills both the private rootView, returned by getRoot, and the public main field.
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

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView photoButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityPhotoBinding(@NonNull LinearLayout rootView, @NonNull CardView confirmButton,
      @NonNull ImageView imageView, @NonNull LinearLayout main, @NonNull TextView photoButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.main = main;
    this.photoButton = photoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated layout. When
    // LayoutInflater attaches by itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a missing view the break leaves it naming that view. The
    // order is confirmButton, imageView, photoButton, and only the first missing one is reported.
    missingId: {
      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after confirmButton and imageView were found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.photoButton;
      TextView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((LinearLayout) rootView, confirmButton, imageView, main,
          photoButton);
    }
    // For example, a missing photoButton yields a message ending in id/photoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
