/*
 * Binds the fragment_custom_reaction layout: a toolbar with btnBack and tvTitle, the tvHint text,
 * btnApply and btnReset buttons, and an included reaction layout exposed as a nested
 * ViewReactionBinding. bind looks each id up in field order and wraps the include's root in its
 * own binding. A missing view stops the bind with an exception naming the first id not found.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextViewCustom tvHint;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Nested binding over the included reaction layout. Its inner views are reached through this
   * field, not through direct fields here.
   */
  @NonNull
  public final ViewReactionBinding viewReaction;

  /**
   * Only bind reaches this, with every view already checked as non-null.
   */
  private FragmentCustomReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnReset, @NonNull LinearLayout layoutToolbar,
      @NonNull TextViewCustom tvHint, @NonNull TextViewCustom tvTitle,
      @NonNull ViewReactionBinding viewReaction) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.layoutToolbar = layoutToolbar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewReaction = viewReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does that below when requested, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the step in progress. For example, if btnReset is missing, the block breaks with
    // id equal to R.id.btnReset, and no later lookups run.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextViewCustom tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewReaction;
      // viewReaction is checked last, so every direct view has already been found by the time its
      // nested bind runs.
      View viewReaction = ViewBindings.findChildViewById(rootView, id);
      if (viewReaction == null) {
        break missingId;
      }
      ViewReactionBinding binding_viewReaction = ViewReactionBinding.bind(viewReaction);

      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentCustomReactionBinding((ConstraintLayout) rootView, btnApply, btnBack,
          btnReset, layoutToolbar, tvHint, tvTitle, binding_viewReaction);
    }
    // Reached only through a break. The resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
