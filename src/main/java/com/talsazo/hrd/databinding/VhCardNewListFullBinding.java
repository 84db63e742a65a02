/*
 * Binds the full list-card layout, rooted at a LinearLayout, to typed references for its views.
 * inflate builds the tree from R.layout.vh_card_new_list_full and passes the root to bind. bind
 * looks up 24 children by id and reuses the root itself as layoutCard. It wraps six included
 * sub-layouts in their own binding classes by calling their bind methods on the views it found.
 * Control leaves bind either through the private constructor with every reference filled or
 * through a NullPointerException naming the first id not found. Callers can then reach inner views
 * through layoutDate, layoutPrice and the other nested bindings without further lookups.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhCardNewListFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name matches R.id.BtnAddNewPlaylist as it stands. The related icon and text
   * come from ids ic_BtnAddNewPlaylist and tvBtnAddNewPlaylist.
   */
  @NonNull
  public final LinearLayout BtnAddNewPlaylist;

  @NonNull
  public final ImageView icBtnAddNewPlaylist;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ShapeableImageView imgItemBackground;

  @NonNull
  public final LinearLayout layoutAddition;

  /**
   * Holds the same object as rootView; bind assigns it from the root instead of by lookup.
   */
  @NonNull
  public final LinearLayout layoutCard;

  /**
   * Holds a binding for an included layout, not a View. The binding's root is the view found under
   * id layoutDate.
   */
  @NonNull
  public final ViewLayoutDateBinding layoutDate;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutInfo1;

  /**
   * Although named like layoutInfo1, this field is a ViewLayoutReviewBinding, while layoutInfo1 is
   * a plain LinearLayout.
   */
  @NonNull
  public final ViewLayoutReviewBinding layoutInfo2;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutPicture;

  @NonNull
  public final ViewLayoutPriceBinding layoutPrice;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final ViewLayoutTypeBinding layoutType;

  @NonNull
  public final TextViewCustom tvBtnAddNewPlaylist;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvName2;

  @NonNull
  public final TextViewCustom tvNoPermission;

  @NonNull
  public final TextViewCustom tvProviderName;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * The field names are camel case, while the ids they come from are view_item_info_type and
   * view_layout_info.
   */
  @NonNull
  public final ViewItemInfoTypeBinding viewItemInfoType;

  @NonNull
  public final ViewLayoutInfoBinding viewLayoutInfo;

  /**
   * Private and called only from bind. Its 26 parameters follow the field order, with the root
   * first.
   */
  private VhCardNewListFullBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout BtnAddNewPlaylist, @NonNull ImageView icBtnAddNewPlaylist,
      @NonNull ImageView imgItem, @NonNull ShapeableImageView imgItemBackground,
      @NonNull LinearLayout layoutAddition, @NonNull LinearLayout layoutCard,
      @NonNull ViewLayoutDateBinding layoutDate, @NonNull ConstraintLayout layoutDetail,
      @NonNull LinearLayout layoutInfo1, @NonNull ViewLayoutReviewBinding layoutInfo2,
      @NonNull ConstraintLayout layoutNoPermission, @NonNull ConstraintLayout layoutOther,
      @NonNull ConstraintLayout layoutPicture, @NonNull ViewLayoutPriceBinding layoutPrice,
      @NonNull LinearLayout layoutReview, @NonNull ViewLayoutTypeBinding layoutType,
      @NonNull TextViewCustom tvBtnAddNewPlaylist, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvName2,
      @NonNull TextViewCustom tvNoPermission, @NonNull TextViewCustom tvProviderName,
      @NonNull TextViewCustom tvStatus, @NonNull ViewItemInfoTypeBinding viewItemInfoType,
      @NonNull ViewLayoutInfoBinding viewLayoutInfo) {
    this.rootView = rootView;
    this.BtnAddNewPlaylist = BtnAddNewPlaylist;
    this.icBtnAddNewPlaylist = icBtnAddNewPlaylist;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.layoutAddition = layoutAddition;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutDetail = layoutDetail;
    this.layoutInfo1 = layoutInfo1;
    this.layoutInfo2 = layoutInfo2;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutOther = layoutOther;
    this.layoutPicture = layoutPicture;
    this.layoutPrice = layoutPrice;
    this.layoutReview = layoutReview;
    this.layoutType = layoutType;
    this.tvBtnAddNewPlaylist = tvBtnAddNewPlaylist;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNoPermission = tvNoPermission;
    this.tvProviderName = tvProviderName;
    this.tvStatus = tvStatus;
    this.viewItemInfoType = viewItemInfoType;
    this.viewLayoutInfo = viewLayoutInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCardNewListFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCardNewListFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, because with true LayoutInflater would return the
    // parent. bind would then search and cast the parent instead of the card root.
    View root = inflater.inflate(R.layout.vh_card_new_list_full, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCardNewListFullBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block to the error code. id is left holding the id
    // that failed, so the message names exactly that view.
    missingId: {
      id = R.id.BtnAddNewPlaylist;
      LinearLayout BtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.ic_BtnAddNewPlaylist;
      ImageView icBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemBackground;
      ShapeableImageView imgItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBackground == null) {
        break missingId;
      }

      id = R.id.layoutAddition;
      LinearLayout layoutAddition = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddition == null) {
        break missingId;
      }

      // The root itself serves as layoutCard, so this step sets no id and cannot reach the error
      // path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutDate;
      // An include is first found as a plain View, so a missing include is reported under this
      // layout's own id before any nested binding runs.
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // Resolving the include's inner views is left to ViewLayoutDateBinding.bind, and id is not
      // updated for them. Any exception from that call propagates from here and bypasses the
      // message below.
      ViewLayoutDateBinding binding_layoutDate = ViewLayoutDateBinding.bind(layoutDate);

      id = R.id.layoutDetail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutInfo1;
      LinearLayout layoutInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo1 == null) {
        break missingId;
      }

      id = R.id.layoutInfo2;
      View layoutInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo2 == null) {
        break missingId;
      }
      // The review-layout binding is stored under the name layoutInfo2, so the field name and the
      // binding type differ.
      ViewLayoutReviewBinding binding_layoutInfo2 = ViewLayoutReviewBinding.bind(layoutInfo2);

      id = R.id.layoutNoPermission;
      ConstraintLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      ViewLayoutPriceBinding binding_layoutPrice = ViewLayoutPriceBinding.bind(layoutPrice);

      id = R.id.layoutReview;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutType;
      View layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }
      ViewLayoutTypeBinding binding_layoutType = ViewLayoutTypeBinding.bind(layoutType);

      id = R.id.tvBtnAddNewPlaylist;
      TextViewCustom tvBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextViewCustom tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvNoPermission;
      TextViewCustom tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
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

      id = R.id.view_item_info_type;
      View viewItemInfoType = ViewBindings.findChildViewById(rootView, id);
      if (viewItemInfoType == null) {
        break missingId;
      }
      // The id keeps its underscores as R.id.view_item_info_type, while the local variable and
      // field drop them.
      ViewItemInfoTypeBinding binding_viewItemInfoType = ViewItemInfoTypeBinding.bind(viewItemInfoType);

      id = R.id.view_layout_info;
      View viewLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutInfo == null) {
        break missingId;
      }
      ViewLayoutInfoBinding binding_viewLayoutInfo = ViewLayoutInfoBinding.bind(viewLayoutInfo);

      // Reached only when all 24 lookups and six nested binds succeed. The argument order must
      // match the constructor's, because neighbouring parameters often share a type and a swap
      // would still compile.
      return new VhCardNewListFullBinding((LinearLayout) rootView, BtnAddNewPlaylist,
          icBtnAddNewPlaylist, imgItem, imgItemBackground, layoutAddition, layoutCard,
          binding_layoutDate, layoutDetail, layoutInfo1, binding_layoutInfo2, layoutNoPermission,
          layoutOther, layoutPicture, binding_layoutPrice, layoutReview, binding_layoutType,
          tvBtnAddNewPlaylist, tvDate, tvName, tvName2, tvNoPermission, tvProviderName, tvStatus,
          binding_viewItemInfoType, binding_viewLayoutInfo);
    }
    // The resource name has the package:type/entry form. A missing tvStatus gives a message ending
    // in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
