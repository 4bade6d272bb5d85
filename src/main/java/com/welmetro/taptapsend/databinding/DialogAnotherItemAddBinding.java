/*
 * Binds the dialog_another_item_add layout, a LinearLayout root holding an EditText, an ImageView
 * and a TextView. inflate builds the tree and calls bind. bind finds the three children in the
 * order edOpnion, imageView, photoButton and throws a NullPointerException naming the first id not
 * found, so callers can use every field without null checks.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class DialogAnotherItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOpnion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView photoButton;

  /**
   * Stores the three children that bind has already found; private, so no instance has a null
   * field.
   */
  private DialogAnotherItemAddBinding(@NonNull LinearLayout rootView, @NonNull EditText edOpnion,
      @NonNull ImageView imageView, @NonNull TextView photoButton) {
    this.rootView = rootView;
    this.edOpnion = edOpnion;
    this.imageView = imageView;
    this.photoButton = photoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnotherItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnotherItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the LinearLayout root is what bind receives; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_another_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree missing several of these ids reports only the first in lookup order; for example, with
   * imageView and photoButton both absent, the message names imageView.
   */
  @NonNull
  public static DialogAnotherItemAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id holds the id of the current lookup, so a break leaves the failing one for the message
    // below.
    missingId: {
      id = R.id.edOpnion;
      EditText edOpnion = ViewBindings.findChildViewById(rootView, id);
      if (edOpnion == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoButton;
      TextView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogAnotherItemAddBinding((LinearLayout) rootView, edOpnion, imageView,
          photoButton);
    }
    // getResourceName makes the error readable by giving the id's resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
