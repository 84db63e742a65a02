/*
 * Binds the vh_learning_playlist_home_item layout: a ConstraintLayout root with content and
 * notification icons, a circular creator image, the item image in a card, a creator row and three
 * text views. inflate builds the tree and hands its root to bind, which resolves all nine children
 * by id in order and stops at the first missing one. The returned instance keeps each child in a
 * public final field, so adapters reach them without further lookups.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhLearningPlaylistHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icContent;

  @NonNull
  public final ImageView icNotification;

  /**
   * A CircleImageView rather than a plain ImageView, so the view under img_CreateBy must be of
   * that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgCreateBy;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutCreateBy;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextViewCustom tvContent;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNameCreateBy;

  private VhLearningPlaylistHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icContent, @NonNull ImageView icNotification,
      @NonNull CircleImageView imgCreateBy, @NonNull ImageView imgItem,
      @NonNull LinearLayout layoutCreateBy, @NonNull CardView layoutImage,
      @NonNull TextViewCustom tvContent, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNameCreateBy) {
    this.rootView = rootView;
    this.icContent = icContent;
    this.icNotification = icNotification;
    this.imgCreateBy = imgCreateBy;
    this.imgItem = imgItem;
    this.layoutCreateBy = layoutCreateBy;
    this.layoutImage = layoutImage;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNameCreateBy = tvNameCreateBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningPlaylistHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningPlaylistHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means root is the item's own root view, which bind casts to
    // ConstraintLayout; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.vh_learning_playlist_home_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningPlaylistHomeItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the first missing view;
    // e.g. with all views present except tvContent, the message names tvContent and tvName and
    // tvNameCreateBy are never looked up.
    int id;
    missingId: {
      id = R.id.icContent;
      ImageView icContent = ViewBindings.findChildViewById(rootView, id);
      if (icContent == null) {
        break missingId;
      }

      id = R.id.icNotification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.img_CreateBy;
      CircleImageView imgCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateBy == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutCreateBy;
      LinearLayout layoutCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateBy == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextViewCustom tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameCreateBy;
      TextViewCustom tvNameCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCreateBy == null) {
        break missingId;
      }

      // All nine views were found; several arguments share ImageView or TextViewCustom types, so
      // their order must follow the constructor's parameters.
      return new VhLearningPlaylistHomeItemBinding((ConstraintLayout) rootView, icContent,
          icNotification, imgCreateBy, imgItem, layoutCreateBy, layoutImage, tvContent, tvName,
          tvNameCreateBy);
    }
    // Converts the leftover id to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
