/*
 * Holds typed references to the views of the activity_my_profile layout so callers never search
 * the tree themselves. Either inflate overload builds the tree and passes its root to bind, which
 * looks up each child by id in a fixed order. bind either returns an instance with every field set
 * or throws, naming the first id it could not find. All fields are final and set once by the
 * private constructor, so a returned instance never holds a null view.
 */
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

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvSave;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why every parameter
   * can be non-null.
   */
  private ActivityMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView2, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvSave) {
    this.rootView_ = rootView;
    this.includeToolBar = includeToolBar;
    this.layoutBottom = layoutBottom;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rootView = rootView2;
    this.rvItem = rvItem;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater take layout params from parent
    // without adding the view; the single attach happens below only when asked. If attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityMyProfileBinding.bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    // Any break leaves this block and falls through to the exception below; only the return at its
    // end avoids it. The label and the later String local share a name, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The field keeps a nested binding over the included layout's root rather than the raw view,
      // so toolbar children are reached through it.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No id lookup here: the root itself is reused, and the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewCustom tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityMyProfileBinding((LinearLayout) rootView, binding_includeToolBar,
          layoutBottom, layoutNoContent, loadingView, rootView2, rvItem, tvCancel, tvSave);
    }
    // Only the first absent id is reported. For example, if every earlier lookup succeeds and
    // tv_save is missing, getResourceName gives the package:type/entry form ending in id/tv_save,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
