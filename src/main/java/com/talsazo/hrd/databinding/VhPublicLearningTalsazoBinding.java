/*
 * inflate builds the view tree and passes its root to bind. bind looks up eleven children by id,
 * from btnSeeAll to tvTitle, and hands them to the private constructor. The root is not looked up:
 * getRoot returns the very view given to bind, cast to ConstraintLayout. Nothing is shared between
 * binding instances; each call to inflate or bind yields a new object over its own tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Typed handles for every view with an id in vh_public_learning_talsazo. They are resolved once in
 * bind so callers never look them up again. Every field is required, so a layout lacking one fails
 * inside bind and never yields a binding with a null field.
 */
public final class VhPublicLearningTalsazoBinding implements ViewBinding {
  /**
   * This is the only reference to the root, and it stays private. It is the view passed to bind,
   * not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnSeeAll;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final ImageView logoTalsazo;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextViewCustom tvTag1;

  @NonNull
  public final TextViewCustom tvTag2;

  @NonNull
  public final TextViewCustom tvTag3;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private VhPublicLearningTalsazoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnSeeAll, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ConstraintLayout layoutTag,
      @NonNull ImageView logoTalsazo, @NonNull RecyclerView rvHorizontal,
      @NonNull ConstraintLayout titleLayout, @NonNull TextViewCustom tvTag1,
      @NonNull TextViewCustom tvTag2, @NonNull TextViewCustom tvTag3,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.chipGroup = chipGroup;
    this.horizontalScrollView = horizontalScrollView;
    this.layoutTag = layoutTag;
    this.logoTalsazo = logoTalsazo;
    this.rvHorizontal = rvHorizontal;
    this.titleLayout = titleLayout;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's XML layout params are not applied, and nothing is
   * attached.
   */
  @NonNull
  public static VhPublicLearningTalsazoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static VhPublicLearningTalsazoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root, which bind needs. Attaching
    // is done explicitly just below.
    View root = inflater.inflate(R.layout.vh_public_learning_talsazo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the root of this layout and a ConstraintLayout. Lookups search below
   * it, and the cast at the return throws ClassCastException for any other type.
   */
  @NonNull
  public static VhPublicLearningTalsazoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The first null result jumps past the return to the throw, so the lookups after it are never
    // tried.
    missingId: {
      id = R.id.btnSeeAll;
      TextViewCustom btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.logo_talsazo;
      ImageView logoTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (logoTalsazo == null) {
        break missingId;
      }

      id = R.id.rvHorizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextViewCustom tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextViewCustom tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextViewCustom tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new VhPublicLearningTalsazoBinding((ConstraintLayout) rootView, btnSeeAll, chipGroup,
          horizontalScrollView, layoutTag, logoTalsazo, rvHorizontal, titleLayout, tvTag1, tvTag2,
          tvTag3, tvTitle);
    }
    // For example, if tvTag3 is missing, id is R.id.tvTag3 at this point and the message names
    // that id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
