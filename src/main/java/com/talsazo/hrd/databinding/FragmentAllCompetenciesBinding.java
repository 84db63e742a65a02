/*
 * Turns the fragment_all_competencies layout into a holder of fifteen public view fields. They are
 * a search edit field and its TextInputLayout, two images, three LinearLayouts, an EmptyView, a
 * RecyclerView, five text views and main. inflate builds the tree and passes it to bind. bind
 * looks up fourteen ids in turn, takes main from the root without any lookup, and then either
 * constructs the holder or throws a NullPointerException naming the first id it did not find.
 * getRoot and main return the same ConstraintLayout object.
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

public final class FragmentAllCompetenciesBinding implements ViewBinding {
  /**
   * The same object as main; this private copy backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etSearch;

  @NonNull
  public final ImageView icAddNewCompetency;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final LinearLayout layoutAddNewCompetency;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Never searched for by id. bind assigns the root itself here, so main == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvItemCompetency;

  @NonNull
  public final TextViewCustom tvAddNewCompetency;

  @NonNull
  public final TextViewCustom tvFilter;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotalCompetency;

  /**
   * rootView and main receive the same reference; the other fourteen arguments have each been
   * null-checked in bind.
   */
  private FragmentAllCompetenciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etSearch, @NonNull ImageView icAddNewCompetency,
      @NonNull ImageView icIconNoResult, @NonNull LinearLayout layoutAddNewCompetency,
      @NonNull TextInputLayout layoutEtSearch, @NonNull LinearLayout layoutNoContent,
      @NonNull LinearLayout layoutSearch, @NonNull EmptyView loadingView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvItemCompetency,
      @NonNull TextViewCustom tvAddNewCompetency, @NonNull TextViewCustom tvFilter,
      @NonNull TextViewCustom tvKeyword, @NonNull TextViewCustom tvNoContent,
      @NonNull TextViewCustom tvTotalCompetency) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.icAddNewCompetency = icAddNewCompetency;
    this.icIconNoResult = icIconNoResult;
    this.layoutAddNewCompetency = layoutAddNewCompetency;
    this.layoutEtSearch = layoutEtSearch;
    this.layoutNoContent = layoutNoContent;
    this.layoutSearch = layoutSearch;
    this.loadingView = loadingView;
    this.main = main;
    this.rvItemCompetency = rvItemCompetency;
    this.tvAddNewCompetency = tvAddNewCompetency;
    this.tvFilter = tvFilter;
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
  public static FragmentAllCompetenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCompetenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView so that bind
    // always receives the inflated root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_all_competencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCompetenciesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Fourteen lookups run in field order, and the first null leaves id set to that view. For
    // example, a missing loadingView is reported even when rvItemCompetency is also absent.
    missingId: {
      id = R.id.etSearch;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icAddNewCompetency;
      ImageView icAddNewCompetency = ViewBindings.findChildViewById(rootView, id);
      if (icAddNewCompetency == null) {
        break missingId;
      }

      id = R.id.icIconNoResult;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layoutAddNewCompetency;
      LinearLayout layoutAddNewCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewCompetency == null) {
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

      // Taken straight from the root with no null check. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvItemCompetency;
      RecyclerView rvItemCompetency = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCompetency == null) {
        break missingId;
      }

      id = R.id.tvAddNewCompetency;
      TextViewCustom tvAddNewCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCompetency == null) {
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

      id = R.id.tvTotalCompetency;
      TextViewCustom tvTotalCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCompetency == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main.
      return new FragmentAllCompetenciesBinding((ConstraintLayout) rootView, etSearch,
          icAddNewCompetency, icIconNoResult, layoutAddNewCompetency, layoutEtSearch,
          layoutNoContent, layoutSearch, loadingView, main, rvItemCompetency, tvAddNewCompetency,
          tvFilter, tvKeyword, tvNoContent, tvTotalCompetency);
    }
    // Only the earliest missing id is named; any later ones go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
