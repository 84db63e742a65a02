/*
 * Gives typed access to the learning-result detail screen: title and PO text views, a tab layout
 * with a ViewPager, and two includes, one for result progress and one for the toolbar, each
 * wrapped in its own binding class. inflate builds the layout and calls bind. bind resolves the
 * six children in a fixed order, wrapping each include as soon as its view is found. The first
 * absent id ends the lookups with a NullPointerException naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLearningResultDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included progress layout, not the bare view.
   */
  @NonNull
  public final ViewLearningResultProgressBinding learningProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextViewCustom tvLearningTitle;

  @NonNull
  public final TextViewCustom tvPO;

  /**
   * A ViewPager from the older androidx.viewpager package, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes only lookups that have already been checked.
   */
  private ActivityLearningResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLearningResultProgressBinding learningProgress, @NonNull TabLayout tabLayout,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextViewCustom tvLearningTitle,
      @NonNull TextViewCustom tvPO, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.learningProgress = learningProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvLearningTitle = tvLearningTitle;
    this.tvPO = tvPO;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is the layout itself; manual
    // attachment needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learning_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningResultDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.learningProgress;
      View learningProgress = ViewBindings.findChildViewById(rootView, id);
      if (learningProgress == null) {
        break missingId;
      }
      // The include is wrapped immediately, before tabLayout is searched, so any problem here
      // surfaces before the later lookups.
      ViewLearningResultProgressBinding binding_learningProgress = ViewLearningResultProgressBinding.bind(learningProgress);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets the same treatment: found as a plain View, then bound through
      // ViewToolbarBinding.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.tvLearningTitle;
      TextViewCustom tvLearningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTitle == null) {
        break missingId;
      }

      id = R.id.tvPO;
      TextViewCustom tvPO = ViewBindings.findChildViewById(rootView, id);
      if (tvPO == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or the cast throws a ClassCastException.
      return new ActivityLearningResultDetailBinding((ConstraintLayout) rootView,
          binding_learningProgress, tabLayout, binding_toolbar, tvLearningTitle, tvPO, viewPager);
    }
    // id still holds the lookup that broke out of the block; for example, a missing tvPO yields a
    // message naming the tvPO id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
