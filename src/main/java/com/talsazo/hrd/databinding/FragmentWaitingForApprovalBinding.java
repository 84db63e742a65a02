/*
 * Binds fragment_waiting_for_approval, a ConstraintLayout root holding a search field inside a
 * TextInputLayout, an empty-result block with an ImageView and text, an EmptyView, a RecyclerView
 * and several TextViewCustom labels. inflate creates the tree and passes its root to bind, which
 * finds eleven children by id in a fixed order. bind throws a NullPointerException naming the
 * first one absent. Only when all are present does the private constructor run, so every field of
 * an instance holds a view. The main field and getRoot both refer to the layout root.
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

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.emptyview.EmptyView;

public final class FragmentWaitingForApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etSearch;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Same object as rootView: bind assigns it from a cast of the root rather than from a lookup,
   * because the child search never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvItemRequestContent;

  @NonNull
  public final TextViewCustom tvFilter;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotalRequestContent;

  /**
   * Many parameters share a type (four TextViewCustoms, two LinearLayouts, two ConstraintLayouts),
   * so the argument order in bind must match this list exactly; a swap still compiles but wires
   * the wrong view to a field.
   */
  private FragmentWaitingForApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etSearch, @NonNull ImageView icIconNoResult,
      @NonNull TextInputLayout layoutEtSearch, @NonNull LinearLayout layoutNoContent,
      @NonNull LinearLayout layoutSearch, @NonNull EmptyView loadingView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvItemRequestContent,
      @NonNull TextViewCustom tvFilter, @NonNull TextViewCustom tvKeyword,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvTotalRequestContent) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.icIconNoResult = icIconNoResult;
    this.layoutEtSearch = layoutEtSearch;
    this.layoutNoContent = layoutNoContent;
    this.layoutSearch = layoutSearch;
    this.loadingView = loadingView;
    this.main = main;
    this.rvItemRequestContent = rvItemRequestContent;
    this.tvFilter = tvFilter;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
    this.tvTotalRequestContent = tvTotalRequestContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingForApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingForApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root, while parent, if given,
    // still supplies the root's layout params; the root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_waiting_for_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingForApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break, id names the view that was missing.
      id = R.id.etSearch;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_icon_no_result;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearch == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taking main from the root needs no lookup and leaves id unchanged, so a later failure
      // still reports the right id. A root of another type fails here with a ClassCastException,
      // after the first six children were found but before the remaining five are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvItemRequestContent;
      RecyclerView rvItemRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (rvItemRequestContent == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTotalRequestContent;
      TextViewCustom tvTotalRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRequestContent == null) {
        break missingId;
      }

      return new FragmentWaitingForApprovalBinding((ConstraintLayout) rootView, etSearch,
          icIconNoResult, layoutEtSearch, layoutNoContent, layoutSearch, loadingView, main,
          rvItemRequestContent, tvFilter, tvKeyword, tvNoContent, tvTotalRequestContent);
    }
    // Reached only through a break. For example, if every view up to tvKeyword exists but
    // tvNoContent is missing, id is R.id.tvNoContent at the break and the message ends in
    // id/tvNoContent. tvTotalRequestContent is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
