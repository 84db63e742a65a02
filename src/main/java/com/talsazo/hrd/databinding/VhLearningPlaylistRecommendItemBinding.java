/*
 * Wraps the vh_learning_playlist_recommend_item layout: two text views used as accept and decline
 * buttons, three images, an image card, a type row and two labels. Both inflate methods produce
 * the root view and then rely on bind. bind finds the nine children by id and passes them to the
 * private constructor, so every public field of a returned binding is set. If any id is missing
 * from the layout, bind throws a NullPointerException that names that id.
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

public final class VhLearningPlaylistRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnAccept;

  @NonNull
  public final TextViewCustom btnDecline;

  @NonNull
  public final ImageView icDoc;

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
  public final TextViewCustom tvTypeLayoutType;

  private VhLearningPlaylistRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnAccept, @NonNull TextViewCustom btnDecline,
      @NonNull ImageView icDoc, @NonNull ImageView icTypeLayoutType, @NonNull ImageView imgItem,
      @NonNull CardView layoutImage, @NonNull LinearLayout layoutType,
      @NonNull TextViewCustom tvNameContent, @NonNull TextViewCustom tvTypeLayoutType) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.icDoc = icDoc;
    this.icTypeLayoutType = icTypeLayoutType;
    this.imgItem = imgItem;
    this.layoutImage = layoutImage;
    this.layoutType = layoutType;
    this.tvNameContent = tvNameContent;
    this.tvTypeLayoutType = tvTypeLayoutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningPlaylistRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against a container, and the
    // result is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningPlaylistRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the call yields this layout's root
    // rather than the parent, which bind needs. The parent is attached by hand afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_learning_playlist_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningPlaylistRecommendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks go from btnAccept to tvTypeLayoutType, and the block is left at the first null.
      // For example, with icDoc and layoutType both absent, only icDoc is reported.
      id = R.id.btnAccept;
      TextViewCustom btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      TextViewCustom btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.icDoc;
      ImageView icDoc = ViewBindings.findChildViewById(rootView, id);
      if (icDoc == null) {
        break missingId;
      }

      id = R.id.icTypeLayoutType;
      ImageView icTypeLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (icTypeLayoutType == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      // findChildViewById is generic, so a view with this id that is not a CardView fails here
      // with ClassCastException rather than with the missing-id exception.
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

      id = R.id.tvTypeLayoutType;
      TextViewCustom tvTypeLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLayoutType == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new VhLearningPlaylistRecommendItemBinding((ConstraintLayout) rootView, btnAccept,
          btnDecline, icDoc, icTypeLayoutType, imgItem, layoutImage, layoutType, tvNameContent,
          tvTypeLayoutType);
    }
    // id still holds the value of the failed lookup, so the resource name in the message is the
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
