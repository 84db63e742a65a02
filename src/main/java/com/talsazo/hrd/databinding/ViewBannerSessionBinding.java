/*
 * Binds the view_banner_session layout, a FrameLayout root, to typed fields for its images, text
 * views and sub-layouts. It also holds a nested binding for an included
 * view_image_session_material block. inflate hands the inflated root to bind, which looks up
 * twenty-one views one by one in declaration order. It stops at the first missing view with a
 * NullPointerException naming its ID. The root itself fills layoutCard without a lookup. The
 * included block is found as a plain View, passed to ViewImageSessionMaterialBinding.bind, and the
 * result is stored as the nested field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBannerSessionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView imgCheckin;

  @NonNull
  public final ImageView imgCheckout;

  @NonNull
  public final ImageView imgLiveLogo;

  /**
   * Found under the ID img_qrcode; its casing differs from the layoutQrcode field, which is bound
   * from layout_qrcode.
   */
  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final ImageView imgType;

  /**
   * Holds the same FrameLayout object as rootView, since bind fills it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final FrameLayout layoutCard;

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
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * A binding rather than a View, built by ViewImageSessionMaterialBinding.bind from the view
   * found under R.id.view_image_session_material. Its own fields give access to the included
   * block.
   */
  @NonNull
  public final ViewImageSessionMaterialBinding viewImageSessionMaterial;

  /**
   * Takes twenty-three arguments in a fixed order that must match the call in bind; rootView and
   * layoutCard receive the same object.
   */
  private ViewBannerSessionBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconLocation,
      @NonNull ImageView imgCheckin, @NonNull ImageView imgCheckout, @NonNull ImageView imgLiveLogo,
      @NonNull ImageView imgQRcode, @NonNull ImageView imgType, @NonNull FrameLayout layoutCard,
      @NonNull LinearLayout layoutCheckin, @NonNull LinearLayout layoutCheckout,
      @NonNull LinearLayout layoutEtc, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutQrcode,
      @NonNull LinearLayout layoutType, @NonNull TextViewCustom tvCheckIn,
      @NonNull TextViewCustom tvCheckout, @NonNull TextViewCustom tvInstructor,
      @NonNull TextViewCustom tvLocation, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTime, @NonNull TextViewCustom tvType,
      @NonNull ViewImageSessionMaterialBinding viewImageSessionMaterial) {
    this.rootView = rootView;
    this.iconLocation = iconLocation;
    this.imgCheckin = imgCheckin;
    this.imgCheckout = imgCheckout;
    this.imgLiveLogo = imgLiveLogo;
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
    this.tvCheckIn = tvCheckIn;
    this.tvCheckout = tvCheckout;
    this.tvInstructor = tvInstructor;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewImageSessionMaterial = viewImageSessionMaterial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind receives the FrameLayout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_banner_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters for error reporting. Lookups run from icon_location through
    // view_image_session_material, so if img_type and tv_name are both missing, the message names
    // img_type.
    missingId: {
      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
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

      id = R.id.img_live_logo;
      ImageView imgLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveLogo == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // No lookup here because the root is the card. The cast throws ClassCastException if
      // rootView is not a FrameLayout. It runs before the layout_ and tv_ lookups below, so a
      // wrong root type is reported before any of those views is checked.
      FrameLayout layoutCard = (FrameLayout) rootView;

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

      // Looked up as a plain View because the include gets its own binding; only its presence is
      // checked here.
      id = R.id.view_image_session_material;
      View viewImageSessionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (viewImageSessionMaterial == null) {
        break missingId;
      }
      // Runs after the presence check, so it never receives null. Any exception it throws passes
      // straight out of this method rather than through the missingId path below.
      ViewImageSessionMaterialBinding binding_viewImageSessionMaterial = ViewImageSessionMaterialBinding.bind(viewImageSessionMaterial);

      // Reached only after all twenty-one lookups and the nested bind have succeeded.
      return new ViewBannerSessionBinding((FrameLayout) rootView, iconLocation, imgCheckin,
          imgCheckout, imgLiveLogo, imgQRcode, imgType, layoutCard, layoutCheckin, layoutCheckout,
          layoutEtc, layoutItem, layoutLocation, layoutQrcode, layoutType, tvCheckIn, tvCheckout,
          tvInstructor, tvLocation, tvName, tvTime, tvType, binding_viewImageSessionMaterial);
    }
    // id still holds the ID set just before the failed lookup. getResourceName turns it into a
    // full name such as com.talsazo.hrd:id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
