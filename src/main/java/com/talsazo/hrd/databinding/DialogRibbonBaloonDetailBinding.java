/*
 * Gives typed, final references to the views of the dialog_ribbon_baloon_detail layout: a
 * ConstraintLayout root and eleven looked-up children, including confirm and see-detail buttons,
 * several image layers, a header and a RecyclerView. The inflate overloads build the layout and
 * pass its root to bind, which finds each child by ID and constructs the binding only if none is
 * missing, otherwise throwing a NullPointerException that names the first absent ID. The
 * background field is not looked up at all: bind assigns it the root view itself, so background
 * and getRoot() return the same object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRibbonBaloonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases rootView rather than naming a child; styling it styles the root, since both refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnSeeDetail;

  @NonNull
  public final LinearLayoutCompat ctDetail;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgRibbonBackground;

  @NonNull
  public final AppCompatImageView ivStarLeft;

  @NonNull
  public final AppCompatImageView ivStarRight;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * bind passes the same reference for rootView and background.
   */
  private DialogRibbonBaloonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnSeeDetail, @NonNull LinearLayoutCompat ctDetail,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgRibbonBackground,
      @NonNull AppCompatImageView ivStarLeft, @NonNull AppCompatImageView ivStarRight,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView rvChallenge,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnConfirm = btnConfirm;
    this.btnSeeDetail = btnSeeDetail;
    this.ctDetail = ctDetail;
    this.imgBackground = imgBackground;
    this.imgRibbonBackground = imgRibbonBackground;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.layoutHeader = layoutHeader;
    this.rvChallenge = rvChallenge;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes in the XML have no container to
   * resolve against and are dropped.
   */
  @NonNull
  public static DialogRibbonBaloonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogRibbonBaloonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than parent, while
    // parent still supplies the root's layout params; attaching is done explicitly afterward.
    View root = inflater.inflate(R.layout.dialog_ribbon_baloon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout; only its descendants are searched for the eleven
   * child IDs.
   */
  @NonNull
  public static DialogRibbonBaloonDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID of the failed lookup; for example, a missing
    // iv_star_left stops the search after five successful lookups and skips the five after it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException instead of a missing-ID error.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_see_detail;
      MaterialButton btnSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.ctDetail;
      LinearLayoutCompat ctDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctDetail == null) {
        break missingId;
      }

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_ribbon_background;
      AppCompatImageView imgRibbonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgRibbonBackground == null) {
        break missingId;
      }

      id = R.id.iv_star_left;
      AppCompatImageView ivStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLeft == null) {
        break missingId;
      }

      id = R.id.iv_star_right;
      AppCompatImageView ivStarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRight == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_challenge;
      RecyclerView rvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenge == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is cast again here, which cannot
      // fail since the same cast already ran.
      return new DialogRibbonBaloonDetailBinding((ConstraintLayout) rootView, background, btnConfirm,
          btnSeeDetail, ctDetail, imgBackground, imgRibbonBackground, ivStarLeft, ivStarRight,
          layoutHeader, rvChallenge, tvDetail, tvTitle);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
