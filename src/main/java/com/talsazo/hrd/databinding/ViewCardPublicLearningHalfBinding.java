/*
 * Gives typed access to a card layout with fifteen children found by id plus the root. Callers
 * inflate through one of two factory methods, both of which end in bind. bind resolves the
 * children alphabetically, keeping the id of whichever one it is about to search. It throws as
 * soon as one is missing, so a returned binding has every field set. The root must be a CardView
 * because bind casts it twice.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCardPublicLearningHalfBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView iconContentPeriod;

  /**
   * Needs the view with this id to be a CircleImageView. findChildViewById returns it unchecked,
   * and the assignment in bind performs the cast.
   */
  public final CircleImageView imgContentProvider;

  public final ImageView imgExam;

  public final ImageView imgSurvey;

  /**
   * The root itself, stored again under this name; getRoot() and layoutCard return the same
   * object.
   */
  public final CardView layoutCard;

  public final LinearLayout layoutContentProvider;

  public final LinearLayout layoutDate;

  public final RelativeLayout layoutIconTop;

  public final RelativeLayout layoutStatus;

  public final RelativeLayout layoutSurveyTop;

  public final TextViewCustom tvCategoryName;

  public final TextViewCustom tvContentPeriod;

  public final TextViewCustom tvContentProvider;

  public final TextViewCustom tvName;

  public final TextViewCustom tvSurveyType;

  public final TextViewCustom tvType;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field of an instance is
   * ever null.
   */
  private ViewCardPublicLearningHalfBinding(CardView rootView,
      ImageView iconContentPeriod, CircleImageView imgContentProvider,
      ImageView imgExam, ImageView imgSurvey, CardView layoutCard,
      LinearLayout layoutContentProvider, LinearLayout layoutDate,
      RelativeLayout layoutIconTop, RelativeLayout layoutStatus,
      RelativeLayout layoutSurveyTop, TextViewCustom tvCategoryName,
      TextViewCustom tvContentPeriod, TextViewCustom tvContentProvider,
      TextViewCustom tvName, TextViewCustom tvSurveyType,
      TextViewCustom tvType) {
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

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewCardPublicLearningHalfBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to generate layout
    // params from.
    return inflate(inflater, null, false);
  }

  public static ViewCardPublicLearningHalfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later keeps the parent's params on the root. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_card_public_learning_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id. It fails with ClassCastException
   * when a view has the wrong class or the root is not a CardView.
   */
  public static ViewCardPublicLearningHalfBinding bind(View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iconContentPeriod;
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.imgContentProvider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.imgExam;
      ImageView imgExam = ViewBindings.findChildViewById(rootView, id);
      if (imgExam == null) {
        break missingId;
      }

      id = R.id.imgSurvey;
      ImageView imgSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgSurvey == null) {
        break missingId;
      }

      // No search happens here, so id keeps its previous value. A non-CardView root surfaces as
      // ClassCastException only after the four image lookups above succeeded.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutContentProvider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutIconTop;
      RelativeLayout layoutIconTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconTop == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutSurveyTop;
      RelativeLayout layoutSurveyTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurveyTop == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvContentPeriod;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSurveyType;
      TextViewCustom tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The same root object fills both rootView and layoutCard.
      return new ViewCardPublicLearningHalfBinding((CardView) rootView, iconContentPeriod,
          imgContentProvider, imgExam, imgSurvey, layoutCard, layoutContentProvider, layoutDate,
          layoutIconTop, layoutStatus, layoutSurveyTop, tvCategoryName, tvContentPeriod,
          tvContentProvider, tvName, tvSurveyType, tvType);
    }
    // With, for example, layoutSurveyTop missing, id equals R.id.layoutSurveyTop. The eight
    // earlier lookups succeeded and the six later ones never ran, so the message names only that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
