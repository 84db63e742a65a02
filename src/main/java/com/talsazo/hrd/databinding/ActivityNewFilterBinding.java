/*
 * Gives typed access to the views of the activity_new_filter layout: an apply button inside a
 * button row, a toolbar sub-binding, a loading view and a RecyclerView, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks the five child
 * ids in declaration order and either builds the binding or throws NullPointerException naming the
 * first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCustom btnApply;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Only bind reaches this, once all five lookups have returned non-null views.
   */
  private ActivityNewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCustom btnApply, @NonNull LinearLayout layoutButton,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.layoutButton = layoutButton;
    this.layoutToolBar = layoutToolBar;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no container to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here means layout params match parent. The
    // attach below is explicit and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_new_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityNewFilterBinding.bind(root);
  }

  @NonNull
  public static ActivityNewFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out to the reporting code after this block. Reaching the return
    // requires all five views.
    missingId: {
      id = R.id.btn_apply;
      ButtonCustom btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_tool_bar;
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // The included toolbar's root becomes a ViewToolbarBinding, and the field stores that
      // binding, not the view found by id.
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      // Unlike the other fields, the root is not checked by id.
      return new ActivityNewFilterBinding((ConstraintLayout) rootView, btnApply, layoutButton,
          binding_layoutToolBar, loadingView, rvItem);
    }
    // For example, if btn_apply is present but layout_button is not, the id still holds
    // layout_button, and its full resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
