/*
 * Gives typed access to the enroll-session layout. inflate creates the tree from
 * activity_enroll_session unattached, optionally attaches it, and delegates to bind. bind resolves
 * nine children in field order, including the layout_tool_bar include, which it wraps with
 * ViewToolbarBinding.bind. A successful bind returns an immutable holder. Otherwise the labelled
 * block exits at the first null lookup, and the id left in id is reported in a
 * NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivityEnrollSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnCancel;

  @NonNull
  public final ButtonCustom btnConfirm;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvSessionNumber;

  @NonNull
  public final TextViewCustom tvTitleSession;

  @NonNull
  public static ActivityEnrollSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root is returned; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_enroll_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id pointing at exactly the view
      // that was not found.
      id = R.id.btn_cancel;
      ButtonCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ButtonCustom btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_tool_bar;
      // The included toolbar is fetched as a plain View, because only its root is needed here; its
      // children are resolved by the nested binding on the next line.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      // rvItem is only located here; no adapter or layout manager is attached by this class.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_session_number;
      TextViewCustom tvSessionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_session;
      TextViewCustom tvTitleSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSession == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type causes ClassCastException
      // instead of the missing-view message.
      return new ActivityEnrollSessionBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          layoutButton, layoutTitle, binding_layoutToolBar, loadingView, rvItem, tvSessionNumber,
          tvTitleSession);
    }
    // getResourceName converts the failing numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private constructor, reachable only through bind, which guarantees every argument is non-null.
   */
  private ActivityEnrollSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnCancel, @NonNull ButtonCustom btnConfirm,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutTitle,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvSessionNumber,
      @NonNull TextViewCustom tvTitleSession) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutButton = layoutButton;
    this.layoutTitle = layoutTitle;
    this.layoutToolBar = layoutToolBar;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvSessionNumber = tvSessionNumber;
    this.tvTitleSession = tvTitleSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
