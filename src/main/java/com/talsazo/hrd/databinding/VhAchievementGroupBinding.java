/*
 * Wraps the vh_achievement_group layout, whose root is itself the one bound AchievementGroupView,
 * so bind needs no child lookups.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.detail.widgets.group_view.AchievementGroupView;

public final class VhAchievementGroupBinding implements ViewBinding {
  @NonNull
  private final AchievementGroupView rootView;

  @NonNull
  public final AchievementGroupView vAchievementGroup;

  private VhAchievementGroupBinding(@NonNull AchievementGroupView rootView,
      @NonNull AchievementGroupView vAchievementGroup) {
    this.rootView = rootView;
    this.vAchievementGroup = vAchievementGroup;
  }

  @Override
  @NonNull
  public AchievementGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAchievementGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAchievementGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_achievement_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAchievementGroupBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check is the only guard against a null view before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and vAchievementGroup are the same object; the cast throws ClassCastException if
    // the layout's root is not an AchievementGroupView.
    AchievementGroupView vAchievementGroup = (AchievementGroupView) rootView;

    return new VhAchievementGroupBinding((AchievementGroupView) rootView, vAchievementGroup);
  }
}
