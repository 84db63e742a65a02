/*
 * Wraps the view_card_new_content_provider_half layout, whose root is a LinearLayout, in a
 * ViewBinding with typed references to an image and a text view. Both inflate overloads end in
 * bind, which looks up each required child by id and builds the binding, or throws with the
 * resource name of the first missing view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardNewContentProviderHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextViewCustom tvName;

  private ViewCardNewContentProviderHalfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProfile, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardNewContentProviderHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardNewContentProviderHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies layout params and
    // inflate returns the new root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_card_new_content_provider_half, parent, false);
    // parent is @Nullable, but attachToParent true with a null parent throws a
    // NullPointerException here; the one-argument overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardNewContentProviderHalfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ViewCardNewContentProviderHalfBinding((LinearLayout) rootView, imgProfile,
          tvName);
    }
    // id still holds the value assigned just before the break, so getResourceName reports the
    // missing view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
