/*
 * Binds the views of the vh_overview_play_rank layout, including a nested header, to typed final
 * fields. Both inflate methods end in bind, which resolves each child by id in a fixed order and
 * wraps the header view in its own binding class. The object is built only once every lookup has
 * succeeded. If any lookup comes back empty, bind names the first missing id in an exception and
 * builds nothing. The root is expected to be a LinearLayout and is stored separately from the
 * child field named rootview.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhOverviewPlayRankBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout, so a root of another
   * type ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnLeaderboard;

  @NonNull
  public final ImageView btnSeeMore;

  @NonNull
  public final CardView cardViewAchievements;

  @NonNull
  public final CardView cardViewBadges;

  @NonNull
  public final CardView cardViewPoints;

  @NonNull
  public final ImageView imgMyRank;

  @NonNull
  public final FrameLayout layoutCurrentRank;

  @NonNull
  public final ConstraintLayout layoutMyRank;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final LinearLayout layoutSessionPoint;

  @NonNull
  public final LinearLayout layoutSessionRank;

  /**
   * A CardView child found by id, not the root. It differs from the rootView field only in letter
   * case, so the two are easy to mix up when editing.
   */
  @NonNull
  public final CardView rootview;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final RecyclerView rvTopRank;

  @NonNull
  public final TextViewCustom textViewAchievements;

  @NonNull
  public final TextViewCustom textViewAchievementsUnit;

  @NonNull
  public final AppCompatTextView textViewBadges;

  @NonNull
  public final AppCompatTextView textViewBadgesUnit;

  @NonNull
  public final AppCompatTextView textViewPoints;

  @NonNull
  public final AppCompatTextView textViewPointsUnit;

  @NonNull
  public final TextViewCustom tvCurrentRank;

  @NonNull
  public final TextViewCustom tvLastRank;

  @NonNull
  public final TextViewCustom tvMyRankTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTopRankTitle;

  /**
   * Holds a binding object rather than a view, so the header's own children are reached through
   * it. Its root is the child found under R.id.viewHeader.
   */
  @NonNull
  public final ViewOverviewCardHeaderBinding viewHeader;

  /**
   * Only bind calls this, after checking each argument, so no field of a built instance is null.
   */
  private VhOverviewPlayRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnLeaderboard, @NonNull ImageView btnSeeMore,
      @NonNull CardView cardViewAchievements, @NonNull CardView cardViewBadges,
      @NonNull CardView cardViewPoints, @NonNull ImageView imgMyRank,
      @NonNull FrameLayout layoutCurrentRank, @NonNull ConstraintLayout layoutMyRank,
      @NonNull LinearLayout layoutRank, @NonNull LinearLayout layoutSessionPoint,
      @NonNull LinearLayout layoutSessionRank, @NonNull CardView rootview,
      @NonNull RecyclerView rvChallenge, @NonNull RecyclerView rvTopRank,
      @NonNull TextViewCustom textViewAchievements, @NonNull TextViewCustom textViewAchievementsUnit,
      @NonNull AppCompatTextView textViewBadges, @NonNull AppCompatTextView textViewBadgesUnit,
      @NonNull AppCompatTextView textViewPoints, @NonNull AppCompatTextView textViewPointsUnit,
      @NonNull TextViewCustom tvCurrentRank, @NonNull TextViewCustom tvLastRank,
      @NonNull TextViewCustom tvMyRankTitle, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTopRankTitle, @NonNull ViewOverviewCardHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.btnLeaderboard = btnLeaderboard;
    this.btnSeeMore = btnSeeMore;
    this.cardViewAchievements = cardViewAchievements;
    this.cardViewBadges = cardViewBadges;
    this.cardViewPoints = cardViewPoints;
    this.imgMyRank = imgMyRank;
    this.layoutCurrentRank = layoutCurrentRank;
    this.layoutMyRank = layoutMyRank;
    this.layoutRank = layoutRank;
    this.layoutSessionPoint = layoutSessionPoint;
    this.layoutSessionRank = layoutSessionRank;
    this.rootview = rootview;
    this.rvChallenge = rvChallenge;
    this.rvTopRank = rvTopRank;
    this.textViewAchievements = textViewAchievements;
    this.textViewAchievementsUnit = textViewAchievementsUnit;
    this.textViewBadges = textViewBadges;
    this.textViewBadgesUnit = textViewBadgesUnit;
    this.textViewPoints = textViewPoints;
    this.textViewPointsUnit = textViewPointsUnit;
    this.tvCurrentRank = tvCurrentRank;
    this.tvLastRank = tvLastRank;
    this.tvMyRankTitle = tvMyRankTitle;
    this.tvTitle = tvTitle;
    this.tvTopRankTitle = tvTopRankTitle;
    this.viewHeader = viewHeader;
  }

  /**
   * Narrows the View declared by ViewBinding to the actual LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The result is detached,
   * and adding it to a container is left to the caller.
   */
  @NonNull
  public static VhOverviewPlayRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverviewPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root instead of parent. parent,
    // when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.vh_overview_play_rank, parent, false);
    // Attaching is done by hand after inflation, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOverviewPlayRankBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below leaves this labelled block by break, so control reaches the
    // exception with id still set to the id that failed.
    missingId: {
      // Order matters for the error message: when several views are absent, only the first in this
      // sequence is named. For example, if both btnSeeMore and rvTopRank are missing, the message
      // names btnSeeMore.
      id = R.id.btnLeaderboard;
      TextViewCustom btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.btnSeeMore;
      ImageView btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.cardViewAchievements;
      CardView cardViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAchievements == null) {
        break missingId;
      }

      id = R.id.cardViewBadges;
      CardView cardViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadges == null) {
        break missingId;
      }

      id = R.id.cardViewPoints;
      CardView cardViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPoints == null) {
        break missingId;
      }

      id = R.id.imgMyRank;
      ImageView imgMyRank = ViewBindings.findChildViewById(rootView, id);
      if (imgMyRank == null) {
        break missingId;
      }

      id = R.id.layoutCurrentRank;
      FrameLayout layoutCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentRank == null) {
        break missingId;
      }

      id = R.id.layoutMyRank;
      ConstraintLayout layoutMyRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRank == null) {
        break missingId;
      }

      id = R.id.layoutRank;
      LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layoutSessionPoint;
      LinearLayout layoutSessionPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionPoint == null) {
        break missingId;
      }

      id = R.id.layoutSessionRank;
      LinearLayout layoutSessionRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionRank == null) {
        break missingId;
      }

      // Looks for a child whose id is rootview. This is unrelated to the root passed in, which is
      // cast at the end instead.
      id = R.id.rootview;
      CardView rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.rvChallenge;
      RecyclerView rvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenge == null) {
        break missingId;
      }

      id = R.id.rvTopRank;
      RecyclerView rvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRank == null) {
        break missingId;
      }

      id = R.id.textViewAchievements;
      TextViewCustom textViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievements == null) {
        break missingId;
      }

      id = R.id.textViewAchievementsUnit;
      TextViewCustom textViewAchievementsUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievementsUnit == null) {
        break missingId;
      }

      id = R.id.textViewBadges;
      AppCompatTextView textViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadges == null) {
        break missingId;
      }

      id = R.id.textViewBadgesUnit;
      AppCompatTextView textViewBadgesUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadgesUnit == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textViewPointsUnit;
      AppCompatTextView textViewPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsUnit == null) {
        break missingId;
      }

      id = R.id.tvCurrentRank;
      TextViewCustom tvCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tvLastRank;
      TextViewCustom tvLastRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRank == null) {
        break missingId;
      }

      id = R.id.tvMyRankTitle;
      TextViewCustom tvMyRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopRankTitle;
      TextViewCustom tvTopRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRankTitle == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      // Fetched as a plain View, because the header binding that wraps it next decides how its
      // contents are typed.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Hands the lookup of the header's own children to ViewOverviewCardHeaderBinding.bind. This
      // runs only after the header view itself was found.
      ViewOverviewCardHeaderBinding binding_viewHeader = ViewOverviewCardHeaderBinding.bind(viewHeader);

      // All twenty-six lookups have succeeded here. The header is passed as its binding, not as
      // the raw view.
      return new VhOverviewPlayRankBinding((LinearLayout) rootView, btnLeaderboard, btnSeeMore,
          cardViewAchievements, cardViewBadges, cardViewPoints, imgMyRank, layoutCurrentRank,
          layoutMyRank, layoutRank, layoutSessionPoint, layoutSessionRank, rootview, rvChallenge,
          rvTopRank, textViewAchievements, textViewAchievementsUnit, textViewBadges, textViewBadgesUnit,
          textViewPoints, textViewPointsUnit, tvCurrentRank, tvLastRank, tvMyRankTitle, tvTitle,
          tvTopRankTitle, binding_viewHeader);
    }
    // Resolves the failed numeric id into its resource name, using the root's resources, so the
    // exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
