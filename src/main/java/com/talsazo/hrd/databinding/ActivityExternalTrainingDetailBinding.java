/*
 * Holds typed references to the views of the external training detail layout: an ActionBarView, a
 * ProgressBar, a TabLayout and a ViewPager2. Both inflate methods build the view tree and hand it
 * to bind. bind looks up each required child by id and calls the private constructor only once all
 * four are found. A returned object therefore never holds a null view, and a layout lacking one
 * makes bind throw.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityExternalTrainingDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated root to ConstraintLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityExternalTrainingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Passing
    // false means the inflater never attaches; attaching happens in the next step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_external_training_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalTrainingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // below with id still set to the view that was absent. Only the first missing view in this
    // order is reported, so if both tabLayout and viewPager are absent, the message names
    // tabLayout.
    missingId: {
      id = R.id.actionBarView;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityExternalTrainingDetailBinding((ConstraintLayout) rootView, actionBarView,
          progressBar, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
