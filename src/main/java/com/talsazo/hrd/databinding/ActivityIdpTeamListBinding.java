/*
 * Binds the activity_idp_team_list layout, exposing an action bar, a search field and its input
 * layout, a loading view, a history list, a no-result block with icon and text, and clear-filter,
 * description and total texts. bind checks eleven child ids one by one and throws on the first
 * absent one. Otherwise it builds the binding with the root cast to ConstraintLayout. Both inflate
 * overloads reach the same bind, so every way in enforces the same set of views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdpTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  /**
   * A custom text input field, exposed directly; layoutEtSearch is bound as a separate field.
   */
  @NonNull
  public final TextInputEditTextCustom etSearch;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  @NonNull
  public final LinearLayout layoutNoContent;

  /**
   * Typed as the third-party EmptyView, so the layout must declare that exact class or a subclass
   * under loading_view.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemHistory;

  @NonNull
  public final TextViewCustom tvClearFilter;

  @NonNull
  public final TextViewCustom tvDecs;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotal;

  /**
   * Private, so the eleven child fields plus the root are all non-null once a binding exists.
   */
  private ActivityIdpTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull TextInputEditTextCustom etSearch,
      @NonNull ImageView icIconNoResult, @NonNull TextInputLayout layoutEtSearch,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItemHistory, @NonNull TextViewCustom tvClearFilter,
      @NonNull TextViewCustom tvDecs, @NonNull TextViewCustom tvNoContent,
      @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.etSearch = etSearch;
    this.icIconNoResult = icIconNoResult;
    this.layoutEtSearch = layoutEtSearch;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItemHistory = rvItemHistory;
    this.tvClearFilter = tvClearFilter;
    this.tvDecs = tvDecs;
    this.tvNoContent = tvNoContent;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdpTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdpTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the parent is still passed so its
    // layout params apply.
    View root = inflater.inflate(R.layout.activity_idp_team_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdpTeamListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The eleven lookups stop at the first miss: if et_search is absent, the nine views after it
      // are never checked and only et_search is named.
      id = R.id.action_bar_view;
      // findChildViewById takes its type from the variable, so a view of another class under this
      // id throws ClassCastException here instead of breaking out.
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_icon_no_result;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layout_et_search;
      // Same typed lookup; the view under layout_et_search must be a Material TextInputLayout or a
      // subclass of it.
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearch == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // If loading_view exists but is a different class, bind fails here with ClassCastException
      // rather than with the missing-view message.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item_history;
      RecyclerView rvItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear_filter;
      TextViewCustom tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextViewCustom tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, even
      // after all eleven children were found.
      return new ActivityIdpTeamListBinding((ConstraintLayout) rootView, actionBarView, etSearch,
          icIconNoResult, layoutEtSearch, layoutNoContent, loadingView, rvItemHistory, tvClearFilter,
          tvDecs, tvNoContent, tvTotal);
    }
    // getResourceName gives package:type/entry, such as com.talsazo.hrd:id/tv_total when only the
    // total text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
