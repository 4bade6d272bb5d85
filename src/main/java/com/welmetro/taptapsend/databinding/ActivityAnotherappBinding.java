/*
 * Exposes five child views of the activity_anotherapp layout, plus its root, as typed final
 * fields. Both inflate overloads delegate to bind, which resolves each child by id in a fixed
 * order. It returns the binding only when none of them is null. The root has to be a
 * RelativeLayout, because bind casts it for both rootView and main.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welmetro.taptapsend.R;

public final class ActivityAnotherappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch aSwitch;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final RecyclerView recylerView;

  private ActivityAnotherappBinding(@NonNull RelativeLayout rootView, @NonNull Switch aSwitch,
      @NonNull FloatingActionButton addButton, @NonNull ImageSlider imageSlider,
      @NonNull RelativeLayout main, @NonNull RelativeLayout r, @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.aSwitch = aSwitch;
    this.addButton = addButton;
    this.imageSlider = imageSlider;
    this.main = main;
    this.r = r;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnotherappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnotherappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching afterwards keeps the value
    // returned by inflate equal to the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_anotherapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnotherappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return, so control reaches the throw with id set to the id
    // whose lookup returned null.
    missingId: {
      id = R.id.aSwitch;
      Switch aSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aSwitch == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The id here is image_slider while the field is imageSlider; search the layout for the
      // underscore form when tracing this view.
      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // main is the root itself rather than a child that was found, so main and getRoot give the
      // same object.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      return new ActivityAnotherappBinding((RelativeLayout) rootView, aSwitch, addButton,
          imageSlider, main, r, recylerView);
    }
    // getResourceName gives the full form, such as com.welmetro.taptapsend:id/image_slider, so the
    // message shows the layout id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
