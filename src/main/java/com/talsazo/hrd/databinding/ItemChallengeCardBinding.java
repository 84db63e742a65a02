/*
 * Gives typed access to the item_challenge_card layout: a LinearLayoutCompat root holding a
 * CardView, an AppCompatImageView icon and two TextViewCustom fields for point and quest. Both
 * inflate overloads route through bind, which finds each child by id and builds the holder. If a
 * child is absent, bind throws with the resource name of the first missing id instead.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ItemChallengeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvQuest;

  private ItemChallengeCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivIcon,
      @NonNull TextViewCustom tvPoint, @NonNull TextViewCustom tvQuest) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvPoint = tvPoint;
    this.tvQuest = tvQuest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card's own root comes back; if attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardView, iv_icon, tv_point, tv_quest, and each assigns id before
    // searching, so after a break id holds the first view that was absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_quest;
      TextViewCustom tvQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvQuest == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; a different root type throws
      // ClassCastException.
      return new ItemChallengeCardBinding((LinearLayoutCompat) rootView, cardView, ivIcon, tvPoint,
          tvQuest);
    }
    // Reached only through a break; getResourceName gives the readable package:type/name form of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
