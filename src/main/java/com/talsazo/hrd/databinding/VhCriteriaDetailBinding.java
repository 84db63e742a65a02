/*
 * Holds direct references to the views of the vh_criteria_detail layout, so callers can fill them
 * without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or they call bind on a view that is already
 * inflated. bind resolves each child by id and throws as soon as one is absent. Otherwise it
 * passes every view to the private constructor, which stores them in final fields. getRoot returns
 * the outer LinearLayout, which is the view to add to a hierarchy or use as an item view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Instances never change after construction: every field is final and is set once from the views
 * that bind found, so a binding stays tied to the single inflated view tree it was built from.
 */
public final class VhCriteriaDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object that it also stores in the public layout
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout, so layout
   * and getRoot() refer to one object and changes through either affect the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutAchievement;

  @NonNull
  public final LinearLayout layoutAchievementGroup;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutChallenge;

  @NonNull
  public final LinearLayout layoutCriteria;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final TextViewCustom tvAchievement;

  @NonNull
  public final TextViewCustom tvAchievementDesc;

  @NonNull
  public final TextViewCustom tvAchievementFront;

  @NonNull
  public final TextViewCustom tvAchievementGroup;

  @NonNull
  public final TextViewCustom tvAchievementGroupDesc;

  @NonNull
  public final TextViewCustom tvAchievementGroupFront;

  @NonNull
  public final TextViewCustom tvBadge;

  @NonNull
  public final TextViewCustom tvBadgeHead;

  @NonNull
  public final TextViewCustom tvChallengeFront;

  @NonNull
  public final TextViewCustom tvChallengeName;

  @NonNull
  public final TextViewCustom tvCriteria;

  @NonNull
  public final TextViewCustom tvCriteriaTitle;

  @NonNull
  public final TextViewCustom tvDateTime;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPointEnd;

  @NonNull
  public final TextViewCustom tvPointHead;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which means every field has passed
   * a non-null check before it is stored.
   */
  private VhCriteriaDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutAchievement,
      @NonNull LinearLayout layoutAchievementGroup, @NonNull LinearLayout layoutBadge,
      @NonNull LinearLayout layoutChallenge, @NonNull LinearLayout layoutCriteria,
      @NonNull LinearLayout layoutPoint, @NonNull TextViewCustom tvAchievement,
      @NonNull TextViewCustom tvAchievementDesc, @NonNull TextViewCustom tvAchievementFront,
      @NonNull TextViewCustom tvAchievementGroup, @NonNull TextViewCustom tvAchievementGroupDesc,
      @NonNull TextViewCustom tvAchievementGroupFront, @NonNull TextViewCustom tvBadge,
      @NonNull TextViewCustom tvBadgeHead, @NonNull TextViewCustom tvChallengeFront,
      @NonNull TextViewCustom tvChallengeName, @NonNull TextViewCustom tvCriteria,
      @NonNull TextViewCustom tvCriteriaTitle, @NonNull TextViewCustom tvDateTime,
      @NonNull TextViewCustom tvPoint, @NonNull TextViewCustom tvPointEnd,
      @NonNull TextViewCustom tvPointHead, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.layout = layout;
    this.layoutAchievement = layoutAchievement;
    this.layoutAchievementGroup = layoutAchievementGroup;
    this.layoutBadge = layoutBadge;
    this.layoutChallenge = layoutChallenge;
    this.layoutCriteria = layoutCriteria;
    this.layoutPoint = layoutPoint;
    this.tvAchievement = tvAchievement;
    this.tvAchievementDesc = tvAchievementDesc;
    this.tvAchievementFront = tvAchievementFront;
    this.tvAchievementGroup = tvAchievementGroup;
    this.tvAchievementGroupDesc = tvAchievementGroupDesc;
    this.tvAchievementGroupFront = tvAchievementGroupFront;
    this.tvBadge = tvBadge;
    this.tvBadgeHead = tvBadgeHead;
    this.tvChallengeFront = tvChallengeFront;
    this.tvChallengeName = tvChallengeName;
    this.tvCriteria = tvCriteria;
    this.tvCriteriaTitle = tvCriteriaTitle;
    this.tvDateTime = tvDateTime;
    this.tvPoint = tvPoint;
    this.tvPointEnd = tvPointEnd;
    this.tvPointHead = tvPointHead;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given at construction; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static VhCriteriaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to turn the root's layout_ attributes
    // into LayoutParams; use the three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCriteriaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only so the root gets matching LayoutParams, but always passes
    // false for attaching: with true, LayoutInflater.inflate would return the parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.vh_criteria_detail, parent, false);
    // A precondition of attaching: parent must be non-null when attachToParent is true, otherwise
    // parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static VhCriteriaDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw below;
    // id always holds the last id tried, which is the one that was not found.
    missingId: {
      // Lookups run in a fixed order and the first miss ends them. For example, if both tv_point
      // and tv_title are absent, the message names tv_point, because tv_point is checked earlier.
      id = R.id.iv_badge;
      // findChildViewById returns its generic type cast at this call site, so a view that has this
      // id but a different class fails with ClassCastException rather than taking the null branch.
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout; this
      // only happens once iv_badge has been found, so a missing iv_badge is reported first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layout_achievement;
      LinearLayout layoutAchievement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAchievement == null) {
        break missingId;
      }

      id = R.id.layout_achievement_group;
      LinearLayout layoutAchievementGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutAchievementGroup == null) {
        break missingId;
      }

      id = R.id.layout_badge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layout_challenge;
      LinearLayout layoutChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallenge == null) {
        break missingId;
      }

      id = R.id.layout_criteria;
      LinearLayout layoutCriteria = ViewBindings.findChildViewById(rootView, id);
      if (layoutCriteria == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.tv_achievement;
      TextViewCustom tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_achievement_desc;
      TextViewCustom tvAchievementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementDesc == null) {
        break missingId;
      }

      id = R.id.tv_achievement_front;
      TextViewCustom tvAchievementFront = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementFront == null) {
        break missingId;
      }

      id = R.id.tv_achievement_group;
      TextViewCustom tvAchievementGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementGroup == null) {
        break missingId;
      }

      id = R.id.tv_achievement_group_desc;
      TextViewCustom tvAchievementGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_achievement_group_front;
      TextViewCustom tvAchievementGroupFront = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementGroupFront == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextViewCustom tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_head;
      TextViewCustom tvBadgeHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeHead == null) {
        break missingId;
      }

      id = R.id.tv_challenge_front;
      TextViewCustom tvChallengeFront = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeFront == null) {
        break missingId;
      }

      id = R.id.tv_challenge_name;
      TextViewCustom tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
        break missingId;
      }

      id = R.id.tv_criteria;
      TextViewCustom tvCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvCriteria == null) {
        break missingId;
      }

      id = R.id.tv_criteria_title;
      TextViewCustom tvCriteriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCriteriaTitle == null) {
        break missingId;
      }

      id = R.id.tv_dateTime;
      TextViewCustom tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_end;
      TextViewCustom tvPointEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPointEnd == null) {
        break missingId;
      }

      id = R.id.tv_point_head;
      TextViewCustom tvPointHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHead == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 id lookups returned views; rootView is cast again here and so is
      // the same object as layout.
      return new VhCriteriaDetailBinding((LinearLayout) rootView, ivBadge, layout, layoutAchievement,
          layoutAchievementGroup, layoutBadge, layoutChallenge, layoutCriteria, layoutPoint,
          tvAchievement, tvAchievementDesc, tvAchievementFront, tvAchievementGroup,
          tvAchievementGroupDesc, tvAchievementGroupFront, tvBadge, tvBadgeHead,
          tvChallengeFront, tvChallengeName, tvCriteria, tvCriteriaTitle, tvDateTime, tvPoint,
          tvPointEnd, tvPointHead, tvStatus, tvTitle);
    }
    // getResourceName turns the failing id into the package:id/name form, for example one ending
    // in id/tv_point, so the message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a crash while binding shows which required view the
    // inflated layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
