/*
 * Inflates the vh_section_header_expend layout, or wraps an existing view from it, and exposes its
 * root ConstraintLayout and two TextViewCustom children, tvEdit and tvHeader. The inflate
 * overloads pass the new view to bind, which checks both children before building the object. A
 * missing child ends in an exception instead of a binding with a null field.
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

public final class VhSectionHeaderExpendBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom tvEdit;

  public final TextViewCustom tvHeader;

  public static VhSectionHeaderExpendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSectionHeaderExpendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload the parent is null, so the view comes back unattached and
    // without layout params from any parent.
    View root = inflater.inflate(R.layout.vh_section_header_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhSectionHeaderExpendBinding(ConstraintLayout rootView,
      TextViewCustom tvEdit, TextViewCustom tvHeader) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvHeader = tvHeader;
  }

  public static VhSectionHeaderExpendBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, tvEdit before tvHeader, so if both are missing the exception
      // names tvEdit and tvHeader is never searched.
      id = R.id.tvEdit;
      TextViewCustom tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewCustom tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new VhSectionHeaderExpendBinding((ConstraintLayout) rootView, tvEdit, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
