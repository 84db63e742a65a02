/*
 * Gives typed access to the views of the challenge detail badge section layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from
 * view_challenge_detail_category_badge_section and pass its root to bind. bind looks up the six
 * children in a fixed order, stops at the first missing one and reports its resource name.
 * Otherwise it returns a binding whose final fields point at the found views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewChallengeDetailCategoryBadgeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDescriptionIcon;

  /**
   * Typed as the circle image view library's class, so the lookup result is cast to it on
   * assignment. A plain ImageView under this id would fail that cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgLeadingImage;

  @NonNull
  public final ImageView imgMoreBadge;

  @NonNull
  public final FrameLayout layoutImageSection;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvTotalBadges;

  private ViewChallengeDetailCategoryBadgeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDescriptionIcon, @NonNull CircleImageView imgLeadingImage,
      @NonNull ImageView imgMoreBadge, @NonNull FrameLayout layoutImageSection,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvTotalBadges) {
    this.rootView = rootView;
    this.imgDescriptionIcon = imgDescriptionIcon;
    this.imgLeadingImage = imgLeadingImage;
    this.imgMoreBadge = imgMoreBadge;
    this.layoutImageSection = layoutImageSection;
    this.tvDescription = tvDescription;
    this.tvTotalBadges = tvTotalBadges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeDetailCategoryBadgeSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply the root's layout attributes against it. Attaching is
   * left to the explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewChallengeDetailCategoryBadgeSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_challenge_detail_category_badge_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeDetailCategoryBadgeSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name whichever one is missing.
    int id;
    // id is updated before every lookup, so the break leaves it naming the first child that was
    // not found. For example, with img_more_badge absent, the two earlier views are found and the
    // message names img_more_badge.
    missingId: {
      id = R.id.img_description_icon;
      ImageView imgDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.img_leading_image;
      CircleImageView imgLeadingImage = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadingImage == null) {
        break missingId;
      }

      id = R.id.img_more_badge;
      ImageView imgMoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreBadge == null) {
        break missingId;
      }

      id = R.id.layout_image_section;
      FrameLayout layoutImageSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSection == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_badges;
      TextViewCustom tvTotalBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBadges == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all child lookups have
      // passed. A root of another type throws ClassCastException.
      return new ViewChallengeDetailCategoryBadgeSectionBinding((ConstraintLayout) rootView,
          imgDescriptionIcon, imgLeadingImage, imgMoreBadge, layoutImageSection, tvDescription,
          tvTotalBadges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
