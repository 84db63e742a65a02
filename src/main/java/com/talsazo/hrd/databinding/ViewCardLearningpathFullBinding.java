/*
 * Holds typed references to the views of the view_card_learningpath_full layout, whose root is a
 * CardView. inflate builds the tree and calls bind, which fetches the required children in a fixed
 * order and throws a NullPointerException naming the first missing id; otherwise it passes
 * everything to the private constructor. The root is stored twice: as the private rootView
 * returned by getRoot and as the public layoutCard. Field for field, the class matches
 * ViewCardLearningpathHalfBinding, differing only in the layout resource it inflates.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardLearningpathFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  @NonNull
  public final ImageView iconViews;

  @NonNull
  public final ImageView imgItem;

  /**
   * Same object as the root. bind takes it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextViewCustom tvContentPeriod;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvType;

  @NonNull
  public final TextViewCustom tvViews;

  /**
   * Private; bind is its only caller and supplies the arguments in this exact order.
   */
  private ViewCardLearningpathFullBinding(@NonNull CardView rootView,
      @NonNull ImageView iconContentPeriod, @NonNull ImageView iconViews,
      @NonNull ImageView imgItem, @NonNull CardView layoutCard, @NonNull LinearLayout layoutDate,
      @NonNull RelativeLayout layoutStatus, @NonNull TextViewCustom tvContentPeriod,
      @NonNull TextViewCustom tvDateStart, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvType, @NonNull TextViewCustom tvViews) {
    this.rootView = rootView;
    this.iconContentPeriod = iconContentPeriod;
    this.iconViews = iconViews;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.tvContentPeriod = tvContentPeriod;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLearningpathFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLearningpathFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the CardView root, not parent.
    View root = inflater.inflate(R.layout.view_card_learningpath_full, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLearningpathFullBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block with id unchanged, and the code after the block
    // builds the error from that id.
    missingId: {
      // findChildViewById skips rootView itself and searches its descendants. A null result here
      // sends iconContentPeriod's id to the error path.
      id = R.id.iconContentPeriod;
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.iconViews;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // Assigned from the root without a null check, because bind's rootView parameter is required
      // to be non-null. A non-CardView root throws ClassCastException at this cast.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvContentPeriod;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only when all nine id lookups have found their views.
      return new ViewCardLearningpathFullBinding((CardView) rootView, iconContentPeriod, iconViews,
          imgItem, layoutCard, layoutDate, layoutStatus, tvContentPeriod, tvDateStart, tvName,
          tvType, tvViews);
    }
    // The thrown message ends with the resource name of the first id not found, for example one
    // ending in id/tvDateStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
