/*
 * Binds the dialog_message_filter layout, a ConstraintLayout with a header container, a close
 * image, a filter-by label and a RecyclerView of filter items, to final fields. inflate creates
 * the views and calls bind with the root. bind needs all four children and throws a
 * NullPointerException naming the first absent id, so a returned binding never has a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogMessageFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView rvItemFilter;

  @NonNull
  public final TextViewCustom tvFilterBy;

  /**
   * The constructor is private and only bind calls it, after every lookup has succeeded.
   */
  private DialogMessageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout layoutHeader,
      @NonNull RecyclerView rvItemFilter, @NonNull TextViewCustom tvFilterBy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutHeader = layoutHeader;
    this.rvItemFilter = rvItemFilter;
    this.tvFilterBy = tvFilterBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent, if any, only provides its layout
    // params, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_message_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageFilterBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is btnClose, layoutHeader, rvItemFilter, tvFilterBy, and the first null ends the
    // block. For example, if the header and the list were both missing, id is R.id.layoutHeader at
    // the break.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvItemFilter;
      RecyclerView rvItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      TextViewCustom tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new DialogMessageFilterBinding((ConstraintLayout) rootView, btnClose, layoutHeader,
          rvItemFilter, tvFilterBy);
    }
    // Turns the id into its package:type/name name so the error says which view is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
