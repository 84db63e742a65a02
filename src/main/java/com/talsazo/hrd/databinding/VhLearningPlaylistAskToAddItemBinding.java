/*
 * Binds the vh_learning_playlist_ask_to_add_item layout: a ConstraintLayout root with three image
 * views, a card, a type row and three text views. inflate builds the tree and passes its root to
 * bind, which looks up all eight children by id in a fixed order and fails on the first absent
 * one. The resulting instance exposes every child as a public final field next to getRoot, so
 * callers set text and images through the fields.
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

public final class VhLearningPlaylistAskToAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDelete;

  /**
   * Field names drop the underscores of their ids, e.g. icTypeLayoutType comes from
   * icType_LayoutType and imgItem from img_item.
   */
  @NonNull
  public final ImageView icTypeLayoutType;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextViewCustom tvNameContent;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTypeLayoutType;

  private VhLearningPlaylistAskToAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDelete, @NonNull ImageView icTypeLayoutType,
      @NonNull ImageView imgItem, @NonNull CardView layoutImage,
      @NonNull LinearLayout layoutType, @NonNull TextViewCustom tvNameContent,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvTypeLayoutType) {
    this.rootView = rootView;
    this.icDelete = icDelete;
    this.icTypeLayoutType = icTypeLayoutType;
    this.imgItem = imgItem;
    this.layoutImage = layoutImage;
    this.layoutType = layoutType;
    this.tvNameContent = tvNameContent;
    this.tvStatus = tvStatus;
    this.tvTypeLayoutType = tvTypeLayoutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningPlaylistAskToAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningPlaylistAskToAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root for bind; passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_learning_playlist_ask_to_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningPlaylistAskToAddItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; each failed lookup breaks out with id still set to that view,
    // e.g. if icDelete and icType_LayoutType are found but img_item is not, the exception names
    // img_item and the later five are never searched.
    int id;
    missingId: {
      id = R.id.icDelete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.icType_LayoutType;
      ImageView icTypeLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (icTypeLayoutType == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextViewCustom tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType_LayoutType;
      TextViewCustom tvTypeLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLayoutType == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view; the argument order must match the
      // constructor's parameter list, since several parameters share a type and a swap would still
      // compile.
      return new VhLearningPlaylistAskToAddItemBinding((ConstraintLayout) rootView, icDelete,
          icTypeLayoutType, imgItem, layoutImage, layoutType, tvNameContent, tvStatus,
          tvTypeLayoutType);
    }
    // Runs only after a break, turning the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
