/*
 * Wraps the vh_external_traning_item layout, rooted in a LinearLayout, as typed view fields plus
 * two nested bindings for the included layouts at layout_time and layout_type. inflate creates the
 * tree without attaching it first and passes the root to bind. bind checks the children one by
 * one, wraps the two included roots through their own binding classes, and constructs the object
 * only when nothing is missing. The first absent id aborts binding with a NullPointerException
 * that names it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhExternalTraningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ShapeableImageView imgItemBackground;

  /**
   * Refers to the root view itself, not to a separate child, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutPicture;

  /**
   * A binding of the included layout rather than a View; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewLayoutInfoBinding layoutTime;

  @NonNull
  public final ViewLayoutTypeBinding layoutType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPercentStatus;

  @NonNull
  public final TextViewCustom tvPercentStatusLabel;

  private VhExternalTraningItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItem, @NonNull ShapeableImageView imgItemBackground,
      @NonNull LinearLayout layoutCard, @NonNull ConstraintLayout layoutDetail,
      @NonNull ConstraintLayout layoutPicture, @NonNull ViewLayoutInfoBinding layoutTime,
      @NonNull ViewLayoutTypeBinding layoutType, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPercentStatus,
      @NonNull TextViewCustom tvPercentStatusLabel) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.layoutCard = layoutCard;
    this.layoutDetail = layoutDetail;
    this.layoutPicture = layoutPicture;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvPercentStatus = tvPercentStatus;
    this.tvPercentStatusLabel = tvPercentStatusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTraningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTraningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root instead of parent, which bind needs.
    // The root is added to parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_external_traning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTraningItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first lookup that returns null, with id still holding the
    // id just searched.
    missingId: {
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

      // No lookup is needed for layoutCard because it is the root. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layout_time;
      // The included layout is found as a plain View first, so a missing include is reported by
      // its own id before its contents are bound.
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      // Child views inside the include are resolved by ViewLayoutInfoBinding.bind, not by this
      // method.
      ViewLayoutInfoBinding binding_layoutTime = ViewLayoutInfoBinding.bind(layoutTime);

      id = R.id.layout_type;
      View layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }
      ViewLayoutTypeBinding binding_layoutType = ViewLayoutTypeBinding.bind(layoutType);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_PercentStatus;
      TextViewCustom tvPercentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentStatus == null) {
        break missingId;
      }

      id = R.id.tv_PercentStatusLabel;
      TextViewCustom tvPercentStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentStatusLabel == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside layoutCard, so both fields hold the same
      // object.
      return new VhExternalTraningItemBinding((LinearLayout) rootView, imgItem, imgItemBackground,
          layoutCard, layoutDetail, layoutPicture, binding_layoutTime, binding_layoutType,
          progressBar, tvName, tvPercentStatus, tvPercentStatusLabel);
    }
    // Example: if progressBar is missing, every earlier lookup succeeded, id equals
    // R.id.progressBar, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
