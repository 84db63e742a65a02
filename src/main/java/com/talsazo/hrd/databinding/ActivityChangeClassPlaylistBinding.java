/*
 * Gives typed access to the activity_change_class_playlist layout under a RelativeLayout root: an
 * app bar with toolbar and title, a class list section, a confirm section with its texts and a
 * loading view. It also holds two nested bindings, one for an included class detail view and one
 * for a bottom click bar. inflate creates the root unattached, adds it to the parent on request
 * and passes it to bind. bind resolves thirteen ids in a fixed order, wrapping each included view
 * in its own binding as soon as it is found. It throws a NullPointerException naming the first id
 * that does not resolve.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.santalu.emptyview.EmptyView;

public final class ActivityChangeClassPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout layoutClassList;

  /**
   * Wraps the included view found under layout_class_select_detail; its inner views are reached
   * through this binding rather than through lookups on the root.
   */
  @NonNull
  public final VhSelectClassChangeBinding layoutClassSelectDetail;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemSelectionGroup;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvClassProgramName;

  @NonNull
  public final TextViewCustom tvConfirmHeaderText;

  @NonNull
  public final TextViewCustom tvDesBottom;

  @NonNull
  public final TextViewCustom tvDesTop;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Wraps the view under view_bottom_click in ViewBottomClickFullBinding; only the wrapper is
   * stored, not the raw view.
   */
  @NonNull
  public final ViewBottomClickFullBinding viewBottomClick;

  private ActivityChangeClassPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout layoutClassList,
      @NonNull VhSelectClassChangeBinding layoutClassSelectDetail,
      @NonNull LinearLayout layoutConfirm, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItemSelectionGroup, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvClassProgramName, @NonNull TextViewCustom tvConfirmHeaderText,
      @NonNull TextViewCustom tvDesBottom, @NonNull TextViewCustom tvDesTop,
      @NonNull TextViewCustom tvTitle, @NonNull ViewBottomClickFullBinding viewBottomClick) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutClassList = layoutClassList;
    this.layoutClassSelectDetail = layoutClassSelectDetail;
    this.layoutConfirm = layoutConfirm;
    this.loadingView = loadingView;
    this.rvItemSelectionGroup = rvItemSelectionGroup;
    this.toolBar = toolBar;
    this.tvClassProgramName = tvClassProgramName;
    this.tvConfirmHeaderText = tvConfirmHeaderText;
    this.tvDesBottom = tvDesBottom;
    this.tvDesTop = tvDesTop;
    this.tvTitle = tvTitle;
    this.viewBottomClick = viewBottomClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeClassPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeClassPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout params. The root is attached
    // manually below, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_change_class_playlist, parent, false);
    // Needs a non-null parent when true; a null parent here throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeClassPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_class_list;
      LinearLayout layoutClassList = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassList == null) {
        break missingId;
      }

      id = R.id.layout_class_select_detail;
      View layoutClassSelectDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassSelectDetail == null) {
        break missingId;
      }
      // Bound immediately, before the later lookups run. Anything thrown while binding the
      // included view surfaces before the checks on layout_confirm and the ids after it.
      VhSelectClassChangeBinding binding_layoutClassSelectDetail = VhSelectClassChangeBinding.bind(layoutClassSelectDetail);

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      // loading_view is an id name shared with other layouts. The search is scoped to this
      // rootView, so only this layout's view is matched.
      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item_selection_group;
      RecyclerView rvItemSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSelectionGroup == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_class_program_name;
      TextViewCustom tvClassProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassProgramName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_header_text;
      TextViewCustom tvConfirmHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_des_bottom;
      TextViewCustom tvDesBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDesBottom == null) {
        break missingId;
      }

      id = R.id.tv_des_top;
      TextViewCustom tvDesTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_click;
      View viewBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClick == null) {
        break missingId;
      }
      // Like the class detail view, the bottom bar is wrapped only after its null check, so
      // neither nested bind call receives null.
      ViewBottomClickFullBinding binding_viewBottomClick = ViewBottomClickFullBinding.bind(viewBottomClick);

      // The RelativeLayout cast assumes the layout root has that type; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityChangeClassPlaylistBinding((RelativeLayout) rootView, appBarLayout,
          layoutClassList, binding_layoutClassSelectDetail, layoutConfirm, loadingView,
          rvItemSelectionGroup, toolBar, tvClassProgramName, tvConfirmHeaderText, tvDesBottom,
          tvDesTop, tvTitle, binding_viewBottomClick);
    }
    // id still holds the lookup that broke out. For example, if tv_des_top is absent, every id
    // before it has resolved and the message names tv_des_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
