/*
 * Binds the fragment_addmon_bank layout, a LinearLayout root with one required RecyclerView child.
 * inflate builds the tree and passes it to bind. With only one view to find, bind checks it
 * directly rather than through a labeled block, and throws a NullPointerException carrying the
 * resource name of the missing id.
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

public final class FragmentAddmonBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylerView;

  /**
   * Private; bind calls it only once recylerView is known to be non-null.
   */
  private FragmentAddmonBankBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAddmonBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddmonBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned. parent is used for LayoutParams
    // and, only when attachToParent is true, for addView, which then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_addmon_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentAddmonBankBinding bind(@NonNull View rootView) {
    int id = R.id.recylerView;
    RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
    if (recylerView == null) {
      // The name is built only on failure, so a successful bind never calls getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentAddmonBankBinding((LinearLayout) rootView, recylerView);
  }
}
