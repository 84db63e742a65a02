/*
 * Binds one inflated survey card layout to typed fields, so callers reach its image, text and
 * container views without looking up ids themselves. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind finds each required child by id and
 * then calls the private constructor. A caller that already holds an inflated root can call bind
 * directly. Every field is final and set once, and any missing child stops construction with an
 * exception rather than leaving a null field.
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

/**
 * Holds one reference per id in the layout. rootView and layoutCard are the same CardView object,
 * so either one reaches the card itself.
 */
public final class ViewCardSurveyHalfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  @NonNull
  public final CircleImageView imgContentProvider;

  @NonNull
  public final ImageView imgExam;

  @NonNull
  public final ImageView imgSurvey;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutContentProvider;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutIconTop;

  @NonNull
  public final RelativeLayout layoutStatus;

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

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewCardSurveyHalfBinding(@NonNull CardView rootView,
      @NonNull ImageView iconContentPeriod, @NonNull CircleImageView imgContentProvider,
      @NonNull ImageView imgExam, @NonNull ImageView imgSurvey, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutContentProvider, @NonNull LinearLayout layoutDate,
      @NonNull RelativeLayout layoutIconTop, @NonNull RelativeLayout layoutStatus,
      @NonNull RelativeLayout layoutSurveyTop, @NonNull TextViewCustom tvCategoryName,
      @NonNull TextViewCustom tvContentPeriod, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvSurveyType,
      @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.iconContentPeriod = iconContentPeriod;
    this.imgContentProvider = imgContentProvider;
    this.imgExam = imgExam;
    this.imgSurvey = imgSurvey;
    this.layoutCard = layoutCard;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutDate = layoutDate;
    this.layoutIconTop = layoutIconTop;
    this.layoutStatus = layoutStatus;
    this.layoutSurveyTop = layoutSurveyTop;
    this.tvCategoryName = tvCategoryName;
    this.tvContentPeriod = tvContentPeriod;
    this.tvContentProvider = tvContentProvider;
    this.tvName = tvName;
    this.tvSurveyType = tvSurveyType;
    this.tvType = tvType;
  }

  /**
   * Returns the CardView passed to bind. When inflate ran with attachToParent false, the caller
   * adds this view to a parent itself.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params generated
   * from a parent container.
   */
  @NonNull
  public static ViewCardSurveyHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSurveyHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes. Passing false keeps the inflater from attaching, so attachment happens in one
    // place below and the returned view is the layout root.
    View root = inflater.inflate(R.layout.view_card_survey_half, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardSurveyHalfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name whichever one is missing.
    int id;
    // Each lookup sets id first and breaks out of this block on the first null, so control reaches
    // the exception only with the id of the earliest missing view. For example, if img_exam is
    // absent after icon_content_period and img_content_provider were found, id still holds
    // R.id.img_exam when the block exits.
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

      id = R.id.img_exam;
      ImageView imgExam = ViewBindings.findChildViewById(rootView, id);
      if (imgExam == null) {
        break missingId;
      }

      id = R.id.img_survey;
      ImageView imgSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgSurvey == null) {
        break missingId;
      }

      // No lookup happens here, because the layout card is the root itself. The cast throws
      // ClassCastException when bind gets a root that is not a CardView, before the later ids are
      // checked.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layout_content_provider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_icon_top;
      RelativeLayout layoutIconTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconTop == null) {
        break missingId;
      }

      id = R.id.layout_status;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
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

      id = R.id.tv_type;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeeded. The root is cast again for the
      // private rootView field.
      return new ViewCardSurveyHalfBinding((CardView) rootView, iconContentPeriod,
          imgContentProvider, imgExam, imgSurvey, layoutCard, layoutContentProvider, layoutDate,
          layoutIconTop, layoutStatus, layoutSurveyTop, tvCategoryName, tvContentPeriod,
          tvContentProvider, tvName, tvSurveyType, tvType);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the missing view, such as the img_exam entry under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
