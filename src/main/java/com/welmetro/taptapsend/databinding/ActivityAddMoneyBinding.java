/*
 * Binds the four option cards of the activity_add_money layout to final fields, together with the
 * LinearLayout root. Either inflate method creates the view tree and passes it to bind, and bind
 * can also be called on a view that is already inflated. All four cards must be present below the
 * root, or bind throws a NullPointerException naming the first one that is absent.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

public final class ActivityAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView banking;

  @NonNull
  public final CardView cashPickup;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CardView mobileBanking;

  @NonNull
  public final CardView videoId;

  private ActivityAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull CardView banking,
      @NonNull CardView cashPickup, @NonNull LinearLayout main, @NonNull CardView mobileBanking,
      @NonNull CardView videoId) {
    this.rootView = rootView;
    this.banking = banking;
    this.cashPickup = cashPickup;
    this.main = main;
    this.mobileBanking = mobileBanking;
    this.videoId = videoId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the layout attributes on its root element
    // have no container to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field-name order; with cashPickup and videoId both absent, the search stops
      // at cashPickup, so only that id is reported.
      id = R.id.banking;
      CardView banking = ViewBindings.findChildViewById(rootView, id);
      if (banking == null) {
        break missingId;
      }

      id = R.id.cashPickup;
      CardView cashPickup = ViewBindings.findChildViewById(rootView, id);
      if (cashPickup == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mobileBanking;
      CardView mobileBanking = ViewBindings.findChildViewById(rootView, id);
      if (mobileBanking == null) {
        break missingId;
      }

      id = R.id.videoId;
      CardView videoId = ViewBindings.findChildViewById(rootView, id);
      if (videoId == null) {
        break missingId;
      }

      // rootView is cast again here so the private constructor receives the narrowed LinearLayout
      // type that getRoot returns.
      return new ActivityAddMoneyBinding((LinearLayout) rootView, banking, cashPickup, main,
          mobileBanking, videoId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
