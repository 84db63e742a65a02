/*
 * Wraps the view_layout_date_large layout in an object that holds typed handles to its
 * ConstraintLayout root and its two TextViewCustom children. Both inflate overloads end in bind.
 * bind finds each child by id under the root, in field order, and builds the object only when all
 * are present. Otherwise it throws a NullPointerException that names the first id it did not find.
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

public final class ViewLayoutDateLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvDateLayoutDate;

  @NonNull
  public final TextViewCustom tvMonthLayoutDate;

  private ViewLayoutDateLargeBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewLayoutDateLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDateLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // parent, when non-null, only supplies its layout params.
    View root = inflater.inflate(R.layout.view_layout_date_large, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDateLargeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, if tvDateLayoutDate is found but tvMonthLayoutDate is absent, the second break
    // runs with id set to R.id.tvMonthLayoutDate, so the throw below reports that name.
    missingId: {
      id = R.id.tvDateLayoutDate;
      TextViewCustom tvDateLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLayoutDate == null) {
        break missingId;
      }

      id = R.id.tvMonthLayoutDate;
      TextViewCustom tvMonthLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLayoutDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewLayoutDateLargeBinding((ConstraintLayout) rootView, tvDateLayoutDate,
          tvMonthLayoutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
