/*
 * Gives typed, final references to the views of the activity_select_tag layout, rooted in a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind resolves the
 * children by id in a fixed order and binds the included toolbar and no-result layouts through
 * their own binding classes. It constructs the holder only when all are present; a missing child
 * makes bind throw a NullPointerException naming the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;
import com.santalu.emptyview.EmptyView;

public final class ActivitySelectTagBinding implements ViewBinding {
  /**
   * Backing field of getRoot; the public rootView field refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextViewCustom btnDone;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvTotal;

  @NonNull
  public final ViewNoResultBinding viewNoResult;

  private ActivitySelectTagBinding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom btnDone, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutBottom, @NonNull FlexboxLayout layoutItemTag,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvTotal,
      @NonNull ViewNoResultBinding viewNoResult) {
    this.rootView_ = rootView_;
    this.btnDone = btnDone;
    this.includeToolBar = includeToolBar;
    this.layoutBottom = layoutBottom;
    this.layoutItemTag = layoutItemTag;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.viewNoResult = viewNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root and not the parent, so bind gets the
    // right view; a given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still naming the view just tried, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.btnDone;
      TextViewCustom btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Runs only after the include view has passed its null check.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast once and reused as the public rootView argument below; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewNoResult;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      // The no-result include is bound the same way as the toolbar, after confirming it exists.
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      return new ActivitySelectTagBinding((LinearLayout) rootView, btnDone, binding_includeToolBar,
          layoutBottom, layoutItemTag, layoutNoContent, loadingView, rootView_, tvTotal,
          binding_viewNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvTotal is absent, the message ends in id/tvTotal in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
