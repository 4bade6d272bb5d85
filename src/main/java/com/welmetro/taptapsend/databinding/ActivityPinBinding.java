/*
 * Binds the activity_pin layout, whose RelativeLayout root holds two CardViews, an EditText and a
 * LottieAnimationView. inflate builds the tree and passes its root to bind. bind finds the four
 * children by ID and hands them, with the root, to the private constructor. The root is stored
 * both as rootView for getRoot and as the public main field. bind throws before building anything
 * if a child is missing, so callers never receive a partly filled binding.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmetro.taptapsend.R;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final EditText edPin;

  @NonNull
  public final CardView exit;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Same object as the private rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityPinBinding(@NonNull RelativeLayout rootView, @NonNull CardView confirmButton,
      @NonNull EditText edPin, @NonNull CardView exit,
      @NonNull LottieAnimationView lottieAnimation, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.edPin = edPin;
    this.exit = exit;
    this.lottieAnimation = lottieAnimation;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's top view; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order confirmButton, edPin, exit, lottieAnimation. id is updated before
    // each, so the code after this block reports the first missing view's ID.
    missingId: {
      id = R.id.confirmButton;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edPin;
      EditText edPin = ViewBindings.findChildViewById(rootView, id);
      if (edPin == null) {
        break missingId;
      }

      id = R.id.exit;
      CardView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityPinBinding((RelativeLayout) rootView, confirmButton, edPin, exit,
          lottieAnimation, main);
    }
    // For example, a missing edPin gives a message ending in id/edPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
