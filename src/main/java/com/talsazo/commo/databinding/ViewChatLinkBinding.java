/*
 * Holds typed references into R.layout.view_chat_link: a LinearLayout root with a
 * ShapeableImageView, an inner LinearLayout and three TextViewCustom fields. Both inflate
 * overloads funnel into bind, which resolves all five children before constructing, so every
 * public field is non-null on a returned binding. The first child not found ends the lookups with
 * a NullPointerException carrying its resource name.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgLink;

  @NonNull
  public final LinearLayout layoutLink;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvUrl;

  private ViewChatLinkBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imgLink,
      @NonNull LinearLayout layoutLink, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvUrl) {
    this.rootView = rootView;
    this.imgLink = imgLink;
    this.layoutLink = layoutLink;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is left detached and gets no layout parameters from a container.
   */
  @NonNull
  public static ViewChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so root is the inflated view rather than parent. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ViewChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups go imgLink, layoutLink, tvDescription, tvTitle, tvUrl. With tvTitle and tvUrl both
    // absent, the error names tvTitle.
    missingId: {
      id = R.id.imgLink;
      ShapeableImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.layoutLink;
      LinearLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextViewCustom tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewChatLinkBinding((LinearLayout) rootView, imgLink, layoutLink, tvDescription,
          tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
