/*
 * Binds the challenge detail dashboard card to typed final fields. Its children include a
 * constraint Flow helper, a gradient progress bar, a divider and four custom section widgets. Both
 * inflate overloads create the tree from view_challenge_detail_dashboard and hand its root to
 * bind. bind checks ten child ids in a fixed order and builds the binding only when all of them
 * are found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailCategoryBadgeSection;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailCategoryTextSection;
import com.talsazo.hrd.ui.main.play.detail.widgets.GradientRoundedProgressBar;
import com.google.android.material.divider.MaterialDivider;

public final class ViewChallengeDetailDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references rather than drawing
   * content. bind still requires it like any other child.
   */
  @NonNull
  public final Flow flowCategories;

  @NonNull
  public final ImageView imgActionArrowRight;

  @NonNull
  public final ImageView imgChallengeIcon;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Three fields share the ChallengeDetailCategoryTextSection type and differ only by the id they
   * were found under. Swapping those ids in the layout would swap which field reaches which
   * section without any error.
   */
  @NonNull
  public final ChallengeDetailCategoryTextSection vAchievementsCategoryText;

  @NonNull
  public final ChallengeDetailCategoryBadgeSection vBadgesCategory;

  @NonNull
  public final ChallengeDetailCategoryTextSection vChallengeCategoryText;

  @NonNull
  public final ChallengeDetailCategoryTextSection vPointsCategoryText;

  @NonNull
  public final GradientRoundedProgressBar vProgress;

  @NonNull
  public final MaterialDivider viewDivider;

  private ViewChallengeDetailDashboardBinding(@NonNull CardView rootView,
      @NonNull Flow flowCategories, @NonNull ImageView imgActionArrowRight,
      @NonNull ImageView imgChallengeIcon, @NonNull TextViewCustom tvTitle,
      @NonNull ChallengeDetailCategoryTextSection vAchievementsCategoryText,
      @NonNull ChallengeDetailCategoryBadgeSection vBadgesCategory,
      @NonNull ChallengeDetailCategoryTextSection vChallengeCategoryText,
      @NonNull ChallengeDetailCategoryTextSection vPointsCategoryText,
      @NonNull GradientRoundedProgressBar vProgress, @NonNull MaterialDivider viewDivider) {
    this.rootView = rootView;
    this.flowCategories = flowCategories;
    this.imgActionArrowRight = imgActionArrowRight;
    this.imgChallengeIcon = imgChallengeIcon;
    this.tvTitle = tvTitle;
    this.vAchievementsCategoryText = vAchievementsCategoryText;
    this.vBadgesCategory = vBadgesCategory;
    this.vChallengeCategoryText = vChallengeCategoryText;
    this.vPointsCategoryText = vPointsCategoryText;
    this.vProgress = vProgress;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeDetailDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the attach step calls addView
   * on it directly.
   */
  @NonNull
  public static ViewChallengeDetailDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here always returns the layout root, never the parent, since attachment is done
    // manually after the call.
    View root = inflater.inflate(R.layout.view_challenge_detail_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeDetailDashboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name whichever one is missing.
    int id;
    // Breaks out on the first null lookup, leaving id set to that view's id. For instance, a
    // layout lacking v_progress passes the eight earlier checks and ends with id equal to
    // R.id.v_progress.
    missingId: {
      id = R.id.flow_categories;
      Flow flowCategories = ViewBindings.findChildViewById(rootView, id);
      if (flowCategories == null) {
        break missingId;
      }

      id = R.id.img_action_arrow_right;
      ImageView imgActionArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgActionArrowRight == null) {
        break missingId;
      }

      id = R.id.img_challenge_icon;
      ImageView imgChallengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChallengeIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_achievements_category_text;
      // The result is cast to the custom section class on assignment. A view of another class
      // under this id throws ClassCastException instead of being treated as missing.
      ChallengeDetailCategoryTextSection vAchievementsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (vAchievementsCategoryText == null) {
        break missingId;
      }

      id = R.id.v_badges_category;
      ChallengeDetailCategoryBadgeSection vBadgesCategory = ViewBindings.findChildViewById(rootView, id);
      if (vBadgesCategory == null) {
        break missingId;
      }

      id = R.id.v_challenge_category_text;
      ChallengeDetailCategoryTextSection vChallengeCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (vChallengeCategoryText == null) {
        break missingId;
      }

      id = R.id.v_points_category_text;
      ChallengeDetailCategoryTextSection vPointsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (vPointsCategoryText == null) {
        break missingId;
      }

      id = R.id.v_progress;
      GradientRoundedProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.view_divider;
      MaterialDivider viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all ten children are non-null. The cast of the root to CardView fails
      // with ClassCastException for any other root type.
      return new ViewChallengeDetailDashboardBinding((CardView) rootView, flowCategories,
          imgActionArrowRight, imgChallengeIcon, tvTitle, vAchievementsCategoryText, vBadgesCategory,
          vChallengeCategoryText, vPointsCategoryText, vProgress, viewDivider);
    }
    // The missing id is turned into its resource name so the message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
