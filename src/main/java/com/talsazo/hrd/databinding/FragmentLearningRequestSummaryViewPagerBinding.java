/*
 * Binds the layout with a tab strip, a pager and back and next buttons to typed fields. inflate
 * creates the tree from its layout resource and passes the root to bind. bind finds each of the
 * five required views by id and throws at the first one absent. No included layouts are wrapped
 * here, so every public field is the view itself. The root must be a LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearningRequestSummaryViewPagerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind fills it by casting the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnBack;

  @NonNull
  public final TextViewCustom btnNext;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final TabLayout requestFormTabLayout;

  @NonNull
  public final ViewPager requestFormViewPager;

  /**
   * Private, so only bind creates instances, and it does so only once all five views are found.
   */
  private FragmentLearningRequestSummaryViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnBack, @NonNull TextViewCustom btnNext,
      @NonNull ConstraintLayout clButton, @NonNull TabLayout requestFormTabLayout,
      @NonNull ViewPager requestFormViewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clButton = clButton;
    this.requestFormTabLayout = requestFormTabLayout;
    this.requestFormViewPager = requestFormViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningRequestSummaryViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningRequestSummaryViewPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learning_request_summary_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnBack, btnNext, clButton, the tab layout and the pager in that order, among the
   * descendants of rootView. If both buttons are missing, the message names btnBack, because it is
   * checked first.
   */
  @NonNull
  public static FragmentLearningRequestSummaryViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextViewCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextViewCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.requestFormTabLayout;
      TabLayout requestFormTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestFormTabLayout == null) {
        break missingId;
      }

      id = R.id.requestFormViewPager;
      ViewPager requestFormViewPager = ViewBindings.findChildViewById(rootView, id);
      if (requestFormViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child exists.
      return new FragmentLearningRequestSummaryViewPagerBinding((LinearLayout) rootView, btnBack,
          btnNext, clButton, requestFormTabLayout, requestFormViewPager);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
