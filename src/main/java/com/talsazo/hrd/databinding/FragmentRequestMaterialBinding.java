/*
 * Gives typed access to eleven child views of one inflated ConstraintLayout, among them a search
 * field inside a TextInputLayout, a RecyclerView, an EmptyView and several custom text views, and
 * also exposes the root itself a second time as the public field main. Either inflate overload
 * builds the tree and passes the root to bind. bind resolves each child by id in a fixed order,
 * casts the root for main partway through, and calls the private constructor only when every
 * lookup has succeeded. getRoot and main both return the same root object.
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

public final class FragmentRequestMaterialBinding implements ViewBinding {
  /**
   * Holds the same object as main; this copy is what getRoot returns.
   */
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
   * Set in bind by casting the root rather than by an id lookup, so it is always identical to
   * rootView.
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
   * Private, so every instance comes from bind after all twelve references have been checked.
   */
  private FragmentRequestMaterialBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRequestMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root keeps no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound; parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_request_material, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order listed, and id always holds the one being tried; for example, if
    // layoutNoContent is absent, id stays R.id.layoutNoContent and the three views already found
    // are dropped.
    missingId: {
      id = R.id.etSearch;
      // The generic result of findChildViewById is cast to TextInputEditTextCustom here; a view
      // with this id but another class gives ClassCastException, not the missing-view message.
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icIconNoResult;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearch == null) {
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
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast; this cast
      // runs before the later lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException even when, say, rvItemRequestContent is also missing.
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

      // rootView is cast again here; it is the same object as main, so both constructor arguments
      // point to one view.
      return new FragmentRequestMaterialBinding((ConstraintLayout) rootView, etSearch, icIconNoResult,
          layoutEtSearch, layoutNoContent, layoutSearch, loadingView, main, rvItemRequestContent,
          tvFilter, tvKeyword, tvNoContent, tvTotalRequestContent);
    }
    // The numeric id becomes its full resource name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that handle bind errors must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
