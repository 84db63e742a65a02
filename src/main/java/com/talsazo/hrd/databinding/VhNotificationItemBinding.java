/*
 * Gives typed access to the views of the vh_notification_item layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and stops at the first one it
 * cannot find; if all are found, it passes them to the private constructor. The resulting object
 * holds final references to the root and its children, so callers read views through fields
 * instead of repeated lookups. The root is exposed twice, through getRoot() and through the public
 * rootView field, and both refer to the same ConstraintLayout instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhNotificationItemBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this private copy is what getRoot() returns with the
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconSurvey;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ShapeableImageView imgNotification;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutIconSurvey;

  @NonNull
  public final RelativeLayout layoutImgNotification;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Public alias of the root, set in bind from the same cast object that fills root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvBody;

  @NonNull
  public final TextViewCustom tvDateTime;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhNotificationItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconSurvey,
      @NonNull ImageView imgBadge, @NonNull ShapeableImageView imgNotification,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutIconSurvey,
      @NonNull RelativeLayout layoutImgNotification, @NonNull RelativeLayout relativeLayout2,
      @NonNull ConstraintLayout rootView, @NonNull TextViewCustom tvBody,
      @NonNull TextViewCustom tvDateTime, @NonNull TextViewCustom tvTitle) {
    this.root = root;
    this.iconSurvey = iconSurvey;
    this.imgBadge = imgBadge;
    this.imgNotification = imgNotification;
    this.layoutContent = layoutContent;
    this.layoutIconSurvey = layoutIconSurvey;
    this.layoutImgNotification = layoutImgNotification;
    this.relativeLayout2 = relativeLayout2;
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VhNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and its layout attributes
    // are not turned into layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the parent only supplies layout params and
    // the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.vh_notification_item, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so when break leaves the block id names exactly the
    // view that was not found. For example, if icon_survey and img_badge exist but
    // img_notification does not, the third check breaks with id set to img_notification and the
    // later ids are never searched.
    missingId: {
      id = R.id.icon_survey;
      ImageView iconSurvey = ViewBindings.findChildViewById(rootView, id);
      if (iconSurvey == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ShapeableImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_icon_survey;
      RelativeLayout layoutIconSurvey = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconSurvey == null) {
        break missingId;
      }

      id = R.id.layout_img_notification;
      RelativeLayout layoutImgNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgNotification == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The cast runs after the first seven lookups, so a root that is not a ConstraintLayout
      // raises ClassCastException here before tv_body is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_body;
      TextViewCustom tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextViewCustom tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhNotificationItemBinding((ConstraintLayout) rootView, iconSurvey, imgBadge,
          imgNotification, layoutContent, layoutIconSurvey, layoutImgNotification, relativeLayout2,
          rootView_, tvBody, tvDateTime, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
