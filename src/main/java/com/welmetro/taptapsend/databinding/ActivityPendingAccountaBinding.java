/*
 * Binds the activity_pending_accounta layout, whose LinearLayout root holds one required
 * LottieAnimationView. inflate builds the tree and passes its root to bind. bind finds the
 * animation view by ID and wraps it together with the root, which serves as both the private
 * rootView returned by getRoot and the public main field.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmetro.taptapsend.R;

public final class ActivityPendingAccountaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LinearLayout main;

  private ActivityPendingAccountaBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingAccountaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingAccountaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind receives this layout's root and
    // not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pending_accounta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingAccountaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup can fail here, so the NullPointerException thrown below always names
    // R.id.lottieAnimation.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // main is the root itself, cast rather than searched for. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityPendingAccountaBinding((LinearLayout) rootView, lottieAnimation, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
