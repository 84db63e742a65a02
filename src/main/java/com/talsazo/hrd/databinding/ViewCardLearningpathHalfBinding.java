/*
 * Holds typed references to the views of the view_card_learningpath_half layout. Its inflate
 * methods build that layout and delegate to bind. bind resolves nine children by id plus the
 * CardView root, and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find. getRoot and the layoutCard field return the same CardView, so either
 * can be used to attach or style the whole card.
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

public final class ViewCardLearningpathHalfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  @NonNull
  public final ImageView iconViews;

  @NonNull
  public final ImageView imgItem;

  /**
   * Aliases the root. It is never null once bind returns, because it is taken from rootView rather
   * than searched for.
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
   * Private; instances come only from bind, so every field is guaranteed non-null after
   * construction.
   */
  private ViewCardLearningpathHalfBinding(@NonNull CardView rootView,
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
  public static ViewCardLearningpathHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLearningpathHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so the result is the card root
    // itself. Attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.view_card_learningpath_half, parent, false);
    // Requires a non-null parent when true. The card is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLearningpathHalfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // The labeled block gives one shared error path: each missing view breaks out to it with id
    // set to the failing lookup.
    missingId: {
      // Lookups run top to bottom. If both iconContentPeriod and tvViews were missing, only
      // iconContentPeriod would be reported.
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

      // A cast of rootView, not a search. Passing a root of another class fails here with
      // ClassCastException instead of a missing-id error.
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

      // The same root object is passed twice, once as rootView and once as layoutCard.
      return new ViewCardLearningpathHalfBinding((CardView) rootView, iconContentPeriod, iconViews,
          imgItem, layoutCard, layoutDate, layoutStatus, tvContentPeriod, tvDateStart, tvName,
          tvType, tvViews);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which the next
    // line appends to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
