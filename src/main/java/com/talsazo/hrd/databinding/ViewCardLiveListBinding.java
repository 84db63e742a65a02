/*
 * Ties the view_card_live_list layout to typed references: inflate builds the view tree and hands
 * its root to bind. bind finds twenty-two child views by id in a fixed order and passes them, with
 * the root, to the private constructor. Four children, layoutDate, layoutPrice, layoutProgress and
 * layoutType, are wrapped through the bind methods of their own binding classes, and the fields
 * hold those bindings rather than the views. The first lookup that finds nothing stops bind with a
 * NullPointerException naming that id. A root that is not a CardView fails with
 * ClassCastException.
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

public final class ViewCardLiveListBinding implements ViewBinding {
  /**
   * Shares its object with layoutCard; both come from the root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Named exactly like the id R.id.BtnAddNewPlaylist, capital B included; the view is a
   * LinearLayout, not a Button.
   */
  @NonNull
  public final LinearLayout BtnAddNewPlaylist;

  @NonNull
  public final ImageView icBtnAddNewPlaylist;

  @NonNull
  public final ImageView icLayoutStatus;

  @NonNull
  public final ImageView icTimeLayoutTime;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutAddition;

  @NonNull
  public final CardView layoutCard;

  /**
   * Found under the id layout_date, so the field name and the layout id differ; the field keeps
   * the camel-case form.
   */
  @NonNull
  public final ViewLayoutDateBinding layoutDate;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutInfo1;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final ViewLayoutPriceBinding layoutPrice;

  /**
   * Likewise found under the underscore id layout_progress.
   */
  @NonNull
  public final ViewLayoutProgressBinding layoutProgress;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Unlike ViewCardLiveHomeBinding, where layoutType is a LinearLayout, this card's layoutType is
   * a nested ViewLayoutTypeBinding.
   */
  @NonNull
  public final ViewLayoutTypeBinding layoutType;

  @NonNull
  public final TextViewCustom tvBtnAddNewPlaylist;

  @NonNull
  public final TextViewCustom tvInfoType;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNoPermission;

  @NonNull
  public final TextViewCustom tvProviderName;

  @NonNull
  public final TextViewCustom tvStatusLayoutStatus;

  @NonNull
  public final TextViewCustom tvTimeLayoutTime;

  /**
   * Private; reached only from bind once all twenty-two lookups and the four nested binds have
   * returned.
   */
  private ViewCardLiveListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout BtnAddNewPlaylist, @NonNull ImageView icBtnAddNewPlaylist,
      @NonNull ImageView icLayoutStatus, @NonNull ImageView icTimeLayoutTime,
      @NonNull ImageView imgItem, @NonNull LinearLayout layoutAddition, @NonNull CardView layoutCard,
      @NonNull ViewLayoutDateBinding layoutDate, @NonNull ConstraintLayout layoutDetail,
      @NonNull LinearLayout layoutInfo1, @NonNull ConstraintLayout layoutNoPermission,
      @NonNull ViewLayoutPriceBinding layoutPrice,
      @NonNull ViewLayoutProgressBinding layoutProgress, @NonNull ConstraintLayout layoutStatus,
      @NonNull LinearLayout layoutTime, @NonNull ViewLayoutTypeBinding layoutType,
      @NonNull TextViewCustom tvBtnAddNewPlaylist, @NonNull TextViewCustom tvInfoType,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNoPermission,
      @NonNull TextViewCustom tvProviderName, @NonNull TextViewCustom tvStatusLayoutStatus,
      @NonNull TextViewCustom tvTimeLayoutTime) {
    this.rootView = rootView;
    this.BtnAddNewPlaylist = BtnAddNewPlaylist;
    this.icBtnAddNewPlaylist = icBtnAddNewPlaylist;
    this.icLayoutStatus = icLayoutStatus;
    this.icTimeLayoutTime = icTimeLayoutTime;
    this.imgItem = imgItem;
    this.layoutAddition = layoutAddition;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutDetail = layoutDetail;
    this.layoutInfo1 = layoutInfo1;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPrice = layoutPrice;
    this.layoutProgress = layoutProgress;
    this.layoutStatus = layoutStatus;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.tvBtnAddNewPlaylist = tvBtnAddNewPlaylist;
    this.tvInfoType = tvInfoType;
    this.tvName = tvName;
    this.tvNoPermission = tvNoPermission;
    this.tvProviderName = tvProviderName;
    this.tvStatusLayoutStatus = tvStatusLayoutStatus;
    this.tvTimeLayoutTime = tvTimeLayoutTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout_ attributes on the layout's root are not turned into layout params,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in all cases, so the returned view is this layout's root;
    // any attaching happens in the addView below.
    View root = inflater.inflate(R.layout.view_card_live_list, parent, false);
    // Needs a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLiveListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // A miss on, say, imgItem ends the block with id still holding R.id.imgItem, so the lookups
    // after it never run.
    missingId: {
      id = R.id.BtnAddNewPlaylist;
      LinearLayout BtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.icBtnAddNewPlaylist;
      ImageView icBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylist == null) {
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

      id = R.id.layoutAddition;
      LinearLayout layoutAddition = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddition == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; if a ClassCastException is thrown here, the
      // first six lookups have already succeeded.
      CardView layoutCard = (CardView) rootView;

      // Looked up under the underscore id layout_date as a plain View, because only
      // ViewLayoutDateBinding.bind below needs its concrete type.
      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // Builds the nested binding before layoutDetail is searched, so anything this bind throws
      // comes ahead of any later missing id.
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

      id = R.id.layoutNoPermission;
      ConstraintLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      ViewLayoutPriceBinding binding_layoutPrice = ViewLayoutPriceBinding.bind(layoutPrice);

      // Another underscore id; like layout_date, its view goes straight into its nested binding.
      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      ViewLayoutProgressBinding binding_layoutProgress = ViewLayoutProgressBinding.bind(layoutProgress);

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

      // Looked up as a plain View, since here layoutType is wrapped by ViewLayoutTypeBinding
      // below.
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

      id = R.id.tvInfoType;
      TextViewCustom tvInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Like every view here it must exist in the layout; visibility plays no part in the lookup.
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

      // Swaps in the four nested bindings for their views and passes the root twice, as rootView
      // and as layoutCard.
      return new ViewCardLiveListBinding((CardView) rootView, BtnAddNewPlaylist,
          icBtnAddNewPlaylist, icLayoutStatus, icTimeLayoutTime, imgItem, layoutAddition,
          layoutCard, binding_layoutDate, layoutDetail, layoutInfo1, layoutNoPermission,
          binding_layoutPrice, binding_layoutProgress, layoutStatus, layoutTime, binding_layoutType,
          tvBtnAddNewPlaylist, tvInfoType, tvName, tvNoPermission, tvProviderName,
          tvStatusLayoutStatus, tvTimeLayoutTime);
    }
    // Turns the id of the failed lookup into its full resource name, for example
    // com.talsazo.hrd:id/layout_date, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
