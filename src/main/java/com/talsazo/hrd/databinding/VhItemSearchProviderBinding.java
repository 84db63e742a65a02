/*
 * Wraps a provider-row view tree and exposes its profile image and provider-name text as typed
 * fields. Both inflate overloads end in bind, which looks up the two children by id and returns a
 * binding only when both are found. getRoot returns the same root view that bind was given.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file {@code R.layout.vh_item_search_provider}.
 */
public final class VhItemSearchProviderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view field corresponding to the {@code R.id.img_profile} view.
   */
  @NonNull
  public final ImageView imgProfile;

  /**
   * The view field corresponding to the {@code R.id.tv_item_provider_name} view.
   */
  @NonNull
  public final TextViewCustom tvItemProviderName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private VhItemSearchProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProfile, @NonNull TextViewCustom tvItemProviderName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvItemProviderName = tvItemProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemSearchProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemSearchProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params without adding the view;
    // adding is then done by hand below, and only when the caller asks.
    View root = inflater.inflate(R.layout.vh_item_search_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemSearchProviderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_profile;
      // Lookups run in a fixed order, so if both children are absent, img_profile is the one
      // reported.
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_item_provider_name;
      TextViewCustom tvItemProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProviderName == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new VhItemSearchProviderBinding((ConstraintLayout) rootView, imgProfile,
          tvItemProviderName);
    }
    // id still holds the lookup that failed, and getResourceName turns that int into a readable
    // name such as one ending in id/tv_item_provider_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
