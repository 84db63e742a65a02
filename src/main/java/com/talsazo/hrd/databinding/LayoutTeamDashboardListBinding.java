/*
 * Binds the layout_team_dashboard_list layout, a ConstraintLayout root with twelve children. They
 * are a LinearLayout held as btnFilter, a search EditTextCustom with two ImageViews and its own
 * ConstraintLayout, two further LinearLayouts, a santalu EmptyView, a RecyclerView and three
 * TextViewCustom views. inflate creates the tree, and bind resolves every child by id in the same
 * order as the constructor parameters. bind either returns a holder with all twelve final
 * references set or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class LayoutTeamDashboardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout rather than a Button, so any click behaviour must be set on this container by
   * the caller.
   */
  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final EditTextCustom editTextSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A ConstraintLayout of its own, separate from the root; the outer one is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutEditTextSearch;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Typed as the library's EmptyView, so the layout must use that class for loadingView or bind
   * fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemTeamDashboard;

  @NonNull
  public final TextViewCustom tvFilter;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotal;

  private LayoutTeamDashboardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFilter, @NonNull EditTextCustom editTextSearch,
      @NonNull ImageView icSearch, @NonNull ImageView imgSearch,
      @NonNull ConstraintLayout layoutEditTextSearch, @NonNull LinearLayout layoutNoContent,
      @NonNull LinearLayout layoutSearch, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItemTeamDashboard, @NonNull TextViewCustom tvFilter,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.editTextSearch = editTextSearch;
    this.icSearch = icSearch;
    this.imgSearch = imgSearch;
    this.layoutEditTextSearch = layoutEditTextSearch;
    this.layoutNoContent = layoutNoContent;
    this.layoutSearch = layoutSearch;
    this.loadingView = loadingView;
    this.rvItemTeamDashboard = rvItemTeamDashboard;
    this.tvFilter = tvFilter;
    this.tvNoContent = tvNoContent;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attaching goes through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_team_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamDashboardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With twelve sequential lookups, id always names the current step when a break occurs; a
      // layout lacking only tvTotal fails after eleven successful lookups with R.id.tvTotal in the
      // message.
      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditTextCustom editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutEditTextSearch;
      ConstraintLayout layoutEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // EmptyView comes from the com.santalu.emptyview library; it is looked up the same way as
      // the platform widgets.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItemTeamDashboard;
      RecyclerView rvItemTeamDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvItemTeamDashboard == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new LayoutTeamDashboardListBinding((ConstraintLayout) rootView, btnFilter,
          editTextSearch, icSearch, imgSearch, layoutEditTextSearch, layoutNoContent, layoutSearch,
          loadingView, rvItemTeamDashboard, tvFilter, tvNoContent, tvTotal);
    }
    // getResourceName maps the failing int id to its package:type/entry name so the exception
    // identifies which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
