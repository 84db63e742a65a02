/*
 * Gives typed access to the nineteen child views of the vh_detail_header_picture layout and to its
 * ConstraintLayout root, so callers need no id lookups of their own. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child by id in a fixed order and hands all of
 * them to the private constructor. If any child is absent, bind throws instead of returning, so
 * every public field of an instance that exists is non-null, and all fields stay fixed after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so instances come only from bind, either called directly on an
 * existing view or reached through inflate.
 */
public final class VhDetailHeaderPictureBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind casts the passed view to ConstraintLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final ShapeableImageView bgMandatory;

  @NonNull
  public final ImageView btnNavigationBack;

  @NonNull
  public final TextViewCustom contentIdTextView;

  @NonNull
  public final TextViewCustom contentMandatory;

  @NonNull
  public final ImageView icLayoutStatus;

  @NonNull
  public final ImageView icLayoutViewer;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCenterLayoutCenter;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTopStatus;

  @NonNull
  public final ConstraintLayout layoutViewer;

  @NonNull
  public final TextViewCustom tvCategoryName;

  @NonNull
  public final TextViewCustom tvStatusLayoutViewer;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ConstraintLayout viewContentId;

  @NonNull
  public final ConstraintLayout viewMandatory;

  /**
   * The constructor only stores references and checks nothing, because bind has already turned
   * away every null before calling it.
   */
  private VhDetailHeaderPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull ShapeableImageView bgMandatory,
      @NonNull ImageView btnNavigationBack, @NonNull TextViewCustom contentIdTextView,
      @NonNull TextViewCustom contentMandatory, @NonNull ImageView icLayoutStatus,
      @NonNull ImageView icLayoutViewer, @NonNull ImageView imgBackground,
      @NonNull ImageView imgCenterLayoutCenter, @NonNull ImageView imgHeader,
      @NonNull ConstraintLayout layoutCenter, @NonNull ConstraintLayout layoutStatus,
      @NonNull LinearLayout layoutTopStatus, @NonNull ConstraintLayout layoutViewer,
      @NonNull TextViewCustom tvCategoryName, @NonNull TextViewCustom tvStatusLayoutViewer,
      @NonNull TextViewCustom tvTitle, @NonNull ConstraintLayout viewContentId,
      @NonNull ConstraintLayout viewMandatory) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.bgMandatory = bgMandatory;
    this.btnNavigationBack = btnNavigationBack;
    this.contentIdTextView = contentIdTextView;
    this.contentMandatory = contentMandatory;
    this.icLayoutStatus = icLayoutStatus;
    this.icLayoutViewer = icLayoutViewer;
    this.imgBackground = imgBackground;
    this.imgCenterLayoutCenter = imgCenterLayoutCenter;
    this.imgHeader = imgHeader;
    this.layoutCenter = layoutCenter;
    this.layoutStatus = layoutStatus;
    this.layoutTopStatus = layoutTopStatus;
    this.layoutViewer = layoutViewer;
    this.tvCategoryName = tvCategoryName;
    this.tvStatusLayoutViewer = tvStatusLayoutViewer;
    this.tvTitle = tvTitle;
    this.viewContentId = viewContentId;
    this.viewMandatory = viewMandatory;
  }

  /**
   * Each call returns the same root object, and the ConstraintLayout return type lets callers use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and the new root
   * is left unattached.
   */
  @NonNull
  public static VhDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater make layout params that suit
    // parent, while the actual add is left to the explicit step below.
    View root = inflater.inflate(R.layout.vh_detail_header_picture, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception comes after the root
    // may already sit in parent.
    return bind(root);
  }

  /**
   * Walks the required children one by one, storing each id in id before its lookup, so a failed
   * lookup leaves the offending id there for the error message.
   */
  @NonNull
  public static VhDetailHeaderPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A normal pass ends at the return inside this labeled block, so the code after the block is
    // reached only through a break.
    missingId: {
      // The order of these lookups decides the message: if tv_title and view_mandatory are both
      // absent, the exception names tv_title because it is checked first.
      id = R.id.bg_contentId;
      // findChildViewById gives null when no view with this id is found under rootView, and its
      // generic result is assigned straight to the declared type. A view of another class carrying
      // this id therefore fails at this assignment with ClassCastException.
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

      id = R.id.bg_mandatory;
      ShapeableImageView bgMandatory = ViewBindings.findChildViewById(rootView, id);
      if (bgMandatory == null) {
        break missingId;
      }

      id = R.id.btnNavigationBack;
      ImageView btnNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigationBack == null) {
        break missingId;
      }

      id = R.id.contentIdTextView;
      TextViewCustom contentIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentIdTextView == null) {
        break missingId;
      }

      id = R.id.content_mandatory;
      TextViewCustom contentMandatory = ViewBindings.findChildViewById(rootView, id);
      if (contentMandatory == null) {
        break missingId;
      }

      id = R.id.ic_layout_status;
      ImageView icLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (icLayoutStatus == null) {
        break missingId;
      }

      id = R.id.ic_layout_viewer;
      ImageView icLayoutViewer = ViewBindings.findChildViewById(rootView, id);
      if (icLayoutViewer == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_center_layoutCenter;
      ImageView imgCenterLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLayoutCenter == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_top_status;
      LinearLayout layoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopStatus == null) {
        break missingId;
      }

      id = R.id.layout_viewer;
      ConstraintLayout layoutViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewer == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_status_layout_viewer;
      TextViewCustom tvStatusLayoutViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLayoutViewer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_contentId;
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      id = R.id.view_mandatory;
      ConstraintLayout viewMandatory = ViewBindings.findChildViewById(rootView, id);
      if (viewMandatory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is only caught here, after all nineteen lookups, and
      // fails with ClassCastException rather than a missing-id error.
      return new VhDetailHeaderPictureBinding((ConstraintLayout) rootView, bgContentId,
          bgMandatory, btnNavigationBack, contentIdTextView, contentMandatory, icLayoutStatus,
          icLayoutViewer, imgBackground, imgCenterLayoutCenter, imgHeader, layoutCenter,
          layoutStatus, layoutTopStatus, layoutViewer, tvCategoryName, tvStatusLayoutViewer,
          tvTitle, viewContentId, viewMandatory);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a readable package:type/entry name, and throws Resources.NotFoundException if
    // rootView's resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind on a missing child, so no caller ever holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
