/*
 * Binds vh_enroll_footer, whose root is a RelativeLayout, to ten child views: an ImageView, two
 * LinearLayout containers, a nested RelativeLayout and six TextViewCustom fields. inflate produces
 * the view tree and routes it through bind, which checks ids in alphabetical field order and stops
 * at the first missing one. The binding is built only when all ten are found, and getRoot returns
 * the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhEnrollFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFooter;

  @NonNull
  public final LinearLayout layoutArrowRight;

  @NonNull
  public final RelativeLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutOverallResult;

  @NonNull
  public final TextViewCustom tvBadge;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNotification;

  @NonNull
  public final TextViewCustom tvTag;

  /**
   * Stores the views without checking them; bind, its only caller, has already rejected every
   * null.
   */
  private VhEnrollFooterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFooter,
      @NonNull LinearLayout layoutArrowRight, @NonNull RelativeLayout layoutBadge,
      @NonNull LinearLayout layoutOverallResult, @NonNull TextViewCustom tvBadge,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNotification,
      @NonNull TextViewCustom tvTag) {
    this.rootView = rootView;
    this.imgFooter = imgFooter;
    this.layoutArrowRight = layoutArrowRight;
    this.layoutBadge = layoutBadge;
    this.layoutOverallResult = layoutOverallResult;
    this.tvBadge = tvBadge;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvNotification = tvNotification;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEnrollFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEnrollFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent here only supplies the root's layout params.
    View root = inflater.inflate(R.layout.vh_enroll_footer, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEnrollFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the failed id. Lookup order
    // decides which name is reported: if tvDesc and tvTag are both absent, only tvDesc is named,
    // because its lookup runs first.
    missingId: {
      id = R.id.imgFooter;
      ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.layoutArrowRight;
      LinearLayout layoutArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrowRight == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      // layoutBadge is a RelativeLayout below the root, not the root itself; if the view with this
      // id has another type, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      RelativeLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layoutOverallResult;
      LinearLayout layoutOverallResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverallResult == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextViewCustom tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextViewCustom tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; it runs only after all ten lookups
      // have succeeded.
      return new VhEnrollFooterBinding((RelativeLayout) rootView, imgFooter, layoutArrowRight,
          layoutBadge, layoutOverallResult, tvBadge, tvDesc, tvDetail, tvName, tvNotification,
          tvTag);
    }
    // Example: with tvNotification absent, id is R.id.tvNotification and the message ends with its
    // name in package:id/tvNotification form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
