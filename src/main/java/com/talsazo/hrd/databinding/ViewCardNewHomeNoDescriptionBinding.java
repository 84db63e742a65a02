/*
 * Binds the view_card_new_home_no_description layout, whose root is a CardView, to typed fields
 * for its images, text views, dividers and containers, plus five nested bindings for layouts it
 * includes. Callers inflate through either inflate overload or hand an existing root to bind, and
 * both inflate overloads end in bind, which finds each required child by id in a fixed order.
 * Plain views are stored as found, while each included layout's view is first passed to its own
 * binding class's bind and only that nested binding is kept. The first id with no matching child
 * stops the search and is reported by resource name in a NullPointerException.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardNewHomeNoDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewImgProvider;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgProvider;

  /**
   * Same reference as rootView; bind passes the root card for both.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final LinearLayout layoutInfo1;

  @NonNull
  public final LinearLayout layoutInfo2;

  /**
   * Nested binding for the child with id layoutInsideInfo1; the five nested binding fields are
   * named after ids in this layout, not after their binding classes.
   */
  @NonNull
  public final ViewLayoutInfoBinding layoutInsideInfo1;

  @NonNull
  public final ViewItemInfoTypeBinding layoutItemInfoType;

  @NonNull
  public final ViewLayoutPriceBinding layoutPrice;

  @NonNull
  public final ViewLayoutReviewBinding layoutReview;

  /**
   * Unlike the description card, where layoutType is a LinearLayout and viewLayoutType the nested
   * binding, here the id layoutType itself names the included layout, so this field holds a
   * ViewLayoutTypeBinding.
   */
  @NonNull
  public final ViewLayoutTypeBinding layoutType;

  @NonNull
  public final TextViewCustom tvBatch;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvMonth;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProviderName;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private and called only from bind, after bind has checked every view argument for null; the
   * order of arguments there must match this parameter list.
   */
  private ViewCardNewHomeNoDescriptionBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewImgProvider, @NonNull ImageView imgItem,
      @NonNull ImageView imgProvider, @NonNull CardView layoutCard,
      @NonNull ConstraintLayout layoutDate, @NonNull LinearLayout layoutInfo1,
      @NonNull LinearLayout layoutInfo2, @NonNull ViewLayoutInfoBinding layoutInsideInfo1,
      @NonNull ViewItemInfoTypeBinding layoutItemInfoType,
      @NonNull ViewLayoutPriceBinding layoutPrice, @NonNull ViewLayoutReviewBinding layoutReview,
      @NonNull ViewLayoutTypeBinding layoutType, @NonNull TextViewCustom tvBatch,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvMonth,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProviderName,
      @NonNull TextViewCustom tvStatus, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.cardViewImgProvider = cardViewImgProvider;
    this.imgItem = imgItem;
    this.imgProvider = imgProvider;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutInfo1 = layoutInfo1;
    this.layoutInfo2 = layoutInfo2;
    this.layoutInsideInfo1 = layoutInsideInfo1;
    this.layoutItemInfoType = layoutItemInfoType;
    this.layoutPrice = layoutPrice;
    this.layoutReview = layoutReview;
    this.layoutType = layoutType;
    this.tvBatch = tvBatch;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardNewHomeNoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardNewHomeNoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card rather than the parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.view_card_new_home_no_description, parent, false);
    if (attachToParent) {
      // The card is added only after inflation; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardNewHomeNoDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several are missing:
      // a card lacking both imgItem and tvName reports imgItem.
      id = R.id.cardViewImgProvider;
      CardView cardViewImgProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgProvider == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so id is not updated here; a root that
      // is not a CardView fails with ClassCastException.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutDate;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutInfo1;
      LinearLayout layoutInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo1 == null) {
        break missingId;
      }

      id = R.id.layoutInfo2;
      LinearLayout layoutInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo2 == null) {
        break missingId;
      }

      id = R.id.layoutInsideInfo1;
      // Found as a plain View and handed to the nested binding below; only the nested binding is
      // stored.
      View layoutInsideInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsideInfo1 == null) {
        break missingId;
      }
      // Bound right after its null check, so this nested bind runs before any later id in this
      // block is looked up; an exception it throws propagates directly instead of taking the
      // missing-id path.
      ViewLayoutInfoBinding binding_layoutInsideInfo1 = ViewLayoutInfoBinding.bind(layoutInsideInfo1);

      id = R.id.layoutItemInfoType;
      View layoutItemInfoType = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfoType == null) {
        break missingId;
      }
      ViewItemInfoTypeBinding binding_layoutItemInfoType = ViewItemInfoTypeBinding.bind(layoutItemInfoType);

      id = R.id.layoutPrice;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      ViewLayoutPriceBinding binding_layoutPrice = ViewLayoutPriceBinding.bind(layoutPrice);

      id = R.id.layoutReview;
      View layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }
      ViewLayoutReviewBinding binding_layoutReview = ViewLayoutReviewBinding.bind(layoutReview);

      id = R.id.layoutType;
      // Looked up by the id layoutType and wrapped in ViewLayoutTypeBinding, matching the field's
      // type rather than a LinearLayout.
      View layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }
      ViewLayoutTypeBinding binding_layoutType = ViewLayoutTypeBinding.bind(layoutType);

      id = R.id.tvBatch;
      TextViewCustom tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextViewCustom tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextViewCustom tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // rootView and layoutCard receive the same card, and each nested binding is passed in place
      // of the view it was built from.
      return new ViewCardNewHomeNoDescriptionBinding((CardView) rootView, cardViewImgProvider,
          imgItem, imgProvider, layoutCard, layoutDate, layoutInfo1, layoutInfo2,
          binding_layoutInsideInfo1, binding_layoutItemInfoType, binding_layoutPrice,
          binding_layoutReview, binding_layoutType, tvBatch, tvDate, tvMonth, tvName,
          tvProviderName, tvStatus, viewLine, viewLine2);
    }
    // id holds the last value assigned before the break, which is the missing view's id, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
