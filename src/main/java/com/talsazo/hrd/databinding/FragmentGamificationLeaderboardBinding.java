/*
 * Binds the gamification leaderboard layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. Under that root, bind finds eight required children by id. They include two
 * lists, an info image, two LinearLayoutCompat containers, a loading view and two text views. Both
 * inflate overloads build the tree from the layout resource and then call bind. bind either
 * returns a binding with every field set or throws for the first child it could not find. getRoot
 * returns the scroll view, so callers attach or replace the whole scrolling tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class FragmentGamificationLeaderboardBinding implements ViewBinding {
  /**
   * A NestedScrollView, so the type getRoot returns is narrower here than in the bindings whose
   * roots are ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final EmptyView loadingView;

  /**
   * One of two RecyclerView fields; bind tells them apart only by id, so swapping the ids in the
   * layout would swap these references without any error.
   */
  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final RecyclerView rvTop3Rank;

  @NonNull
  public final TextViewCustom tvNoTopRank;

  @NonNull
  public final TextViewCustom tvTopRank;

  private FragmentGamificationLeaderboardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnInfo, @NonNull LinearLayoutCompat layoutTitle,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvRankList, @NonNull RecyclerView rvTop3Rank,
      @NonNull TextViewCustom tvNoTopRank, @NonNull TextViewCustom tvTopRank) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.layoutTitle = layoutTitle;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loadingView = loadingView;
    this.rvRankList = rvRankList;
    this.rvTop3Rank = rvTop3Rank;
    this.tvNoTopRank = tvNoTopRank;
    this.tvTopRank = tvTopRank;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root; parent only supplies
    // layout params, and addView below throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gamification_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationLeaderboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each of the eight lookups, so a break leaves it naming the first
    // missing view, and the later views are not searched at all.
    missingId: {
      id = R.id.btnInfo;
      // The generic lookup is cast to ImageView on assignment; a view with this id whose class is
      // not an ImageView throws ClassCastException instead of reaching the break.
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // EmptyView comes from a library; the cast on assignment needs the layout to declare that
      // class for this id.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRankList;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.rvTop3Rank;
      RecyclerView rvTop3Rank = ViewBindings.findChildViewById(rootView, id);
      if (rvTop3Rank == null) {
        break missingId;
      }

      id = R.id.tvNoTopRank;
      TextViewCustom tvNoTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTopRank == null) {
        break missingId;
      }

      id = R.id.tvTopRank;
      TextViewCustom tvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      // The unchecked cast requires the top view to be a NestedScrollView, otherwise
      // ClassCastException is thrown after all eight children were found.
      return new FragmentGamificationLeaderboardBinding((NestedScrollView) rootView, btnInfo,
          layoutTitle, linearLayoutCompat, loadingView, rvRankList, rvTop3Rank, tvNoTopRank,
          tvTopRank);
    }
    // getResourceName returns the full package:type/entry form and itself throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
