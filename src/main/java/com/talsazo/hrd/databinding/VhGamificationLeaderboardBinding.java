/*
 * Binds the vh_gamification_leaderboard layout: a ConstraintLayout row with an avatar, a medal
 * image, a plain view, and name, department, point, position and rank text views. bind checks the
 * ids in a fixed order, taking the root itself as layoutRank, and throws on the first missing id.
 * Both inflate overloads go through bind. The holder's fields are final and set once.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to build this holder.
 */
public final class VhGamificationLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id imgAvatar must be a CircleImageView. The generic lookup in bind casts on
   * assignment, so another view type throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgMedal;

  /**
   * Typed as plain View, so any widget with id imgRedTab satisfies bind.
   */
  @NonNull
  public final View imgRedTab;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final TextViewCustom tvDepartment;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final TextViewCustom tvRank;

  @NonNull
  public static VhGamificationLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGamificationLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_gamification_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGamificationLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.imgRedTab;
      View imgRedTab = ViewBindings.findChildViewById(rootView, id);
      if (imgRedTab == null) {
        break missingId;
      }

      // The root view itself is the rank layout
      ConstraintLayout layoutRank = (ConstraintLayout) rootView;

      // Because layoutRank comes from a cast and not a lookup, it is never the id reported. The
      // lookups resume here with tvDepartment.
      id = R.id.tvDepartment;
      TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextViewCustom tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // rootView is passed both as root and as layoutRank.
      return new VhGamificationLeaderboardBinding((ConstraintLayout) rootView, imgAvatar, imgMedal,
          imgRedTab, layoutRank, tvDepartment, tvName, tvPoint, tvPosition, tvRank);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhGamificationLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgMedal, @NonNull View imgRedTab,
      @NonNull ConstraintLayout layoutRank, @NonNull TextViewCustom tvDepartment,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPoint,
      @NonNull TextViewCustom tvPosition, @NonNull TextViewCustom tvRank) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgMedal = imgMedal;
    this.imgRedTab = imgRedTab;
    this.layoutRank = layoutRank;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPosition = tvPosition;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
