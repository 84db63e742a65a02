/*
 * Binds the filter screen layout: apply and reset buttons in a button row, an included toolbar, an
 * EmptyView named for loading and a RecyclerView of items. inflate creates the view tree and
 * passes it to bind. bind resolves each child by id in a fixed order, wraps the toolbar include in
 * its own ViewToolbarBinding and then builds the instance through the private constructor. Callers
 * reach the views through the public fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout file must keep that root type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCustom btnApply;

  @NonNull
  public final ButtonCustom btnReset;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Holds a nested binding for the included toolbar rather than a View; that binding's root is the
   * view found under layout_toolBar.
   */
  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonCustom btnApply,
      @NonNull ButtonCustom btnReset, @NonNull LinearLayout layoutButton,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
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
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and attaches manually afterwards. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks here to the throw, with id naming the first absent view in this
    // order.
    missingId: {
      id = R.id.btn_apply;
      ButtonCustom btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ButtonCustom btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_toolBar;
      // The include is fetched as a plain View and handed to ViewToolbarBinding.bind, which
      // resolves the toolbar's own children. That call can throw for a view missing inside the
      // toolbar, and its message then names that inner id.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityFilterBinding((ConstraintLayout) rootView, btnApply, btnReset,
          layoutButton, binding_layoutToolBar, loadingView, rvItem);
    }
    // Converts the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
