/*
 * Inflates the vh_selector layout, or wraps an existing view from it, and exposes the root
 * ConstraintLayout and five children as final fields. These are two ShapeableImageView, a
 * LinearLayout and two TextViewCustom. The inflate overloads create the view and optionally attach
 * it, then defer to bind. bind resolves every child by id and returns a binding only when all five
 * exist; otherwise it throws naming the first one missing.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgArrow;

  public final ShapeableImageView imvIcon;

  public final LinearLayout layoutMain;

  public final TextViewCustom tvSubTitle;

  public final TextViewCustom tvTitle;

  public static VhSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhSelectorBinding(ConstraintLayout rootView,
      ShapeableImageView imgArrow, ShapeableImageView imvIcon,
      LinearLayout layoutMain, TextViewCustom tvSubTitle,
      TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imvIcon = imvIcon;
    this.layoutMain = layoutMain;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public static VhSelectorBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each of the five lookups assigns id before searching, so a null result breaks out with id
    // naming that view; for example, if imgArrow is found but imvIcon is not, id equals
    // R.id.imvIcon and the later three are not searched.
    missingId: {
      id = R.id.imgArrow;
      ShapeableImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      ShapeableImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      // findChildViewById is generic and its result is typed by this variable, so a view with this
      // id but of another class fails here with ClassCastException rather than returning null.
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups and the field declarations, and
      // the root is cast to ConstraintLayout.
      return new VhSelectorBinding((ConstraintLayout) rootView, imgArrow, imvIcon, layoutMain,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
