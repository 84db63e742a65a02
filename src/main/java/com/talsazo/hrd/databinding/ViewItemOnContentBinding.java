/*
 * Binds an empty-result block under a LinearLayout root: an icon, a keyword text and a no-content
 * text. bind checks the three children in order, icon first, and returns the holder only when all
 * are present. The first missing one is reported by resource name in a NullPointerException. The
 * holder keeps nothing but these final references, so calling bind again on the same root yields a
 * new holder over the same views.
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

public final class ViewItemOnContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  private ViewItemOnContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icIconNoResult, @NonNull TextViewCustom tvKeyword,
      @NonNull TextViewCustom tvNoContent) {
    this.rootView = rootView;
    this.icIconNoResult = icIconNoResult;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. A true attachToParent adds the view afterwards and
    // so must come with a non-null parent.
    View root = inflater.inflate(R.layout.view_item_on_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_icon_no_result;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new ViewItemOnContentBinding((LinearLayout) rootView, icIconNoResult, tvKeyword,
          tvNoContent);
    }
    // The checks run in order, so a layout missing both texts reports tv_keyword and never reaches
    // tv_no_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
