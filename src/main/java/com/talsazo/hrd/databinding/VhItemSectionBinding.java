/*
 * Ties the vh_item_section layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which looks up the one required text view and wraps both in an instance whose getRoot
 * returns the layout root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvName;

  private VhItemSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root even when a
    // parent is given, so bind gets the view it casts; the parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.vh_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemSectionBinding bind(@NonNull View rootView) {
    TextViewCustom tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
    if (tvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VhItemSectionBinding((ConstraintLayout) rootView, tvName);
  }
}
