/*
 * Binds the activity_approveflow layout under a LinearLayout root: an alert image, an included
 * toolbar held as a ViewToolbarBinding, a title row, an EmptyView, a RecyclerView and a custom
 * text view. bind checks each id in turn. At the first absent one it throws a NullPointerException
 * naming that resource. The root is exposed twice: getRoot returns rootView_, and the public
 * rootView field holds the same object, so either reaches one view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityApproveflowBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field. Both
   * refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final EmptyView loadingView;

  /**
   * This field is never looked up by id; bind fills it with the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitleApprove;

  private ActivityApproveflowBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView imgAlert, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutTitle, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitleApprove) {
    this.rootView_ = rootView_;
    this.imgAlert = imgAlert;
    this.includeToolBar = includeToolBar;
    this.layoutTitle = layoutTitle;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitleApprove = tvTitleApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityApproveflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_approveflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproveflowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run imgAlert, include_tool_bar, layoutTitle, loadingView, rvItem, then
    // tvTitleApprove. For example, with layoutTitle and rvItem both missing, the message names
    // layoutTitle.
    missingId: {
      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Wraps the found include in its own binding, so callers reach the toolbar's children
      // through includeToolBar.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No null check is needed because the root always exists. If the root is not a LinearLayout,
      // this cast throws ClassCastException instead.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitleApprove;
      TextViewCustom tvTitleApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApprove == null) {
        break missingId;
      }

      // The root goes in twice, as the private root and as rootView1, which is the same reference.
      return new ActivityApproveflowBinding((LinearLayout) rootView, imgAlert,
          binding_includeToolBar, layoutTitle, loadingView, rootView1, rvItem, tvTitleApprove);
    }
    // Runs only after a break, with id set to the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
