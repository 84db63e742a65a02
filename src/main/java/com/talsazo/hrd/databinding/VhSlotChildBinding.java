/*
 * Wraps an inflated R.layout.vh_slot_child view tree in one object that holds its RelativeLayout
 * root and 21 required child views as final fields, so callers reach each widget without repeated
 * lookups. Control runs from either inflate overload into bind: inflate builds the tree, adds it
 * to a parent only when asked, and hands the root to bind. bind looks up every child id in a fixed
 * order and calls the private constructor only when all 21 are found. The result is either a
 * binding with no null field or an exception, never a partly filled instance, and the class keeps
 * no other state.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSlotChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ImageView imgIconLock;

  @NonNull
  public final ImageView imgIdenSlotchild;

  @NonNull
  public final ImageView imgSlotType;

  @NonNull
  public final LinearLayout layoutLocked;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutRightIcon;

  @NonNull
  public final LinearLayout layoutSlotLocked;

  @NonNull
  public final ImageView progressPercent;

  @NonNull
  public final TextViewCustom tvDescProgress;

  @NonNull
  public final TextViewCustom tvNameChild;

  @NonNull
  public final TextViewCustom tvNewLayout;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvRequiredLayout;

  @NonNull
  public final TextViewCustom tvSlotLockedPercent;

  @NonNull
  public final TextViewCustom tvSlotType;

  @NonNull
  public final TextViewCustom tvSurveyType;

  @NonNull
  public final TextViewCustom tvTime;

  /**
   * Reached only from bind, after each argument has been checked non-null; it stores the
   * references and does no view work of its own.
   */
  private VhSlotChildBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bgView,
      @NonNull ImageView iconLock, @NonNull ImageView iconStatus, @NonNull ImageView imgIconLock,
      @NonNull ImageView imgIdenSlotchild, @NonNull ImageView imgSlotType,
      @NonNull LinearLayout layoutLocked, @NonNull FrameLayout layoutProgress,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout layoutRightIcon,
      @NonNull LinearLayout layoutSlotLocked, @NonNull ImageView progressPercent,
      @NonNull TextViewCustom tvDescProgress, @NonNull TextViewCustom tvNameChild,
      @NonNull TextViewCustom tvNewLayout, @NonNull TextViewCustom tvPercent,
      @NonNull TextViewCustom tvRequiredLayout, @NonNull TextViewCustom tvSlotLockedPercent,
      @NonNull TextViewCustom tvSlotType, @NonNull TextViewCustom tvSurveyType,
      @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iconLock = iconLock;
    this.iconStatus = iconStatus;
    this.imgIconLock = imgIconLock;
    this.imgIdenSlotchild = imgIdenSlotchild;
    this.imgSlotType = imgSlotType;
    this.layoutLocked = layoutLocked;
    this.layoutProgress = layoutProgress;
    this.layoutRight = layoutRight;
    this.layoutRightIcon = layoutRightIcon;
    this.layoutSlotLocked = layoutSlotLocked;
    this.progressPercent = progressPercent;
    this.tvDescProgress = tvDescProgress;
    this.tvNameChild = tvNameChild;
    this.tvNewLayout = tvNewLayout;
    this.tvPercent = tvPercent;
    this.tvRequiredLayout = tvRequiredLayout;
    this.tvSlotLockedPercent = tvSlotLockedPercent;
    this.tvSlotType = tvSlotType;
    this.tvSurveyType = tvSurveyType;
    this.tvTime = tvTime;
  }

  /**
   * Returns the exact view given to bind, not a copy, so changes made through it show in the live
   * tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params for the
   * root.
   */
  @NonNull
  public static VhSlotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSlotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater create layout params for the
    // root from parent and still return the inflated root; with true it would return parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.vh_slot_child, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate, and checks the 21 ids in the order the fields are
   * declared, stopping at the first one not found.
   */
  @NonNull
  public static VhSlotChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup leaves this block with break and skips the return, so control reaches
    // the throw with id still holding the id that failed. Example: bgView and iconLock found but
    // iconStatus not, so id equals R.id.iconStatus at the throw and the two found views are
    // discarded.
    missingId: {
      id = R.id.bgView;
      // findChildViewById searches beneath rootView and yields null when no view there has the id.
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iconLock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.imgIconLock;
      ImageView imgIconLock = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLock == null) {
        break missingId;
      }

      id = R.id.imgIdenSlotchild;
      ImageView imgIdenSlotchild = ViewBindings.findChildViewById(rootView, id);
      if (imgIdenSlotchild == null) {
        break missingId;
      }

      id = R.id.imgSlotType;
      ImageView imgSlotType = ViewBindings.findChildViewById(rootView, id);
      if (imgSlotType == null) {
        break missingId;
      }

      // Order matters only for reporting: when several views are missing, the one looked up first
      // is the one named.
      id = R.id.layoutLocked;
      LinearLayout layoutLocked = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocked == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutRightIcon;
      LinearLayout layoutRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightIcon == null) {
        break missingId;
      }

      id = R.id.layoutSlotLocked;
      LinearLayout layoutSlotLocked = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlotLocked == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      ImageView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.tvDescProgress;
      TextViewCustom tvDescProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDescProgress == null) {
        break missingId;
      }

      id = R.id.tvNameChild;
      TextViewCustom tvNameChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChild == null) {
        break missingId;
      }

      id = R.id.tvNewLayout;
      TextViewCustom tvNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLayout == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvRequiredLayout;
      TextViewCustom tvRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredLayout == null) {
        break missingId;
      }

      id = R.id.tvSlotLockedPercent;
      TextViewCustom tvSlotLockedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotLockedPercent == null) {
        break missingId;
      }

      id = R.id.tvSlotType;
      TextViewCustom tvSlotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotType == null) {
        break missingId;
      }

      id = R.id.tvSurveyType;
      TextViewCustom tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, even after all 21 lookups succeeded.
      return new VhSlotChildBinding((RelativeLayout) rootView, bgView, iconLock, iconStatus,
          imgIconLock, imgIdenSlotchild, imgSlotType, layoutLocked, layoutProgress, layoutRight,
          layoutRightIcon, layoutSlotLocked, progressPercent, tvDescProgress, tvNameChild, tvNewLayout,
          tvPercent, tvRequiredLayout, tvSlotLockedPercent, tvSlotType, tvSurveyType, tvTime);
    }
    // getResourceName turns the int id into its package:type/name form for the message; if the id
    // is unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message is the only sign of which
    // id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
