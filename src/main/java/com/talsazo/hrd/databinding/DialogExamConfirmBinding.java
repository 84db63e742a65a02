/*
 * Inflates dialog_exam_confirm and binds nine children under a RelativeLayout root, among them
 * btnCancel and btnSubmit as RelativeLayouts, a MaxHeightRecyclerView, an ImageView, four
 * TextViewCustom views and a plain View. bind resolves the ids in a fixed order. It returns the
 * populated holder or throws a NullPointerException that names the first id it could not find, so
 * a layout must keep every one of these ids.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.MaxHeightRecyclerView;

public final class DialogExamConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final MaxHeightRecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvSubmit;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final View viewLine;

  private DialogExamConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnSubmit,
      @NonNull ImageView imgAlert, @NonNull MaxHeightRecyclerView rvItem,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvSubmit, @NonNull TextViewCustom tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.imgAlert = imgAlert;
    this.rvItem = rvItem;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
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
  public static DialogExamConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, the inflater returns the layout root. The separate
    // addView runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_exam_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamConfirmBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.rvItem;
      // The local's type forces a cast to MaxHeightRecyclerView. A view with id rvItem of another
      // type throws ClassCastException instead of reaching the missing-id path.
      MaxHeightRecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextViewCustom tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tvTitle is resolved through tv_title.
      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as View, so only the absence of viewLine can fail this step.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new DialogExamConfirmBinding((RelativeLayout) rootView, btnCancel, btnSubmit, imgAlert,
          rvItem, tvCancel, tvMessage, tvSubmit, tvTitle, viewLine);
    }
    // With everything found up to tvTitle but viewLine missing, id is R.id.viewLine and the
    // message carries its package:id/viewLine name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
