/*
 * Gives typed access to the view_library_gamification_drag layout, whose CardView root holds rank,
 * challenge, criteria and points, badges and achievements sections. Its references cover buttons,
 * three RecyclerViews, two ImageViews, layout containers and many text views. inflate hands the
 * new root to bind, which resolves 32 children by id in a fixed order and also casts the root
 * itself. It then passes all of them to the private constructor, or throws a NullPointerException
 * naming the first id that was not found. rootView and rootview end up holding the same CardView,
 * so either can be used for the root.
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

public final class ViewLibraryGamificationDragBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same cast root object here and to the public rootview
   * field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout btnAchievement;

  @NonNull
  public final TextViewCustom btnLeaderboard;

  @NonNull
  public final ConstraintLayout byCriteriaLayout;

  @NonNull
  public final CardView cardViewAchievements;

  @NonNull
  public final CardView cardViewBadges;

  /**
   * Points, badges and achievements each have a card, a value text and a unit text in this
   * binding.
   */
  @NonNull
  public final CardView cardViewPoints;

  @NonNull
  public final ImageView iconDrag;

  @NonNull
  public final ImageView imgMyRank;

  @NonNull
  public final FrameLayout layoutCurrentRank;

  @NonNull
  public final LinearLayout layoutSessionChallenge;

  @NonNull
  public final LinearLayout layoutSessionRank;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to getRoot() and
   * needs no matching child in the layout.
   */
  @NonNull
  public final CardView rootview;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final RecyclerView rvChanllengByCriteria;

  @NonNull
  public final RecyclerView rvTopRank;

  @NonNull
  public final TextViewCustom textViewAchievements;

  @NonNull
  public final TextViewCustom textViewAchievementsUnit;

  /**
   * The badge and point texts are AppCompatTextView while the achievement texts are
   * TextViewCustom, so code that treats the three counters alike must work with both types.
   */
  @NonNull
  public final AppCompatTextView textViewBadges;

  @NonNull
  public final AppCompatTextView textViewBadgesUnit;

  @NonNull
  public final AppCompatTextView textViewPoints;

  @NonNull
  public final AppCompatTextView textViewPointsUnit;

  @NonNull
  public final TextViewCustom tvAchievement;

  @NonNull
  public final TextViewCustom tvByCriterias;

  @NonNull
  public final TextViewCustom tvCurrentRank;

  @NonNull
  public final TextViewCustom tvLastRank;

  @NonNull
  public final TextViewCustom tvMyRankTitle;

  @NonNull
  public final TextViewCustom tvNoChallengeByContent;

  @NonNull
  public final TextViewCustom tvNoChallengeByCriteria;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTopRankTitle;

  @NonNull
  public final TextViewCustom tvViewAllCriteria;

  @NonNull
  public final TextViewCustom viewHeaderTitle;

  @NonNull
  public final LinearLayout viewPointAchievements;

  /**
   * Takes 34 views in exactly the order bind passes them; the first and the thirteenth argument
   * are the same CardView, so adding or removing a view means changing the field, this parameter
   * list and the call in bind together.
   */
  private ViewLibraryGamificationDragBinding(@NonNull CardView rootView,
      @NonNull FrameLayout btnAchievement, @NonNull TextViewCustom btnLeaderboard,
      @NonNull ConstraintLayout byCriteriaLayout, @NonNull CardView cardViewAchievements,
      @NonNull CardView cardViewBadges, @NonNull CardView cardViewPoints,
      @NonNull ImageView iconDrag, @NonNull ImageView imgMyRank,
      @NonNull FrameLayout layoutCurrentRank, @NonNull LinearLayout layoutSessionChallenge,
      @NonNull LinearLayout layoutSessionRank, @NonNull CardView rootview,
      @NonNull RecyclerView rvChallenge, @NonNull RecyclerView rvChanllengByCriteria,
      @NonNull RecyclerView rvTopRank, @NonNull TextViewCustom textViewAchievements,
      @NonNull TextViewCustom textViewAchievementsUnit, @NonNull AppCompatTextView textViewBadges,
      @NonNull AppCompatTextView textViewBadgesUnit, @NonNull AppCompatTextView textViewPoints,
      @NonNull AppCompatTextView textViewPointsUnit, @NonNull TextViewCustom tvAchievement,
      @NonNull TextViewCustom tvByCriterias, @NonNull TextViewCustom tvCurrentRank,
      @NonNull TextViewCustom tvLastRank, @NonNull TextViewCustom tvMyRankTitle,
      @NonNull TextViewCustom tvNoChallengeByContent,
      @NonNull TextViewCustom tvNoChallengeByCriteria, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTopRankTitle, @NonNull TextViewCustom tvViewAllCriteria,
      @NonNull TextViewCustom viewHeaderTitle, @NonNull LinearLayout viewPointAchievements) {
    this.rootView = rootView;
    this.btnAchievement = btnAchievement;
    this.btnLeaderboard = btnLeaderboard;
    this.byCriteriaLayout = byCriteriaLayout;
    this.cardViewAchievements = cardViewAchievements;
    this.cardViewBadges = cardViewBadges;
    this.cardViewPoints = cardViewPoints;
    this.iconDrag = iconDrag;
    this.imgMyRank = imgMyRank;
    this.layoutCurrentRank = layoutCurrentRank;
    this.layoutSessionChallenge = layoutSessionChallenge;
    this.layoutSessionRank = layoutSessionRank;
    this.rootview = rootview;
    this.rvChallenge = rvChallenge;
    this.rvChanllengByCriteria = rvChanllengByCriteria;
    this.rvTopRank = rvTopRank;
    this.textViewAchievements = textViewAchievements;
    this.textViewAchievementsUnit = textViewAchievementsUnit;
    this.textViewBadges = textViewBadges;
    this.textViewBadgesUnit = textViewBadgesUnit;
    this.textViewPoints = textViewPoints;
    this.textViewPointsUnit = textViewPointsUnit;
    this.tvAchievement = tvAchievement;
    this.tvByCriterias = tvByCriterias;
    this.tvCurrentRank = tvCurrentRank;
    this.tvLastRank = tvLastRank;
    this.tvMyRankTitle = tvMyRankTitle;
    this.tvNoChallengeByContent = tvNoChallengeByContent;
    this.tvNoChallengeByCriteria = tvNoChallengeByCriteria;
    this.tvTitle = tvTitle;
    this.tvTopRankTitle = tvTopRankTitle;
    this.tvViewAllCriteria = tvViewAllCriteria;
    this.viewHeaderTitle = viewHeaderTitle;
    this.viewPointAchievements = viewPointAchievements;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLibraryGamificationDragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_* attributes are not
    // resolved against any container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLibraryGamificationDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attaching is done by hand
    // so bind sees the layout root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_library_gamification_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLibraryGamificationDragBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block the throw below
    // reports the id of the lookup that failed, not a later one.
    missingId: {
      id = R.id.btnAchievement;
      // findChildViewById is generic, so the declared type on the left decides the cast; a child
      // that has the right id but another class fails with ClassCastException rather than taking
      // the null branch.
      FrameLayout btnAchievement = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievement == null) {
        break missingId;
      }

      id = R.id.btnLeaderboard;
      TextViewCustom btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.byCriteriaLayout;
      ConstraintLayout byCriteriaLayout = ViewBindings.findChildViewById(rootView, id);
      if (byCriteriaLayout == null) {
        break missingId;
      }

      id = R.id.card_view_achievements;
      CardView cardViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAchievements == null) {
        break missingId;
      }

      id = R.id.card_view_badges;
      CardView cardViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadges == null) {
        break missingId;
      }

      id = R.id.card_view_points;
      CardView cardViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPoints == null) {
        break missingId;
      }

      id = R.id.iconDrag;
      ImageView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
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

      id = R.id.layoutSessionChallenge;
      LinearLayout layoutSessionChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionChallenge == null) {
        break missingId;
      }

      id = R.id.layoutSessionRank;
      LinearLayout layoutSessionRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionRank == null) {
        break missingId;
      }

      // findChildViewById searches only inside the root's children and never matches the root
      // itself, so the root is taken by a direct cast; sitting here, a non-CardView root throws
      // ClassCastException only after the first eleven lookups have succeeded.
      CardView rootview = (CardView) rootView;

      id = R.id.rvChallenge;
      RecyclerView rvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenge == null) {
        break missingId;
      }

      id = R.id.rvChanllengByCriteria;
      RecyclerView rvChanllengByCriteria = ViewBindings.findChildViewById(rootView, id);
      if (rvChanllengByCriteria == null) {
        break missingId;
      }

      id = R.id.rvTopRank;
      RecyclerView rvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRank == null) {
        break missingId;
      }

      // The six counter texts are looked up as a run: achievements value and unit, then badges,
      // then points, each value before its unit.
      id = R.id.textView_achievements;
      TextViewCustom textViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievements == null) {
        break missingId;
      }

      id = R.id.textView_achievements_unit;
      TextViewCustom textViewAchievementsUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievementsUnit == null) {
        break missingId;
      }

      id = R.id.textView_badges;
      AppCompatTextView textViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadges == null) {
        break missingId;
      }

      id = R.id.textView_badges_unit;
      AppCompatTextView textViewBadgesUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadgesUnit == null) {
        break missingId;
      }

      id = R.id.textView_points;
      AppCompatTextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textView_points_unit;
      AppCompatTextView textViewPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsUnit == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      TextViewCustom tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tvByCriterias;
      TextViewCustom tvByCriterias = ViewBindings.findChildViewById(rootView, id);
      if (tvByCriterias == null) {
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

      // The two empty-state texts are required like every other child, so the layout must keep
      // both even when one section is not shown.
      id = R.id.tvNoChallengeByContent;
      TextViewCustom tvNoChallengeByContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChallengeByContent == null) {
        break missingId;
      }

      id = R.id.tvNoChallengeByCriteria;
      TextViewCustom tvNoChallengeByCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChallengeByCriteria == null) {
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

      id = R.id.tvViewAllCriteria;
      TextViewCustom tvViewAllCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCriteria == null) {
        break missingId;
      }

      id = R.id.viewHeaderTitle;
      TextViewCustom viewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitle == null) {
        break missingId;
      }

      // Last of the 32 lookups; reaching the return below means every required child was found.
      id = R.id.viewPointAchievements;
      LinearLayout viewPointAchievements = ViewBindings.findChildViewById(rootView, id);
      if (viewPointAchievements == null) {
        break missingId;
      }

      // rootView is cast to CardView a second time for the first argument, and the result is the
      // same object as the local rootview passed further along.
      return new ViewLibraryGamificationDragBinding((CardView) rootView, btnAchievement,
          btnLeaderboard, byCriteriaLayout, cardViewAchievements, cardViewBadges, cardViewPoints,
          iconDrag, imgMyRank, layoutCurrentRank, layoutSessionChallenge, layoutSessionRank,
          rootview, rvChallenge, rvChanllengByCriteria, rvTopRank, textViewAchievements,
          textViewAchievementsUnit, textViewBadges, textViewBadgesUnit, textViewPoints,
          textViewPointsUnit, tvAchievement, tvByCriterias, tvCurrentRank, tvLastRank, tvMyRankTitle,
          tvNoChallengeByContent, tvNoChallengeByCriteria, tvTitle, tvTopRankTitle, tvViewAllCriteria,
          viewHeaderTitle, viewPointAchievements);
    }
    // Reached only by a break; getResourceName gives package:type/entry form, so a missing
    // tvTopRankTitle yields a message ending in :id/tvTopRankTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
