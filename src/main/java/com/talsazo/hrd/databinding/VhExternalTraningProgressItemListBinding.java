/*
 * Gives typed access to the views of vh_external_traning_progress_item_list, a LinearLayout-rooted
 * row with images, a progress bar, three texts and two included layouts that get their own binding
 * objects. Creation always goes through bind, either directly on an existing view or via inflate.
 * bind resolves children in a fixed order, delegates the included layouts to ViewLayoutInfoBinding
 * and ViewLayoutTypeBinding, and only then calls the private constructor. A missing view stops
 * binding with an exception naming its id.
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

public final class VhExternalTraningProgressItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ShapeableImageView imgItemBackground;

  /**
   * Holds the root LinearLayout again under this name; bind assigns it from rootView without
   * searching.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutPicture;

  /**
   * Nested binding for the view found at layout_time; its inner views are reached through it.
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

  private VhExternalTraningProgressItemListBinding(@NonNull LinearLayout rootView,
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
  public static VhExternalTraningProgressItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTraningProgressItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row root, which bind requires, while still
    // using parent for layout params. The manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_external_traning_progress_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTraningProgressItemListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order imgItem, imgItemBackground, layout_detail, layout_picture,
    // layout_time, layout_type, progressBar, tvName, tv_PercentStatus, tv_PercentStatusLabel. Only
    // the first missing one is reported, because the block exits there.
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

      // A non-LinearLayout root fails here with ClassCastException once the two image lookups have
      // succeeded.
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
      // Found as a plain View so that its absence is reported by layout_time's id. Its children
      // are then bound by ViewLayoutInfoBinding.bind.
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      ViewLayoutInfoBinding binding_layoutTime = ViewLayoutInfoBinding.bind(layoutTime);

      id = R.id.layout_type;
      View layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }
      // Same pattern for layout_type, delegated to ViewLayoutTypeBinding.bind.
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

      // Reached only when all ten lookups returned non-null views.
      return new VhExternalTraningProgressItemListBinding((LinearLayout) rootView, imgItem,
          imgItemBackground, layoutCard, layoutDetail, layoutPicture, binding_layoutTime,
          binding_layoutType, progressBar, tvName, tvPercentStatus, tvPercentStatusLabel);
    }
    // With tv_PercentStatusLabel absent, for instance, id holds R.id.tv_PercentStatusLabel and
    // getResourceName yields a name ending in id/tv_PercentStatusLabel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
