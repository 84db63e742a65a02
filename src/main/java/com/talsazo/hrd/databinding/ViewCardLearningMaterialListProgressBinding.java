/*
 * Holds typed references to the views of the view_card_learning_material_list_progress layout,
 * including a nested ViewLayoutProgressBinding for its layoutProgress child. The inflate overloads
 * create the tree from that layout and pass its root to bind. bind checks each required id in turn
 * and throws a NullPointerException naming the first one absent; otherwise it hands all references
 * to the private constructor. The root must be a LinearLayout, because it is both what getRoot
 * returns and the value of the layoutCard field.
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

public final class ViewCardLearningMaterialListProgressBinding implements ViewBinding {
  /**
   * After bind, this field and layoutCard refer to the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icTimeLayoutTime;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ShapeableImageView imgItemBackground;

  @NonNull
  public final ImageView imgLayoutCircle;

  /**
   * Not looked up by id. bind assigns the root itself here, because findChildViewById never
   * matches the view it starts from.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final ConstraintLayout layoutPicture;

  /**
   * Holds a binding for a nested layout rather than a single view. The views inside that layout
   * are reached through its own fields, and its root view through its getRoot.
   */
  @NonNull
  public final ViewLayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNoPermission;

  @NonNull
  public final TextViewCustom tvTimeLayoutTime;

  /**
   * Reached only from bind, after every argument has passed its null check. The argument order
   * there must follow this parameter list.
   */
  private ViewCardLearningMaterialListProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icTimeLayoutTime, @NonNull ImageView imgItem,
      @NonNull ShapeableImageView imgItemBackground, @NonNull ImageView imgLayoutCircle,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutCircle,
      @NonNull ConstraintLayout layoutDetail, @NonNull ConstraintLayout layoutNoPermission,
      @NonNull ConstraintLayout layoutPicture, @NonNull ViewLayoutProgressBinding layoutProgress,
      @NonNull LinearLayout layoutTime, @NonNull TextViewCustom tvDuration,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNoPermission,
      @NonNull TextViewCustom tvTimeLayoutTime) {
    this.rootView = rootView;
    this.icTimeLayoutTime = icTimeLayoutTime;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.imgLayoutCircle = imgLayoutCircle;
    this.layoutCard = layoutCard;
    this.layoutCircle = layoutCircle;
    this.layoutDetail = layoutDetail;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPicture = layoutPicture;
    this.layoutProgress = layoutProgress;
    this.layoutTime = layoutTime;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNoPermission = tvNoPermission;
    this.tvTimeLayoutTime = tvTimeLayoutTime;
  }

  /**
   * Returns the same object as layoutCard, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root to a container
   * later.
   */
  @NonNull
  public static ViewCardLearningMaterialListProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLearningMaterialListProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the card root rather than parent.
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_card_learning_material_list_progress, parent, false);
    // A true attachToParent with a null parent fails at addView. The view is attached before bind
    // validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLearningMaterialListProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the id that
    // was not found.
    missingId: {
      // For example, if icTimeLayoutTime is absent, the first break fires and the message names
      // icTimeLayoutTime, while the remaining ids go unchecked.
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

      // Cast from rootView with no id lookup, so it can never reach the missing-view path. If the
      // root is not a LinearLayout, ClassCastException is thrown here, before the remaining
      // lookups run.
      LinearLayout layoutCard = (LinearLayout) rootView;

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

      id = R.id.layoutProgress;
      // Fetched as a plain View because only its presence is checked here. Its contents are bound
      // by ViewLayoutProgressBinding.bind.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. If that call
      // throws, the exception propagates unchanged and is not turned into this method's missing-id
      // message.
      ViewLayoutProgressBinding binding_layoutProgress = ViewLayoutProgressBinding.bind(layoutProgress);

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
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

      id = R.id.tvTimeLayoutTime;
      TextViewCustom tvTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLayoutTime == null) {
        break missingId;
      }

      return new ViewCardLearningMaterialListProgressBinding((LinearLayout) rootView,
          icTimeLayoutTime, imgItem, imgItemBackground, imgLayoutCircle, layoutCard, layoutCircle,
          layoutDetail, layoutNoPermission, layoutPicture, binding_layoutProgress, layoutTime,
          tvDuration, tvName, tvNoPermission, tvTimeLayoutTime);
    }
    // Resolves the failing id to its resource name for the message. Only the first missing id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
