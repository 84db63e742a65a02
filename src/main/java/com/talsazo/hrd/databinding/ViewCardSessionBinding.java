/*
 * Wraps one inflated view_card_session layout, whose root is a LinearLayout, and keeps a final
 * typed reference to each named child view plus a nested binding for the included image section.
 * Callers either inflate the layout through inflate, which ends in bind, or call bind on a view
 * tree they already hold. bind resolves every id in a fixed order and either returns a fully
 * populated object or throws a NullPointerException naming the first id it could not find. As a
 * result, no field of a returned binding is left null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardSessionBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot; it is the same view
   * object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnJoinLive;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconStatusLive;

  @NonNull
  public final ImageView imgCheckin;

  @NonNull
  public final ImageView imgCheckout;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutCheckin;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final LinearLayout layoutEtc;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final LinearLayout layoutType;

  /**
   * Not a view but the binding of the included image section, built by
   * ViewImageSessionMaterialBinding.bind from the view with id layout_view_image_session; reach
   * that section's children through this object.
   */
  @NonNull
  public final ViewImageSessionMaterialBinding layoutViewImageSession;

  @NonNull
  public final TextViewCustom tvCheckIn;

  @NonNull
  public final TextViewCustom tvCheckout;

  @NonNull
  public final TextViewCustom tvInstructor;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStatusLive;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Private, so bind is the only way to create an instance; it only stores references and runs no
   * checks, relying on bind to have rejected every missing view first.
   */
  private ViewCardSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnJoinLive, @NonNull ImageView iconLocation,
      @NonNull ImageView iconStatusLive, @NonNull ImageView imgCheckin, @NonNull ImageView imgCheckout,
      @NonNull ImageView imgQRcode, @NonNull ImageView imgType, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutCheckin, @NonNull LinearLayout layoutCheckout,
      @NonNull LinearLayout layoutEtc, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutQrcode,
      @NonNull LinearLayout layoutType, @NonNull ViewImageSessionMaterialBinding layoutViewImageSession,
      @NonNull TextViewCustom tvCheckIn, @NonNull TextViewCustom tvCheckout,
      @NonNull TextViewCustom tvInstructor, @NonNull TextViewCustom tvLocation,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvStatusLive,
      @NonNull TextViewCustom tvTime, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.btnJoinLive = btnJoinLive;
    this.iconLocation = iconLocation;
    this.iconStatusLive = iconStatusLive;
    this.imgCheckin = imgCheckin;
    this.imgCheckout = imgCheckout;
    this.imgQRcode = imgQRcode;
    this.imgType = imgType;
    this.layoutCard = layoutCard;
    this.layoutCheckin = layoutCheckin;
    this.layoutCheckout = layoutCheckout;
    this.layoutEtc = layoutEtc;
    this.layoutItem = layoutItem;
    this.layoutLocation = layoutLocation;
    this.layoutQrcode = layoutQrcode;
    this.layoutType = layoutType;
    this.layoutViewImageSession = layoutViewImageSession;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckout = tvCheckout;
    this.tvInstructor = tvInstructor;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatusLive = tvStatusLive;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.view_card_session, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; the root itself must be a LinearLayout
   * or the cast in the final return throws ClassCastException. Ids are checked in the order below
   * and the first null ends the search, so later ids are never looked up.
   */
  @NonNull
  public static ViewCardSessionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // break missingId skips the return and lands on the throw with id still set to the lookup just
    // tried; a normal pass through the block always leaves by the return, so the throw is reached
    // only by a break.
    missingId: {
      id = R.id.btn_join_live;
      LinearLayout btnJoinLive = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLive == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_status_live;
      ImageView iconStatusLive = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusLive == null) {
        break missingId;
      }

      id = R.id.img_checkin;
      ImageView imgCheckin = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckin == null) {
        break missingId;
      }

      id = R.id.img_checkout;
      ImageView imgCheckout = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckout == null) {
        break missingId;
      }

      id = R.id.img_q_rcode;
      ImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_checkin;
      LinearLayout layoutCheckin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckin == null) {
        break missingId;
      }

      id = R.id.layout_checkout;
      LinearLayout layoutCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckout == null) {
        break missingId;
      }

      id = R.id.layout_etc;
      LinearLayout layoutEtc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtc == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layout_view_image_session;
      // Looked up as a plain View because it is not stored directly; only its binding is kept.
      View layoutViewImageSession = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewImageSession == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups
      // below run.
      ViewImageSessionMaterialBinding binding_layoutViewImageSession = ViewImageSessionMaterialBinding.bind(layoutViewImageSession);

      id = R.id.tv_check_in;
      TextViewCustom tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_checkout;
      TextViewCustom tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_instructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextViewCustom tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status_live;
      TextViewCustom tvStatusLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLive == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all arguments are non-null; the root is
      // cast here rather than looked up.
      return new ViewCardSessionBinding((LinearLayout) rootView, btnJoinLive, iconLocation,
          iconStatusLive, imgCheckin, imgCheckout, imgQRcode, imgType, layoutCard, layoutCheckin,
          layoutCheckout, layoutEtc, layoutItem, layoutLocation, layoutQrcode, layoutType,
          binding_layoutViewImageSession, tvCheckIn, tvCheckout, tvInstructor, tvLocation, tvName,
          tvStatusLive, tvTime, tvType);
    }
    // id still holds the failed lookup; getResourceName turns it into a name of the form
    // package:type/entry, so a missing img_checkin view yields a name ending in id/img_checkin.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, e.g. Missing required view with ID:
    // followed by a name ending in id/tv_type when that view is the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
