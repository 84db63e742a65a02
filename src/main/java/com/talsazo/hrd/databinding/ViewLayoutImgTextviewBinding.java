/*
 * Wraps the view_layout_img_textview layout: a LinearLayout root holding an ImageView and two
 * TextViewCustom children, exposed as public final fields. Inflating and binding both go through
 * bind. bind checks ic, tv and tvInfoType in that order and either returns a full instance or
 * throws a NullPointerException for the first missing id.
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

public final class ViewLayoutImgTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextViewCustom tv;

  @NonNull
  public final TextViewCustom tvInfoType;

  private ViewLayoutImgTextviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic,
      @NonNull TextViewCustom tv, @NonNull TextViewCustom tvInfoType) {
    this.rootView = rootView;
    this.ic = ic;
    this.tv = tv;
    this.tvInfoType = tvInfoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutImgTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutImgTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is the layout root itself; parent,
    // if given, only shapes its layout params before the optional addView.
    View root = inflater.inflate(R.layout.view_layout_img_textview, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutImgTextviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each null lookup breaks to the code after this block; for instance, if ic and tv are found
    // but tvInfoType is not, id is R.id.tvInfoType there.
    missingId: {
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tv;
      TextViewCustom tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvInfoType;
      TextViewCustom tvInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoType == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ViewLayoutImgTextviewBinding((LinearLayout) rootView, ic, tv, tvInfoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
