/*
 * Binds the view_tag_type layout, a LinearLayout root with one required TextViewCustom, tvTagType,
 * to final fields. inflate builds the tree and calls bind, which finds tvTagType by id and
 * constructs the binding. If tvTagType is absent, bind throws NullPointerException naming it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTagTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvTagType;

  private ViewTagTypeBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvTagType) {
    this.rootView = rootView;
    this.tvTagType = tvTagType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching is decided below.
    View root = inflater.inflate(R.layout.view_tag_type, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTagType;
      // Returns null for a root that is not a ViewGroup, which leads to the exception below.
      TextViewCustom tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ViewTagTypeBinding((LinearLayout) rootView, tvTagType);
    }
    // Only tvTagType can be the missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
