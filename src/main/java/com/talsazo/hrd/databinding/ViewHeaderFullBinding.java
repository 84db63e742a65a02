/*
 * Gives typed access to the views of the view_header_full layout. Below a ConstraintLayout root it
 * finds an ImageView, a FlexboxLayout, a LinearLayout, a HorizontalScrollView and a
 * TextViewCustom, and exposes them as final fields. inflate creates the tree and calls bind. bind
 * looks up the five ids in order and throws on the first one it cannot find, so any binding it
 * returns holds all five views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewHeaderFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private; bind is its only caller, and only after all five lookups returned non-null.
   */
  private ViewHeaderFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHeader,
      @NonNull FlexboxLayout layoutItemTag, @NonNull LinearLayout layoutTag,
      @NonNull HorizontalScrollView scrollView, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.layoutItemTag = layoutItemTag;
    this.layoutTag = layoutTag;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attaching is asked for, addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_header_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A failed lookup breaks to the throw after this block and skips the remaining lookups.
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type throws
      // ClassCastException only when every child id was found.
      return new ViewHeaderFullBinding((ConstraintLayout) rootView, imgHeader, layoutItemTag,
          layoutTag, scrollView, tvTitle);
    }
    // For example, if imgHeader and layoutItemTag are found but layoutTag is absent, id still
    // holds R.id.layoutTag and the message ends in id/layoutTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
