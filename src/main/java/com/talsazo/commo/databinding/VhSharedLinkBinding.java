/*
 * Inflates the vh_shared_link layout, or wraps an existing view from it, and holds its root
 * ConstraintLayout, a ShapeableImageView imgLink and two TextViewCustom children. The inflate
 * overloads create the view and call bind. bind resolves imgLink, tvTitle and tvUrl in that order
 * and fails on the first one missing.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhSharedLinkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgLink;

  public final TextViewCustom tvTitle;

  public final TextViewCustom tvUrl;

  public static VhSharedLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSharedLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_shared_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhSharedLinkBinding(ConstraintLayout rootView,
      ShapeableImageView imgLink, TextViewCustom tvTitle,
      TextViewCustom tvUrl) {
    this.rootView = rootView;
    this.imgLink = imgLink;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  /**
   * bind also accepts a view inflated elsewhere, as long as its root is a ConstraintLayout whose
   * subtree holds all three ids.
   */
  public static VhSharedLinkBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLink;
      ShapeableImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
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

      return new VhSharedLinkBinding((ConstraintLayout) rootView, imgLink, tvTitle, tvUrl);
    }
    // The resolved resource name goes into the message, and the error is raised as
    // NullPointerException so a layout missing a view fails at bind time rather than later at
    // first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
