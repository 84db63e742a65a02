/*
 * Binds the activity_inbox layout, whose root is a LinearLayout: a not-found image and block, an
 * included toolbar wrapped in its own binding, a loading view, a message list and a no-message
 * text. bind resolves the ids in order and throws naming the first absent one. The root is exposed
 * twice, as getRoot's value and as the public rootView field, and both hold the same object.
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

public final class ActivityInboxBinding implements ViewBinding {
  /**
   * Backs getRoot; bind fills it from the very view it was given, so it is never looked up by id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgNotFound;

  /**
   * Holds the included toolbar's binding rather than its raw view.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutNotFound;

  @NonNull
  public final EmptyView loadingView;

  /**
   * The same LinearLayout instance as root, obtained by casting rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvNoMessage;

  /**
   * Private, so both root fields and every child field come only from bind.
   */
  private ActivityInboxBinding(@NonNull LinearLayout root, @NonNull ImageView imgNotFound,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutNotFound,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvNoMessage) {
    this.root = root;
    this.imgNotFound = imgNotFound;
    this.includeToolBar = includeToolBar;
    this.layoutNotFound = layoutNotFound;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params, while attachToRoot stays false so this returns
    // the layout root.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_not_found;
      ImageView imgNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never sees null; layout_not_found is
      // looked up after it.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_not_found;
      LinearLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup is involved, but a root that is not a LinearLayout throws ClassCastException
      // here, before rv_item and tv_no_message are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextViewCustom tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      // Passes the cast root twice, once as the getRoot value and once as rootView_, so both
      // fields refer to one object.
      return new ActivityInboxBinding((LinearLayout) rootView, imgNotFound, binding_includeToolBar,
          layoutNotFound, loadingView, rootView_, rvItem, tvNoMessage);
    }
    // The message names the first absent id, such as com.talsazo.hrd:id/rv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
