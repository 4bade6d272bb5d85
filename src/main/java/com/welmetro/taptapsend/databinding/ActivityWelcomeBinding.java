/*
 * Wraps the views of the activity_welcome layout in typed, final fields so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the hierarchy and
 * hands its root to bind, or calls bind directly on a view tree that already exists. bind finds
 * every required child by id and casts the root to RelativeLayout. If a child is absent it throws
 * a NullPointerException naming the first missing id, so a returned instance never holds a null
 * field.
 */
package com.welmetro.taptapsend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetro.taptapsend.R;

/**
 * Instances come only from bind, through the private constructor. After that the fields are fixed
 * and keep pointing at the same views for the life of the binding.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countryButton;

  @NonNull
  public final TextView currName;

  @NonNull
  public final EditText edInsertAmount;

  @NonNull
  public final EditText edReceiveAmount;

  @NonNull
  public final TextView exChangeRateText;

  @NonNull
  public final TextView fText;

  @NonNull
  public final TextView fiText;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView foText;

  @NonNull
  public final CardView googleButton;

  @NonNull
  public final CardView lanButton;

  @NonNull
  public final TextView lanText;

  @NonNull
  public final CardView login;

  /**
   * Not looked up by id: bind casts the root itself to RelativeLayout, so this field and rootView
   * hold one object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView sText;

  @NonNull
  public final TextView seText;

  @NonNull
  public final TextView siText;

  @NonNull
  public final CardView signUp;

  @NonNull
  public final TextView tText;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so no
   * argument reaching here is null.
   */
  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countryButton, @NonNull TextView currName,
      @NonNull EditText edInsertAmount, @NonNull EditText edReceiveAmount,
      @NonNull TextView exChangeRateText, @NonNull TextView fText, @NonNull TextView fiText,
      @NonNull ImageView flag, @NonNull TextView foText, @NonNull CardView googleButton,
      @NonNull CardView lanButton, @NonNull TextView lanText, @NonNull CardView login,
      @NonNull RelativeLayout main, @NonNull TextView sText, @NonNull TextView seText,
      @NonNull TextView siText, @NonNull CardView signUp, @NonNull TextView tText) {
    this.rootView = rootView;
    this.countryButton = countryButton;
    this.currName = currName;
    this.edInsertAmount = edInsertAmount;
    this.edReceiveAmount = edReceiveAmount;
    this.exChangeRateText = exChangeRateText;
    this.fText = fText;
    this.fiText = fiText;
    this.flag = flag;
    this.foText = foText;
    this.googleButton = googleButton;
    this.lanButton = lanButton;
    this.lanText = lanText;
    this.login = login;
    this.main = main;
    this.sText = sText;
    this.seText = seText;
    this.siText = siText;
    this.signUp = signUp;
    this.tText = tText;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the view is later added to a container.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root from its layout_
   * attributes, even when the view is not attached.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root rather than
    // the parent; attaching is done by hand below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, such as one inflated earlier. Lookups run in
   * field order: if three ids are missing, the exception names only the first one checked.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is rewritten before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.countryButton;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when the id is absent. The type is inferred from the variable, so a view of
      // the wrong class throws ClassCastException instead of yielding null.
      LinearLayout countryButton = ViewBindings.findChildViewById(rootView, id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.currName;
      TextView currName = ViewBindings.findChildViewById(rootView, id);
      if (currName == null) {
        break missingId;
      }

      id = R.id.edInsertAmount;
      EditText edInsertAmount = ViewBindings.findChildViewById(rootView, id);
      if (edInsertAmount == null) {
        break missingId;
      }

      id = R.id.edReceiveAmount;
      EditText edReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (edReceiveAmount == null) {
        break missingId;
      }

      id = R.id.exChangeRateText;
      TextView exChangeRateText = ViewBindings.findChildViewById(rootView, id);
      if (exChangeRateText == null) {
        break missingId;
      }

      id = R.id.fText;
      TextView fText = ViewBindings.findChildViewById(rootView, id);
      if (fText == null) {
        break missingId;
      }

      id = R.id.fiText;
      TextView fiText = ViewBindings.findChildViewById(rootView, id);
      if (fiText == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.foText;
      TextView foText = ViewBindings.findChildViewById(rootView, id);
      if (foText == null) {
        break missingId;
      }

      id = R.id.googleButton;
      CardView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.lanButton;
      CardView lanButton = ViewBindings.findChildViewById(rootView, id);
      if (lanButton == null) {
        break missingId;
      }

      id = R.id.lanText;
      TextView lanText = ViewBindings.findChildViewById(rootView, id);
      if (lanText == null) {
        break missingId;
      }

      id = R.id.login;
      CardView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root is used directly because the child search would not match it. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.sText;
      TextView sText = ViewBindings.findChildViewById(rootView, id);
      if (sText == null) {
        break missingId;
      }

      id = R.id.seText;
      TextView seText = ViewBindings.findChildViewById(rootView, id);
      if (seText == null) {
        break missingId;
      }

      id = R.id.siText;
      TextView siText = ViewBindings.findChildViewById(rootView, id);
      if (siText == null) {
        break missingId;
      }

      id = R.id.signUp;
      CardView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.tText;
      TextView tText = ViewBindings.findChildViewById(rootView, id);
      if (tText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // giving the same object as main.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, countryButton, currName,
          edInsertAmount, edReceiveAmount, exChangeRateText, fText, fiText, flag, foText,
          googleButton, lanButton, lanText, login, main, sText, seText, siText, signUp, tText);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that binds a mismatched tree fails here at once, rather than getting a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
