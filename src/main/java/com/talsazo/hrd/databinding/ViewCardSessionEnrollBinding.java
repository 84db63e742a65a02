/*
 * Holds typed references to the child views of the view_card_session_enroll layout, whose root is
 * a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up each required
 * id in a fixed order, returning a binding only when all are present and otherwise throwing a
 * NullPointerException that names the first missing one. Because the constructor is private and
 * bind checks every reference before calling it, every public field of a returned binding is
 * non-null.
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

public final class ViewCardSessionEnrollBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final ImageView iconUnlimited;

  @NonNull
  public final ImageView imgCheckin;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutCheckin;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout containers around it, so the view carrying
   * layout_item must really be a ConstraintLayout for bind to assign it.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextViewCustom tvCheckIn;

  @NonNull
  public final TextViewCustom tvEnrolled;

  @NonNull
  public final TextViewCustom tvInstructor;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTime;

  /**
   * Private, so instances come only from bind; it stores references without checking them.
   */
  private ViewCardSessionEnrollBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconCheck,
      @NonNull ImageView iconType, @NonNull ImageView iconUnlimited, @NonNull ImageView imgCheckin,
      @NonNull CardView layoutCard, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutCheckin, @NonNull LinearLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout layoutLocation,
      @NonNull TextViewCustom tvCheckIn, @NonNull TextViewCustom tvEnrolled,
      @NonNull TextViewCustom tvInstructor, @NonNull TextViewCustom tvLocation,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.iconType = iconType;
    this.iconUnlimited = iconUnlimited;
    this.imgCheckin = imgCheckin;
    this.layoutCard = layoutCard;
    this.layoutCheck = layoutCheck;
    this.layoutCheckin = layoutCheckin;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.layoutLocation = layoutLocation;
    this.tvCheckIn = tvCheckIn;
    this.tvEnrolled = tvEnrolled;
    this.tvInstructor = tvInstructor;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root with its concrete LinearLayout type instead of a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSessionEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout params are not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSessionEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, is done by hand on the next
    // lines, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_card_session_enroll, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * The root view must be a LinearLayout, or the cast before construction throws
   * ClassCastException; ids are checked in the order written and the first miss stops the checks.
   */
  @NonNull
  public static ViewCardSessionEnrollBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break from this block skips the return and falls to the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.icon_unlimited;
      ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlimited == null) {
        break missingId;
      }

      id = R.id.img_checkin;
      ImageView imgCheckin = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckin == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_checkin;
      LinearLayout layoutCheckin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckin == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextViewCustom tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_enrolled;
      TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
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

      // Only reached after each lookup has returned non-null.
      return new ViewCardSessionEnrollBinding((LinearLayout) rootView, iconCheck, iconType,
          iconUnlimited, imgCheckin, layoutCard, layoutCheck, layoutCheckin, layoutInfo, layoutItem,
          layoutLocation, tvCheckIn, tvEnrolled, tvInstructor, tvLocation, tvName, tvTime);
    }
    // Converts the failing id to its resource name, e.g. a missing tv_enrolled view gives a name
    // ending in id/tv_enrolled.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
