/*
 * Gives typed access to a filter panel laid out in a ConstraintLayout, holding three chip groups
 * with their labels, a title, and apply, reset and close controls, ten views in all. inflate
 * builds the tree and delegates to bind. bind resolves each id in a fixed order and constructs the
 * instance only when every view is found, otherwise it throws with the name of the first id it
 * could not resolve. Fields are final and set once in the private constructor. Since btnApply and
 * btnReset are TextViewCustom while btnClose is an ImageView, the layout must use these exact
 * classes for the typed lookups to succeed.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContinueFilterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The apply and reset controls are text views rather than Button instances, so any click
   * handling is attached to them as plain views.
   */
  @NonNull
  public final TextViewCustom btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewCustom btnReset;

  /**
   * The three chip groups are separate fields, so each can be read or reset on its own.
   */
  @NonNull
  public final ChipGroup chipGroupAddedBy;

  @NonNull
  public final ChipGroup chipGroupExpire;

  @NonNull
  public final ChipGroup chipGroupProgress;

  /**
   * Label views stored next to the chip groups they caption.
   */
  @NonNull
  public final TextViewCustom tvAddedBy;

  @NonNull
  public final TextViewCustom tvExpire;

  @NonNull
  public final TextViewCustom tvFilter;

  @NonNull
  public final TextViewCustom tvProgress;

  /**
   * Called only by bind once all ten lookups have returned non-null views.
   */
  private ActivityContinueFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnApply, @NonNull ImageView btnClose,
      @NonNull TextViewCustom btnReset, @NonNull ChipGroup chipGroupAddedBy,
      @NonNull ChipGroup chipGroupExpire, @NonNull ChipGroup chipGroupProgress,
      @NonNull TextViewCustom tvAddedBy, @NonNull TextViewCustom tvExpire,
      @NonNull TextViewCustom tvFilter, @NonNull TextViewCustom tvProgress) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.chipGroupAddedBy = chipGroupAddedBy;
    this.chipGroupExpire = chipGroupExpire;
    this.chipGroupProgress = chipGroupProgress;
    this.tvAddedBy = tvAddedBy;
    this.tvExpire = tvExpire;
    this.tvFilter = tvFilter;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so XML layout parameters on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_continue_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinueFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below breaks out of this block on failure, carrying the failed id in id to the
    // throw after it.
    missingId: {
      // The controls are checked first, so a tree missing both btnApply and tvProgress reports
      // btnApply.
      id = R.id.btnApply;
      TextViewCustom btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextViewCustom btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // Each chip group is looked up with the ChipGroup type; a view of another class under the
      // same id fails the lookup's generic cast.
      id = R.id.chipGroupAddedBy;
      ChipGroup chipGroupAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAddedBy == null) {
        break missingId;
      }

      id = R.id.chipGroupExpire;
      ChipGroup chipGroupExpire = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupExpire == null) {
        break missingId;
      }

      id = R.id.chipGroupProgress;
      ChipGroup chipGroupProgress = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupProgress == null) {
        break missingId;
      }

      id = R.id.tvAddedBy;
      TextViewCustom tvAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedBy == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextViewCustom tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when no lookup failed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityContinueFilterBinding((ConstraintLayout) rootView, btnApply, btnClose,
          btnReset, chipGroupAddedBy, chipGroupExpire, chipGroupProgress, tvAddedBy, tvExpire,
          tvFilter, tvProgress);
    }
    // The id left by the failed lookup is turned into its package:type/name form so the exception
    // names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
