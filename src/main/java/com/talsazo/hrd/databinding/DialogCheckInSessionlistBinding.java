/*
 * Binds the dialog_check_in_sessionlist layout, a RelativeLayout root with seven required child
 * views, including a MaxHeightRecyclerView list and cancel and submit controls. inflate builds the
 * tree and passes its root to bind. bind finds each child by ID in a fixed order and either builds
 * the binding or throws with the name of the first missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.MaxHeightRecyclerView;

public final class DialogCheckInSessionlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel and btnSubmit are RelativeLayout containers; their label text sits in the separate
   * tvCancel and tvSubmit fields.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnSubmit;

  /**
   * Typed as MaxHeightRecyclerView from the custom view package, so the layout must declare that
   * class under ID rvItem.
   */
  @NonNull
  public final MaxHeightRecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final View viewLine;

  private DialogCheckInSessionlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnSubmit,
      @NonNull MaxHeightRecyclerView rvItem, @NonNull TextViewCustom tvCancel,
      @NonNull TextViewCustom tvSubmit, @NonNull TextViewCustom tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvItem = rvItem;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInSessionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInSessionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the layout's own root comes back for bind;
    // attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_check_in_sessionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSessionlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // After a break, id names the view that failed. With tv_title missing, the sixth check breaks
    // and the error reports tv_title, while view_line is never searched.
    missingId: {
      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvItem;
      MaxHeightRecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given to bind is a RelativeLayout.
      return new DialogCheckInSessionlistBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          rvItem, tvCancel, tvSubmit, tvTitle, viewLine);
    }
    // The readable resource name, not the integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
