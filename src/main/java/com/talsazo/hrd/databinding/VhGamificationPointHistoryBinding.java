/*
 * Binds the vh_gamification_point_history layout to typed fields: a ConstraintLayout root with
 * text views for activity, date and time, detail, id and point. bind takes the root itself as
 * layoutPointHistory, then looks up the five text views in order and throws naming the first one
 * absent. inflate only creates the tree and delegates to bind, so the same rules hold on either
 * path.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Fields are final and set once by the private constructor, which is reached only through bind.
 */
public final class VhGamificationPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutPointHistory;

  @NonNull
  public final TextViewCustom tvHistoryActivity;

  @NonNull
  public final TextViewCustom tvHistoryDateTime;

  @NonNull
  public final TextViewCustom tvHistoryDetail;

  @NonNull
  public final TextViewCustom tvHistoryId;

  @NonNull
  public final TextViewCustom tvHistoryPoint;

  @NonNull
  public static VhGamificationPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGamificationPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params. Attaching is done
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_gamification_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGamificationPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The root cast below runs before id is ever assigned, so a root that is not a
    // ConstraintLayout throws ClassCastException rather than reaching the missing-view path.
    missingId: {
      // The root view itself is the point history layout
      ConstraintLayout layoutPointHistory = (ConstraintLayout) rootView;

      // Lookups run in the order activity, date_time, detail, id, point. A layout lacking both
      // tv_history_detail and tv_history_point reports tv_history_detail.
      id = R.id.tv_history_activity;
      TextViewCustom tvHistoryActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryActivity == null) {
        break missingId;
      }

      id = R.id.tv_history_date_time;
      TextViewCustom tvHistoryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDateTime == null) {
        break missingId;
      }

      id = R.id.tv_history_detail;
      TextViewCustom tvHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tv_history_id;
      TextViewCustom tvHistoryId = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryId == null) {
        break missingId;
      }

      id = R.id.tv_history_point;
      TextViewCustom tvHistoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPoint == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed.
      return new VhGamificationPointHistoryBinding((ConstraintLayout) rootView, layoutPointHistory,
          tvHistoryActivity, tvHistoryDateTime, tvHistoryDetail, tvHistoryId, tvHistoryPoint);
    }
    // id still holds the failing lookup's id; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhGamificationPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPointHistory, @NonNull TextViewCustom tvHistoryActivity,
      @NonNull TextViewCustom tvHistoryDateTime, @NonNull TextViewCustom tvHistoryDetail,
      @NonNull TextViewCustom tvHistoryId, @NonNull TextViewCustom tvHistoryPoint) {
    this.rootView = rootView;
    this.layoutPointHistory = layoutPointHistory;
    this.tvHistoryActivity = tvHistoryActivity;
    this.tvHistoryDateTime = tvHistoryDateTime;
    this.tvHistoryDetail = tvHistoryDetail;
    this.tvHistoryId = tvHistoryId;
    this.tvHistoryPoint = tvHistoryPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
