package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding for a search layout file.
 * This class is used to reference and interact with the different views in the layout.
 */
public final class ActivitySearchByEarthza555xxBinding implements ViewBinding {
  /**
   * The root view of the layout, which is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The action bar view in the layout.
   */
  @NonNull
  public final ActionBarView actionBarView;

  /**
   * The edit text field for entering keywords.
   */
  @NonNull
  public final EditTextCustom etKeyword;

  /**
   * The guideline in the layout.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The image view for clearing the keyword.
   */
  @NonNull
  public final AppCompatImageView ivClearKeyword;

  /**
   * The recycler view in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The apply text view.
   */
  @NonNull
  public final TextViewCustom tvApply;

  /**
   * The reset text view.
   */
  @NonNull
  public final TextViewCustom tvReset;

  /**
   * Inflates the layout into a new instance of this binding.
   *
   * @param layoutInflater the LayoutInflater used to inflate the layout
   * @return a new instance of this binding
   */
  @NonNull
  public static ActivitySearchByEarthza555xxBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No parent means no container layout params. The caller gives the root its params when it
    // adds it somewhere.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout into a new instance of this binding.
   *
   * @param layoutInflater the LayoutInflater used to inflate the layout
   * @param parent         the parent view that will contain the inflated layout
   * @param attachToParent true to attach the inflated layout to the parent view, false otherwise
   * @return a new instance of this binding
   */
  @NonNull
  public static ActivitySearchByEarthza555xxBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's layout params,
    // and attaching happens below.
    View root = layoutInflater.inflate(R.layout.activity_search_by_earthza555xx, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout to a new instance of this binding.
   *
   * @param binding the root view of the layout
   * @return a new instance of this binding
   */
  @NonNull
  public static ActivitySearchByEarthza555xxBinding bind(@NonNull View binding) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Seven IDs are checked in this order, and the first absent one ends the block. The
      // Guideline is required like any visible child, so removing it from the layout makes bind
      // throw.
      id = R.id.action_bar_view;
      ActionBarView actionBarView = ViewBindings.findChildViewById(binding, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditTextCustom etKeyword = ViewBindings.findChildViewById(binding, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(binding, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_clear_keyword;
      AppCompatImageView ivClearKeyword = ViewBindings.findChildViewById(binding, id);
      if (ivClearKeyword == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(binding, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextViewCustom tvApply = ViewBindings.findChildViewById(binding, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextViewCustom tvReset = ViewBindings.findChildViewById(binding, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root is cast only after every lookup passed. A non-ConstraintLayout root throws
      // ClassCastException here, not the missing-view exception.
      return new ActivitySearchByEarthza555xxBinding((ConstraintLayout) binding, actionBarView,
          etKeyword, guideline, ivClearKeyword, recyclerView, tvApply, tvReset);
    }
    // id is the last ID assigned before the break, which is the first one that was not found. It
    // is resolved to its package:id/name form for the message.
    String missingId = binding.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Constructs a new instance of this binding.
   *
   * @param rootView       the root view of the layout
   * @param actionBarView  the action bar view in the layout
   * @param etKeyword      the edit text field for entering keywords
   * @param guideline      the guideline in the layout
   * @param ivClearKeyword the image view for clearing the keyword
   * @param recyclerView   the recycler view in the layout
   * @param tvApply        the apply text view
   * @param tvReset        the reset text view
   */
  private ActivitySearchByEarthza555xxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull EditTextCustom etKeyword,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivClearKeyword,
      @NonNull RecyclerView recyclerView, @NonNull TextViewCustom tvApply,
      @NonNull TextViewCustom tvReset) {
    // Only bind calls this constructor, so every argument has already been checked for null.
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.etKeyword = etKeyword;
    this.guideline = guideline;
    this.ivClearKeyword = ivClearKeyword;
    this.recyclerView = recyclerView;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
  }

  /**
   * @return the root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
