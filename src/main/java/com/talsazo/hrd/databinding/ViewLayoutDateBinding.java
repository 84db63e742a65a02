/*
 * Binds a date badge whose ConstraintLayout root holds a date text and a month text. inflate
 * creates the view and delegates to bind. bind resolves tv_date_layout_date and then
 * tv_month_layout_date, and either returns the holder or raises a NullPointerException with the
 * missing resource name.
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

public final class ViewLayoutDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvDateLayoutDate;

  @NonNull
  public final TextViewCustom tvMonthLayoutDate;

  private ViewLayoutDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvDateLayoutDate, @NonNull TextViewCustom tvMonthLayoutDate) {
    this.rootView = rootView;
    this.tvDateLayoutDate = tvDateLayoutDate;
    this.tvMonthLayoutDate = tvMonthLayoutDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens on the branch below, which
    // expects a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date_layout_date;
      TextViewCustom tvDateLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLayoutDate == null) {
        break missingId;
      }

      id = R.id.tv_month_layout_date;
      TextViewCustom tvMonthLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLayoutDate == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted row bindings, this cast requires a ConstraintLayout root. A
      // layout rooted in anything else fails here with ClassCastException.
      return new ViewLayoutDateBinding((ConstraintLayout) rootView, tvDateLayoutDate,
          tvMonthLayoutDate);
    }
    // Because tv_date_layout_date is checked first, a layout missing both texts reports that ID
    // and not the month one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
