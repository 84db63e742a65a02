/*
 * Binds the full-width course card: a CardView root holding icons, an item image, date, review and
 * status sections, a rating bar and several text views. inflate creates the view tree and passes
 * its root to bind. bind looks up fourteen descendant views in a fixed order and reuses the root
 * as the fifteenth field, layoutCard. An instance exists only when every lookup succeeds;
 * otherwise bind throws before the constructor runs, and no partial binding escapes.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardCourseFullBinding implements ViewBinding {
  /**
   * The same CardView as layoutCard; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  @NonNull
  public final ImageView iconViews;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Typed as RelativeLayout here, while the half-width course card types its layoutReview as
   * LinearLayout. Code that handles both cards therefore cannot treat this field as one shared
   * type.
   */
  @NonNull
  public final RelativeLayout layoutReview;

  @NonNull
  public final LinearLayout layoutReviewDisable;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextViewCustom tvContentPeriod;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvReview;

  @NonNull
  public final TextViewCustom tvReviewDisable;

  @NonNull
  public final TextViewCustom tvType;

  @NonNull
  public final TextViewCustom tvViews;

  /**
   * Private, so the only way to get an instance is bind, which supplies every argument only after
   * it has found the view.
   */
  private ViewCardCourseFullBinding(@NonNull CardView rootView,
      @NonNull ImageView iconContentPeriod, @NonNull ImageView iconViews,
      @NonNull ImageView imgItem, @NonNull CardView layoutCard, @NonNull LinearLayout layoutDate,
      @NonNull RelativeLayout layoutReview, @NonNull LinearLayout layoutReviewDisable,
      @NonNull RelativeLayout layoutStatus, @NonNull RatingBar ratingBar,
      @NonNull TextViewCustom tvContentPeriod, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvReview, @NonNull TextViewCustom tvReviewDisable,
      @NonNull TextViewCustom tvType, @NonNull TextViewCustom tvViews) {
    this.rootView = rootView;
    this.iconContentPeriod = iconContentPeriod;
    this.iconViews = iconViews;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutReview = layoutReview;
    this.layoutReviewDisable = layoutReviewDisable;
    this.layoutStatus = layoutStatus;
    this.ratingBar = ratingBar;
    this.tvContentPeriod = tvContentPeriod;
    this.tvName = tvName;
    this.tvReview = tvReview;
    this.tvReviewDisable = tvReviewDisable;
    this.tvType = tvType;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCourseFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no parent layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCourseFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater always returns the card root
    // that bind expects; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_course_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCourseFullBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block that acts as a single error exit: any break leaves id set to the view that
    // could not be found, and the code after the block reports it.
    missingId: {
      // Resource ids written in snake_case, such as icon_content_period, feed camelCase fields,
      // such as iconContentPeriod. The lookup goes by resource id, so renaming the field alone
      // changes nothing in the layout.
      id = R.id.icon_content_period;
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.icon_views;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // This is not a lookup: the card is the root, so this step never breaks out, but a
      // non-CardView root throws ClassCastException.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      RelativeLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutReviewDisable;
      LinearLayout layoutReviewDisable = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDisable == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The view is cast to RatingBar on assignment, so a layout that gives this id to another
      // widget type throws ClassCastException instead of reporting a missing id.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvContentPeriod;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextViewCustom tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvReviewDisable;
      TextViewCustom tvReviewDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDisable == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextViewCustom tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so getRoot and layoutCard return the same
      // CardView reference.
      return new ViewCardCourseFullBinding((CardView) rootView, iconContentPeriod, iconViews,
          imgItem, layoutCard, layoutDate, layoutReview, layoutReviewDisable, layoutStatus,
          ratingBar, tvContentPeriod, tvName, tvReview, tvReviewDisable, tvType, tvViews);
    }
    // Only a break reaches this point. getResourceName gives the package:type/entry form, so a
    // layout lacking tvViews produces a message ending in id/tvViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
