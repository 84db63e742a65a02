/*
 * Binds the half-width content-provider card: a LinearLayout root holding a profile image and a
 * name text. inflate builds the layout and hands its root to bind. bind requires both children
 * before it creates the binding, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardContentProviderHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextViewCustom tvName;

  private ViewCardContentProviderHalfBinding(@NonNull LinearLayout rootView,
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
  public static ViewCardContentProviderHalfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardContentProviderHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches to it there, so parent only supplies layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_content_provider_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardContentProviderHalfBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id; imgProfile
    // is checked before tvName.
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

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ViewCardContentProviderHalfBinding((LinearLayout) rootView, imgProfile, tvName);
    }
    // Converts the remembered id into its full resource name for the message; a missing imgProfile
    // gives a message ending in id/imgProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
