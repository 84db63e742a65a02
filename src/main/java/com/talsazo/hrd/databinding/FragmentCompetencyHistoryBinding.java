/*
 * Holds typed references to the views of the fragment_competency_history layout: a search field
 * with its wrapper, a no-result panel, a loading view, a list and three text views. inflate builds
 * the tree and hands it to bind, or bind can be called on an existing tree. bind verifies each
 * child id in turn and stops at the first one missing, so a constructed instance always has all
 * fields set. The root ConstraintLayout is exposed both through getRoot and as the main field.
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

public final class FragmentCompetencyHistoryBinding implements ViewBinding {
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
  public final EmptyView loadingView;

  /**
   * This field holds the root itself, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvItemHistory;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotalCompetency;

  /**
   * The constructor is private, so the only way to build an instance is through bind, after every
   * view has been found.
   */
  private FragmentCompetencyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etSearch, @NonNull ImageView icIconNoResult,
      @NonNull TextInputLayout layoutEtSearch, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvItemHistory, @NonNull TextViewCustom tvKeyword,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvTotalCompetency) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.icIconNoResult = icIconNoResult;
    this.layoutEtSearch = layoutEtSearch;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.main = main;
    this.rvItemHistory = rvItemHistory;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
    this.tvTotalCompetency = tvTotalCompetency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetencyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetencyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches manually afterwards, so root is always the layout's root
    // view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competency_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetencyHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the failure message can name it.
    int id;
    missingId: {
      id = R.id.etSearch;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_iconNoResult;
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

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Because id is not updated for this cast, a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvItemHistory;
      RecyclerView rvItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHistory == null) {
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

      id = R.id.tvTotalCompetency;
      TextViewCustom tvTotalCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCompetency == null) {
        break missingId;
      }

      // rootView fills both the root and, through main, the main field.
      return new FragmentCompetencyHistoryBinding((ConstraintLayout) rootView, etSearch,
          icIconNoResult, layoutEtSearch, layoutNoContent, loadingView, main, rvItemHistory,
          tvKeyword, tvNoContent, tvTotalCompetency);
    }
    // Only a break reaches this line. id still holds the first missing id in lookup order: if
    // etSearch and rvItemHistory are both missing, etSearch is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
