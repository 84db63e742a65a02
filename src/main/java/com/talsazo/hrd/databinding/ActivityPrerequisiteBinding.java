package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * GENERATED CLASS, DO NOT EDIT
 *
 * Generated from activity_prerequisite.xml
 */
@SuppressWarnings("unused")
public final class ActivityPrerequisiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom txTitle;

  @NonNull
  public static ActivityPrerequisiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull final View root = inflater.inflate(R.layout.activity_prerequisite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  private ActivityPrerequisiteBinding(@NonNull LinearLayout root,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutTitle,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom txTitle) {
    this.root = root;
    this.includeToolBar = includeToolBar;
    this.layoutTitle = layoutTitle;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.txTitle = txTitle;
  }

  @NonNull
  public static ActivityPrerequisiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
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

      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextViewCustom txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new ActivityPrerequisiteBinding((LinearLayout) rootView, binding_includeToolBar,
          layoutTitle, loadingView, rootView_, rvItem, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
