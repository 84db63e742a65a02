/*
 * Wraps the view_layout_type layout: a LinearLayout root with an ImageView and two TextViewCustom
 * children, kept as public final fields. Callers get an instance either from inflate, which builds
 * the tree and then calls bind, or from bind on an existing tree. bind checks icTypeLayoutType,
 * tvCategoryLayoutType and tvTypeLayoutType in order. It throws a NullPointerException naming the
 * first id that is absent.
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

public final class ViewLayoutTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icTypeLayoutType;

  @NonNull
  public final TextViewCustom tvCategoryLayoutType;

  @NonNull
  public final TextViewCustom tvTypeLayoutType;

  private ViewLayoutTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icTypeLayoutType, @NonNull TextViewCustom tvCategoryLayoutType,
      @NonNull TextViewCustom tvTypeLayoutType) {
    this.rootView = rootView;
    this.icTypeLayoutType = icTypeLayoutType;
    this.tvCategoryLayoutType = tvCategoryLayoutType;
    this.tvTypeLayoutType = tvTypeLayoutType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the result is the inflated root rather than parent;
    // parent, if non-null, only lends its layout params.
    View root = inflater.inflate(R.layout.view_layout_type, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The block exits on the first null lookup with id unchanged; for example, a missing
    // icTypeLayoutType stops at once, so neither TextViewCustom is searched.
    missingId: {
      id = R.id.icTypeLayoutType;
      ImageView icTypeLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (icTypeLayoutType == null) {
        break missingId;
      }

      id = R.id.tvCategoryLayoutType;
      TextViewCustom tvCategoryLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLayoutType == null) {
        break missingId;
      }

      id = R.id.tvTypeLayoutType;
      TextViewCustom tvTypeLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLayoutType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new ViewLayoutTypeBinding((LinearLayout) rootView, icTypeLayoutType,
          tvCategoryLayoutType, tvTypeLayoutType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
