/*
 * Holds typed references to the views of the view_card_learning_material_list layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id, throws a
 * NullPointerException naming the first id it cannot find, and on success passes every reference
 * to the private constructor, which stores them in final fields. The root must be a
 * ConstraintLayout, because bind casts it to that type and getRoot returns it. An instance holds
 * no other state and does not change after construction.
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

public final class ViewCardLearningMaterialListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Every public field
   * below is a descendant of it found by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name matches its layout id exactly, including the capitalised BtnAddNewPlaylist,
   * because bind fetches each one through the R.id constant of the same name.
   */
  @NonNull
  public final LinearLayout BtnAddNewPlaylist;

  @NonNull
  public final ImageView icBtnAddNewPlaylist;

  @NonNull
  public final ImageView icTimeLayoutTime;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ShapeableImageView imgItemBackground;

  @NonNull
  public final ImageView imgLayoutCircle;

  @NonNull
  public final ShapeableImageView imgProvider;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutItemTag;

  /**
   * Typed as TextViewCustom. The generic lookup in bind casts to this type at the assignment, so a
   * view of another class under layoutItemTagSeeMore throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TextViewCustom layoutItemTagSeeMore;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final ConstraintLayout layoutPicture;

  @NonNull
  public final LinearLayout layoutProvider;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextViewCustom tvBtnAddNewPlaylist;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNoPermission;

  @NonNull
  public final TextViewCustom tvProviderName;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTimeLayoutTime;

  /**
   * Private so that instances come only from bind, which has already rejected every null before
   * this runs. The parameter order must match the argument list of the call at the end of bind,
   * since many parameters share a type and a swap would still compile.
   */
  private ViewCardLearningMaterialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout BtnAddNewPlaylist, @NonNull ImageView icBtnAddNewPlaylist,
      @NonNull ImageView icTimeLayoutTime, @NonNull ImageView imgItem,
      @NonNull ShapeableImageView imgItemBackground, @NonNull ImageView imgLayoutCircle,
      @NonNull ShapeableImageView imgProvider, @NonNull LinearLayout layoutCircle,
      @NonNull ConstraintLayout layoutDetail, @NonNull LinearLayout layoutItemTag,
      @NonNull TextViewCustom layoutItemTagSeeMore, @NonNull ConstraintLayout layoutNoPermission,
      @NonNull ConstraintLayout layoutPicture, @NonNull LinearLayout layoutProvider,
      @NonNull ConstraintLayout layoutTag, @NonNull LinearLayout layoutTime,
      @NonNull TextViewCustom tvBtnAddNewPlaylist, @NonNull TextViewCustom tvDuration,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNoPermission,
      @NonNull TextViewCustom tvProviderName, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvTimeLayoutTime) {
    this.rootView = rootView;
    this.BtnAddNewPlaylist = BtnAddNewPlaylist;
    this.icBtnAddNewPlaylist = icBtnAddNewPlaylist;
    this.icTimeLayoutTime = icTimeLayoutTime;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.imgLayoutCircle = imgLayoutCircle;
    this.imgProvider = imgProvider;
    this.layoutCircle = layoutCircle;
    this.layoutDetail = layoutDetail;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTagSeeMore = layoutItemTagSeeMore;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPicture = layoutPicture;
    this.layoutProvider = layoutProvider;
    this.layoutTag = layoutTag;
    this.layoutTime = layoutTime;
    this.tvBtnAddNewPlaylist = tvBtnAddNewPlaylist;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNoPermission = tvNoPermission;
    this.tvProviderName = tvProviderName;
    this.tvStatus = tvStatus;
    this.tvTimeLayoutTime = tvTimeLayoutTime;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's own
   * class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static ViewCardLearningMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLearningMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root itself rather than
    // parent, which is what bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_card_learning_material_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 23 ids in a fixed order and stops at the first one missing, so later ids are never
   * looked up once one fails.
   */
  @NonNull
  public static ViewCardLearningMaterialListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // break missingId skips the return at the end of the block and continues after the block, so
    // the code after the block runs only for a missing view. Reusing the name missingId for a
    // String there is legal because labels and variables are separate namespaces.
    missingId: {
      id = R.id.BtnAddNewPlaylist;
      // findChildViewById searches the descendants of rootView, not rootView itself. If
      // BtnAddNewPlaylist is absent, id still equals R.id.BtnAddNewPlaylist at the break, and that
      // id is the one reported.
      LinearLayout BtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.icBtnAddNewPlaylist;
      ImageView icBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.icTimeLayoutTime;
      ImageView icTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (icTimeLayoutTime == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemBackground;
      ShapeableImageView imgItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBackground == null) {
        break missingId;
      }

      id = R.id.imgLayoutCircle;
      ImageView imgLayoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutCircle == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ShapeableImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      LinearLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      LinearLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutItemTagSeeMore;
      TextViewCustom layoutItemTagSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTagSeeMore == null) {
        break missingId;
      }

      id = R.id.layoutNoPermission;
      ConstraintLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layoutProvider;
      LinearLayout layoutProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvider == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tvBtnAddNewPlaylist;
      TextViewCustom tvBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoPermission;
      TextViewCustom tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextViewCustom tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLayoutTime;
      TextViewCustom tvTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLayoutTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other class throws
      // ClassCastException here, after all 23 lookups have succeeded.
      return new ViewCardLearningMaterialListBinding((ConstraintLayout) rootView, BtnAddNewPlaylist,
          icBtnAddNewPlaylist, icTimeLayoutTime, imgItem, imgItemBackground, imgLayoutCircle,
          imgProvider, layoutCircle, layoutDetail, layoutItemTag, layoutItemTagSeeMore,
          layoutNoPermission, layoutPicture, layoutProvider, layoutTag, layoutTime,
          tvBtnAddNewPlaylist, tvDuration, tvName, tvNoPermission, tvProviderName, tvStatus,
          tvTimeLayoutTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tvStatus, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
