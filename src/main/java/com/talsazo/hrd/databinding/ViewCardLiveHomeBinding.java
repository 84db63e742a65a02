/*
 * Ties the view_card_live_home layout to typed references: inflate creates the view tree and
 * passes its root to bind, which finds twenty child views by id in a fixed order and hands them,
 * with the root, to the private constructor. Three of those children, layoutPrice,
 * viewItemInfoType and viewLayoutType, are not kept as plain views. Each is passed to the bind
 * method of its own binding class, and the field holds that binding, so their inner views are
 * reached through it. The root must be a CardView and also serves as layoutCard.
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

public final class ViewCardLiveHomeBinding implements ViewBinding {
  /**
   * Same object as layoutCard; getRoot returns it typed as CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewImgProvider;

  @NonNull
  public final ImageView icLayoutStatus;

  @NonNull
  public final ImageView icTimeLayoutTime;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final LinearLayout layoutInfo1;

  /**
   * Holds the binding built over the child found under R.id.layoutPrice, not that view itself.
   */
  @NonNull
  public final ViewLayoutPriceBinding layoutPrice;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvMonth;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProviderName;

  @NonNull
  public final TextViewCustom tvStatusLayoutStatus;

  @NonNull
  public final TextViewCustom tvTimeLayoutTime;

  /**
   * Like layoutPrice, a binding over the child found by bind, built by
   * ViewItemInfoTypeBinding.bind.
   */
  @NonNull
  public final ViewItemInfoTypeBinding viewItemInfoType;

  @NonNull
  public final ViewLayoutTypeBinding viewLayoutType;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only after all twenty lookups and the three nested binds have returned,
   * so no field is null.
   */
  private ViewCardLiveHomeBinding(@NonNull CardView rootView, @NonNull CardView cardViewImgProvider,
      @NonNull ImageView icLayoutStatus, @NonNull ImageView icTimeLayoutTime,
      @NonNull ImageView imgItem, @NonNull ImageView imgProvider, @NonNull CardView layoutCard,
      @NonNull ConstraintLayout layoutDate, @NonNull LinearLayout layoutInfo1,
      @NonNull ViewLayoutPriceBinding layoutPrice, @NonNull ConstraintLayout layoutStatus,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutType,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvMonth,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProviderName,
      @NonNull TextViewCustom tvStatusLayoutStatus, @NonNull TextViewCustom tvTimeLayoutTime,
      @NonNull ViewItemInfoTypeBinding viewItemInfoType,
      @NonNull ViewLayoutTypeBinding viewLayoutType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardViewImgProvider = cardViewImgProvider;
    this.icLayoutStatus = icLayoutStatus;
    this.icTimeLayoutTime = icTimeLayoutTime;
    this.imgItem = imgItem;
    this.imgProvider = imgProvider;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutInfo1 = layoutInfo1;
    this.layoutPrice = layoutPrice;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvStatusLayoutStatus = tvStatusLayoutStatus;
    this.tvTimeLayoutTime = tvTimeLayoutTime;
    this.viewItemInfoType = viewItemInfoType;
    this.viewLayoutType = viewLayoutType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent; parent, if
    // given, only supplies layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_card_live_home, parent, false);
    // attachToParent true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLiveHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // The order of lookups decides which id is reported when several views are missing, because
    // the first miss ends the block.
    missingId: {
      id = R.id.cardViewImgProvider;
      CardView cardViewImgProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgProvider == null) {
        break missingId;
      }

      id = R.id.icLayoutStatus;
      ImageView icLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (icLayoutStatus == null) {
        break missingId;
      }

      id = R.id.icTimeLayoutTime;
      ImageView icTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (icTimeLayoutTime == null) {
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

      // The root itself is cast; a root that is not a CardView throws ClassCastException here,
      // after the first five lookups succeeded.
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

      id = R.id.layoutPrice;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      // Runs right after the lookup and before layoutStatus is searched, so anything this nested
      // bind throws comes ahead of any later missing id.
      ViewLayoutPriceBinding binding_layoutPrice = ViewLayoutPriceBinding.bind(layoutPrice);

      id = R.id.layoutStatus;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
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

      id = R.id.tvStatusLayoutStatus;
      TextViewCustom tvStatusLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLayoutStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLayoutTime;
      TextViewCustom tvTimeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLayoutTime == null) {
        break missingId;
      }

      id = R.id.viewItemInfoType;
      View viewItemInfoType = ViewBindings.findChildViewById(rootView, id);
      if (viewItemInfoType == null) {
        break missingId;
      }
      // Same pattern as layoutPrice: the view found under viewItemInfoType goes to its own binding
      // class, and the result takes the view's place in the constructor call.
      ViewItemInfoTypeBinding binding_viewItemInfoType = ViewItemInfoTypeBinding.bind(viewItemInfoType);

      id = R.id.viewLayoutType;
      View viewLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutType == null) {
        break missingId;
      }
      ViewLayoutTypeBinding binding_viewLayoutType = ViewLayoutTypeBinding.bind(viewLayoutType);

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the three nested bindings in place of their views, and the root twice: once as
      // rootView and once as layoutCard.
      return new ViewCardLiveHomeBinding((CardView) rootView, cardViewImgProvider, icLayoutStatus,
          icTimeLayoutTime, imgItem, imgProvider, layoutCard, layoutDate, layoutInfo1,
          binding_layoutPrice, layoutStatus, layoutTime, layoutType, tvDate, tvMonth, tvName,
          tvProviderName, tvStatusLayoutStatus, tvTimeLayoutTime, binding_viewItemInfoType,
          binding_viewLayoutType, viewLine);
    }
    // Resolves the id of the failed lookup to its full resource name, for example
    // com.talsazo.hrd:id/tvMonth, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
