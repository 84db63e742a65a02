/*
 * Holds typed references to the eight child views of the view_achievement_group layout, whose root
 * is a MaterialCardView. inflate builds the tree and hands it to bind, which looks each child up
 * by id in a fixed order. bind returns a fully populated binding, or throws a NullPointerException
 * naming the first id it could not find. The binding keeps no state beyond these view references.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewAchievementGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id beneath the root view, so it is a separate object from the MaterialCardView that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clConstraintLayoutRoot;

  @NonNull
  public final CardView cvPointCardContainer;

  @NonNull
  public final ImageView imgChallengeIcon;

  @NonNull
  public final ImageView imgStarIcon;

  @NonNull
  public final LinearLayoutCompat llBadges;

  @NonNull
  public final LinearLayoutCompat llPoint;

  @NonNull
  public final TextViewCustom tvChallengeText;

  @NonNull
  public final TextViewCustom tvPointText;

  /**
   * Private so that only bind can build an instance, after it has confirmed each argument is
   * non-null.
   */
  private ViewAchievementGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clConstraintLayoutRoot,
      @NonNull CardView cvPointCardContainer, @NonNull ImageView imgChallengeIcon,
      @NonNull ImageView imgStarIcon, @NonNull LinearLayoutCompat llBadges,
      @NonNull LinearLayoutCompat llPoint, @NonNull TextViewCustom tvChallengeText,
      @NonNull TextViewCustom tvPointText) {
    this.rootView = rootView;
    this.clConstraintLayoutRoot = clConstraintLayoutRoot;
    this.cvPointCardContainer = cvPointCardContainer;
    this.imgChallengeIcon = imgChallengeIcon;
    this.imgStarIcon = imgStarIcon;
    this.llBadges = llBadges;
    this.llPoint = llPoint;
    this.tvChallengeText = tvChallengeText;
    this.tvPointText = tvPointText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchievementGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchievementGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_achievement_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchievementGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break skips the return and falls through to the resource-name lookup with id still set
    // to the failed lookup. Example: with llBadges and tvPointText both absent, the exception
    // names llBadges because it is checked first.
    missingId: {
      id = R.id.clConstraintLayoutRoot;
      // findChildViewById searches the root's descendants, never the root itself.
      ConstraintLayout clConstraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (clConstraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.cvPointCardContainer;
      CardView cvPointCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPointCardContainer == null) {
        break missingId;
      }

      id = R.id.imgChallengeIcon;
      ImageView imgChallengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChallengeIcon == null) {
        break missingId;
      }

      id = R.id.imgStarIcon;
      ImageView imgStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarIcon == null) {
        break missingId;
      }

      id = R.id.llBadges;
      LinearLayoutCompat llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }

      id = R.id.llPoint;
      LinearLayoutCompat llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tvChallengeText;
      TextViewCustom tvChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeText == null) {
        break missingId;
      }

      id = R.id.tvPointText;
      TextViewCustom tvPointText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointText == null) {
        break missingId;
      }

      // All eight children have been found by now; the cast still requires the root to be a
      // MaterialCardView, otherwise a ClassCastException results.
      return new ViewAchievementGroupBinding((MaterialCardView) rootView, clConstraintLayoutRoot,
          cvPointCardContainer, imgChallengeIcon, imgStarIcon, llBadges, llPoint, tvChallengeText,
          tvPointText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
