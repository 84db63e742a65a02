/*
 * Inflates or wraps the learning-material card layout and holds typed references to twenty child
 * views found by resource id, plus its CardView root. Unlike the other card bindings, no field
 * aliases the root: the two CardView fields, cardViewImgProvider and layoutImage, are both found
 * by id. The inflate overloads create the tree and call bind. bind checks each id in a fixed order
 * and builds the binding only when all twenty are present, otherwise throwing with the first
 * missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardLearningMaterialHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it reaches the constructor from the cast at the end of bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A separate card found below the root. findChildViewById searches the root's children, so an id
   * set on the root itself would not match.
   */
  @NonNull
  public final CardView cardViewImgProvider;

  @NonNull
  public final ImageView icTimeLayoutTime;

  @NonNull
  public final ImageView imgCreator;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgLayoutCircle;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutCreator;

  /**
   * Declared as CardView, so the view with this id must be a card. Another class fails the
   * assignment with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutItemTag;

  @NonNull
  public final LinearLayout layoutItemTagSeeMore;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextViewCustom tvCreatorName;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProviderName;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTimeLayoutTime;

  /**
   * Many parameters share a type, so swapping two ImageView or LinearLayout arguments still
   * compiles. The order must match the field assignments below.
   */
  private ViewCardLearningMaterialHomeBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewImgProvider, @NonNull ImageView icTimeLayoutTime,
      @NonNull ImageView imgCreator, @NonNull ImageView imgItem,
      @NonNull ImageView imgLayoutCircle, @NonNull ImageView imgProvider,
      @NonNull LinearLayout layoutCircle, @NonNull LinearLayout layoutCreator,
      @NonNull CardView layoutImage, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutItemTag, @NonNull LinearLayout layoutItemTagSeeMore,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout layoutTime,
      @NonNull TextViewCustom tvCreatorName, @NonNull TextViewCustom tvDuration,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProviderName,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvTimeLayoutTime) {
    this.rootView = rootView;
    this.cardViewImgProvider = cardViewImgProvider;
    this.icTimeLayoutTime = icTimeLayoutTime;
    this.imgCreator = imgCreator;
    this.imgItem = imgItem;
    this.imgLayoutCircle = imgLayoutCircle;
    this.imgProvider = imgProvider;
    this.layoutCircle = layoutCircle;
    this.layoutCreator = layoutCreator;
    this.layoutImage = layoutImage;
    this.layoutItem = layoutItem;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTagSeeMore = layoutItemTagSeeMore;
    this.layoutTag = layoutTag;
    this.layoutTime = layoutTime;
    this.tvCreatorName = tvCreatorName;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvStatus = tvStatus;
    this.tvTimeLayoutTime = tvTimeLayoutTime;
  }

  /**
   * Covariant return, so callers get the CardView without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLearningMaterialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLearningMaterialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_card_learning_material_home, parent, false);
    if (attachToParent) {
      // Adds the card as parent's last child; this line requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No root cast happens until the return, so a non-card root passes all twenty lookups and only
   * then throws ClassCastException.
   */
  @NonNull
  public static ViewCardLearningMaterialHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the message names the earliest.
      // With both layout_tag and tv_status absent, the break at layout_tag fires and tv_status is
      // never looked up.
      id = R.id.card_view_img_provider;
      CardView cardViewImgProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgProvider == null) {
        break missingId;
      }

      id = R.id.ic_time_layout_time;
      ImageView icTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (icTimeLayoutTime == null) {
        break missingId;
      }

      id = R.id.img_creator;
      ImageView imgCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgCreator == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_layout_circle;
      ImageView imgLayoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutCircle == null) {
        break missingId;
      }

      id = R.id.img_provider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.layout_circle;
      LinearLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layout_creator;
      LinearLayout layoutCreator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreator == null) {
        break missingId;
      }

      id = R.id.layout_image;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      LinearLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layout_item_tag_see_more;
      LinearLayout layoutItemTagSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTagSeeMore == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextViewCustom tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Within this root, findChildViewById takes the first match in child order, searching
      // depth-first. If the card held two views with this id, the earlier one would be bound.
      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextViewCustom tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_layout_time;
      TextViewCustom tvTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLayoutTime == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast happens here.
      return new ViewCardLearningMaterialHomeBinding((CardView) rootView, cardViewImgProvider,
          icTimeLayoutTime, imgCreator, imgItem, imgLayoutCircle, imgProvider, layoutCircle,
          layoutCreator, layoutImage, layoutItem, layoutItemTag, layoutItemTagSeeMore, layoutTag,
          layoutTime, tvCreatorName, tvDuration, tvName, tvProviderName, tvStatus,
          tvTimeLayoutTime);
    }
    // getResourceName turns id into its package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
