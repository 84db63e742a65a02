/*
 * Binds the activity_approval_result layout to typed fields: an included toolbar wrapped in its
 * own ViewToolbarBinding, an alert image, a title row, a RecyclerView and a custom text view.
 * inflate creates the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one missing. The constructor runs only after all five lookups
 * succeed, so every field of a returned binding is non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityApprovalResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view found under approvalResultToolBar, not that view
   * itself.
   */
  @NonNull
  public final ViewToolbarBinding approvalResultToolBar;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvItemApprovalDetail;

  @NonNull
  public final TextViewCustom tvTitleApprove;

  private ActivityApprovalResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewToolbarBinding approvalResultToolBar, @NonNull ImageView imgAlert,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvItemApprovalDetail,
      @NonNull TextViewCustom tvTitleApprove) {
    this.rootView = rootView;
    this.approvalResultToolBar = approvalResultToolBar;
    this.imgAlert = imgAlert;
    this.layoutTitle = layoutTitle;
    this.rvItemApprovalDetail = rvItemApprovalDetail;
    this.tvTitleApprove = tvTitleApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params. addView follows only when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_approval_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If imgAlert and rvItemApprovalDetail are both
    // absent, the message names imgAlert because it is checked first.
    missingId: {
      id = R.id.approvalResultToolBar;
      View approvalResultToolBar = ViewBindings.findChildViewById(rootView, id);
      if (approvalResultToolBar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the remaining lookups
      // run.
      ViewToolbarBinding binding_approvalResultToolBar = ViewToolbarBinding.bind(approvalResultToolBar);

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvItemApprovalDetail;
      RecyclerView rvItemApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvItemApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleApprove;
      TextViewCustom tvTitleApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApprove == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that type or a
      // ClassCastException follows.
      return new ActivityApprovalResultBinding((RelativeLayout) rootView,
          binding_approvalResultToolBar, imgAlert, layoutTitle, rvItemApprovalDetail,
          tvTitleApprove);
    }
    // getResourceName turns the saved int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
