/*
 * Holds typed references to the child views of the view_card_survey_full layout, whose root is a
 * CardView that is also exposed as layoutCard. inflate creates the view tree and hands it to bind.
 * bind resolves each required id in order, takes layoutCard from the root itself instead of
 * searching for it, and returns a binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCardSurveyFullBinding implements ViewBinding {
  /**
   * Same object as layoutCard; both hold the CardView passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  /**
   * Typed as the circle image view class from the de.hdodenhof library, so the view with id
   * img_content_provider must be of that class.
   */
  @NonNull
  public final CircleImageView imgContentProvider;

  @NonNull
  public final ImageView imgSurvey;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutSurveyTop;

  @NonNull
  public final TextViewCustom tvCategoryName;

  @NonNull
  public final TextViewCustom tvContentPeriod;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSurveyType;

  /**
   * Private, so only bind creates instances; it stores the references it is given.
   */
  private ViewCardSurveyFullBinding(@NonNull CardView rootView,
      @NonNull ImageView iconContentPeriod, @NonNull CircleImageView imgContentProvider,
      @NonNull ImageView imgSurvey, @NonNull CardView layoutCard, @NonNull LinearLayout layoutDate,
      @NonNull RelativeLayout layoutSurveyTop, @NonNull TextViewCustom tvCategoryName,
      @NonNull TextViewCustom tvContentPeriod, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvSurveyType) {
    this.rootView = rootView;
    this.iconContentPeriod = iconContentPeriod;
    this.imgContentProvider = imgContentProvider;
    this.imgSurvey = imgSurvey;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutSurveyTop = layoutSurveyTop;
    this.tvCategoryName = tvCategoryName;
    this.tvContentPeriod = tvContentPeriod;
    this.tvContentProvider = tvContentProvider;
    this.tvName = tvName;
    this.tvSurveyType = tvSurveyType;
  }

  /**
   * Exposes the root with its concrete CardView type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSurveyFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSurveyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the optional addView below does it, and parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.view_card_survey_full, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, or the casts to CardView below throw ClassCastException; ids are
   * checked in the order written and the first miss ends the search.
   */
  @NonNull
  public static ViewCardSurveyFullBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break here jumps to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.icon_content_period;
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.img_content_provider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.img_survey;
      ImageView imgSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgSurvey == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no missing-view check for layoutCard
      // and id is not changed.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_survey_top;
      RelativeLayout layoutSurveyTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurveyTop == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_content_period;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_survey_type;
      TextViewCustom tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutCard.
      return new ViewCardSurveyFullBinding((CardView) rootView, iconContentPeriod,
          imgContentProvider, imgSurvey, layoutCard, layoutDate, layoutSurveyTop, tvCategoryName,
          tvContentPeriod, tvContentProvider, tvName, tvSurveyType);
    }
    // Turns the failed id into its resource name, e.g. a missing tv_survey_type view gives a name
    // ending in id/tv_survey_type.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
