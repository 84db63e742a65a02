/*
 * Binds the views of vh_profile5_header_with_anything to typed fields. inflate builds the tree and
 * passes the root to bind. bind looks up ten children by id in declaration order and passes them,
 * with the root, to the private constructor. The first id that cannot be found stops the search
 * and is reported in a NullPointerException, so a returned instance never holds a null view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * All fields are final and assigned once, so a holder refers to exactly one inflated tree for its
 * whole life.
 */
public final class VhProfile5HeaderWithAnythingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  /**
   * bind assigns the generic lookup result to FrameLayout, so a view of another class under
   * btn_header fails with ClassCastException in bind rather than later.
   */
  @NonNull
  public final FrameLayout btnHeader;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final FrameLayout layoutAnything;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvRank;

  @NonNull
  public final TextViewCustom tvSeeAll;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private VhProfile5HeaderWithAnythingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArrow, @NonNull FrameLayout btnHeader, @NonNull ImageView img,
      @NonNull ImageView imgDirection, @NonNull FrameLayout layoutAnything,
      @NonNull LinearLayout layoutRank, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvRank, @NonNull TextViewCustom tvSeeAll,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnHeader = btnHeader;
    this.img = img;
    this.imgDirection = imgDirection;
    this.layoutAnything = layoutAnything;
    this.layoutRank = layoutRank;
    this.tvDesc = tvDesc;
    this.tvRank = tvRank;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5HeaderWithAnythingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches; addView does that when
   * attachToParent is true, and it needs parent to be non-null.
   */
  @NonNull
  public static VhProfile5HeaderWithAnythingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_profile5_header_with_anything, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_arrow, btn_header, img, img_direction, layout_anything, layout_rank, tv_desc,
   * tv_rank, tv_see_all, tv_title. For example, if tv_rank and tv_title are both absent, the
   * search stops at tv_rank and only tv_rank is reported.
   */
  @NonNull
  public static VhProfile5HeaderWithAnythingBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_arrow;
      // findChildViewById returns null when no view below rootView has the id; every check in this
      // block relies on that.
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_header;
      FrameLayout btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_direction;
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.layout_anything;
      FrameLayout layoutAnything = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnything == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextViewCustom tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextViewCustom tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view; the cast requires the layout root to
      // be a ConstraintLayout.
      return new VhProfile5HeaderWithAnythingBinding((ConstraintLayout) rootView, btnArrow,
          btnHeader, img, imgDirection, layoutAnything, layoutRank, tvDesc, tvRank, tvSeeAll,
          tvTitle);
    }
    // The failing id becomes its package:type/entry resource name, so the message identifies the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
