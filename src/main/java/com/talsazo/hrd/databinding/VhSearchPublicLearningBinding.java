/*
 * Binds the vh_search_public_learning layout, a RelativeLayout root, to an object holding fourteen
 * typed views. These are three plain image views, a circular image from the circleimageview
 * library, three linear layouts, a frame layout, a nested relative layout and five custom text
 * views. Static inflate builds the view tree and hands the root to bind. bind resolves all
 * fourteen IDs beneath the root in a fixed order before calling the private constructor. No
 * binding is created unless every view exists with its declared type, so all public fields are
 * non-null for the binding's lifetime.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhSearchPublicLearningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  @NonNull
  public final ImageView iconPublicLearning;

  /**
   * A CircleImageView from de.hdodenhof.circleimageview. It is found by ID like the others, and
   * must be of that type in the layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgContentProvider;

  @NonNull
  public final ImageView imgPublicLearning;

  @NonNull
  public final LinearLayout layoutContentProvider;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final FrameLayout layoutPublicLearningIcon;

  /**
   * A nested RelativeLayout distinct from the root; getRoot returns the root, not this view.
   */
  @NonNull
  public final RelativeLayout layoutPublicLearningImage;

  @NonNull
  public final TextViewCustom tvContentPeriod;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvlabelItem1;

  @NonNull
  public final TextViewCustom tvlabelItem2;

  private VhSearchPublicLearningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconContentPeriod, @NonNull ImageView iconPublicLearning,
      @NonNull CircleImageView imgContentProvider, @NonNull ImageView imgPublicLearning,
      @NonNull LinearLayout layoutContentProvider, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutItem, @NonNull FrameLayout layoutPublicLearningIcon,
      @NonNull RelativeLayout layoutPublicLearningImage, @NonNull TextViewCustom tvContentPeriod,
      @NonNull TextViewCustom tvContentProvider, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvlabelItem1, @NonNull TextViewCustom tvlabelItem2) {
    this.rootView = rootView;
    this.iconContentPeriod = iconContentPeriod;
    this.iconPublicLearning = iconPublicLearning;
    this.imgContentProvider = imgContentProvider;
    this.imgPublicLearning = imgPublicLearning;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutDate = layoutDate;
    this.layoutItem = layoutItem;
    this.layoutPublicLearningIcon = layoutPublicLearningIcon;
    this.layoutPublicLearningImage = layoutPublicLearningImage;
    this.tvContentPeriod = tvContentPeriod;
    this.tvContentProvider = tvContentProvider;
    this.tvName = tvName;
    this.tvlabelItem1 = tvlabelItem1;
    this.tvlabelItem2 = tvlabelItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchPublicLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchPublicLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; the root is added to it by the addView
    // below when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_public_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchPublicLearningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Fourteen lookups run in the order the fields are declared, and the first null exits the
    // block. For example, if the first five resolve but layout_date is missing, id holds
    // R.id.layout_date on exit and the remaining eight lookups never run.
    missingId: {
      id = R.id.icon_content_period;
      // findChildViewById walks the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. Its result is cast to the variable's
      // type, so a view of another type throws ClassCastException here.
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.icon_public_learning;
      ImageView iconPublicLearning = ViewBindings.findChildViewById(rootView, id);
      if (iconPublicLearning == null) {
        break missingId;
      }

      id = R.id.img_content_provider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.img_public_learning;
      ImageView imgPublicLearning = ViewBindings.findChildViewById(rootView, id);
      if (imgPublicLearning == null) {
        break missingId;
      }

      id = R.id.layout_content_provider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_public_learning_icon;
      FrameLayout layoutPublicLearningIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicLearningIcon == null) {
        break missingId;
      }

      id = R.id.layout_public_learning_image;
      RelativeLayout layoutPublicLearningImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicLearningImage == null) {
        break missingId;
      }

      id = R.id.tv_content_period;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvlabel_item1;
      TextViewCustom tvlabelItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelItem1 == null) {
        break missingId;
      }

      id = R.id.tvlabel_item2;
      TextViewCustom tvlabelItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelItem2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new VhSearchPublicLearningBinding((RelativeLayout) rootView, iconContentPeriod,
          iconPublicLearning, imgContentProvider, imgPublicLearning, layoutContentProvider,
          layoutDate, layoutItem, layoutPublicLearningIcon, layoutPublicLearningImage,
          tvContentPeriod, tvContentProvider, tvName, tvlabelItem1, tvlabelItem2);
    }
    // Turns the numeric ID into its package:id/name resource name. If the ID is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
