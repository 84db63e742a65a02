/*
 * Binds the app bar layout to typed fields for its toolbar, logo, title texts, post button and an
 * empty-state container. inflate builds the tree from the layout resource and hands the root to
 * bind. bind fetches each required child by id and throws, naming the first one that is absent.
 * The root is an AppBarLayout and is also exposed as layoutAppBar, so both refer to the same
 * object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextViewCustom btnPost;

  /**
   * The same object as the private root; it is public so callers can reach the app bar without
   * going through getRoot.
   */
  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutLeftToolbar;

  @NonNull
  public final ConstraintLayout layoutToolbarCenter;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView toolBarLogo;

  @NonNull
  public final TextViewCustom tvCenterTitle;

  @NonNull
  public final TextViewCustom tvEndTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final LinearLayout viewEmpty;

  private ViewToolbarBinding(@NonNull AppBarLayout rootView, @NonNull TextViewCustom btnPost,
      @NonNull AppBarLayout layoutAppBar, @NonNull ConstraintLayout layoutLeftToolbar,
      @NonNull ConstraintLayout layoutToolbarCenter, @NonNull Toolbar toolBar,
      @NonNull ImageView toolBarLogo, @NonNull TextViewCustom tvCenterTitle,
      @NonNull TextViewCustom tvEndTitle, @NonNull TextViewCustom tvTitle,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.layoutAppBar = layoutAppBar;
    this.layoutLeftToolbar = layoutLeftToolbar;
    this.layoutToolbarCenter = layoutToolbarCenter;
    this.toolBar = toolBar;
    this.toolBarLogo = toolBarLogo;
    this.tvCenterTitle = tvCenterTitle;
    this.tvEndTitle = tvEndTitle;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout's own root, then attaches by
    // hand below; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires an AppBarLayout root. Any other root class fails the cast when layoutAppBar is taken,
   * which happens after the btn_post lookup but before the rest.
   */
  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_post;
      TextViewCustom btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      // This field has no lookup: the root itself is used and no id is recorded for it, so it can
      // never be the view named in the missing-view error.
      AppBarLayout layoutAppBar = (AppBarLayout) rootView;

      id = R.id.layout_left_toolbar;
      ConstraintLayout layoutLeftToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftToolbar == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_center;
      ConstraintLayout layoutToolbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarCenter == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Typed as the AppCompat Toolbar, so a platform Toolbar under this id fails with
      // ClassCastException rather than being reported missing.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_logo;
      ImageView toolBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLogo == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextViewCustom tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextViewCustom tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ViewToolbarBinding((AppBarLayout) rootView, btnPost, layoutAppBar, layoutLeftToolbar,
          layoutToolbarCenter, toolBar, toolBarLogo, tvCenterTitle, tvEndTitle, tvTitle, viewEmpty);
    }
    // Reports only the first absent view in lookup order, because id still holds the value set
    // just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
