/*
 * Gives typed access to the view_spacial_keyboard layout: a ConstraintLayout root with a
 * FrameLayout, a TabLayout and a ViewPager2. Both inflate overloads feed the new tree into bind.
 * bind checks the three children in the order layoutTabSwipe, tlSpacialKeyboard, viewpagerDetail.
 * It returns a populated holder only when all of them exist, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.commo.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSpacialKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, set once in the constructor and non-null for any instance
   * returned by bind.
   */
  @NonNull
  public final FrameLayout layoutTabSwipe;

  @NonNull
  public final TabLayout tlSpacialKeyboard;

  @NonNull
  public final ViewPager2 viewpagerDetail;

  private ViewSpacialKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutTabSwipe, @NonNull TabLayout tlSpacialKeyboard,
      @NonNull ViewPager2 viewpagerDetail) {
    this.rootView = rootView;
    this.layoutTabSwipe = layoutTabSwipe;
    this.tlSpacialKeyboard = tlSpacialKeyboard;
    this.viewpagerDetail = viewpagerDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpacialKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpacialKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so a given parent contributes layout params only;
    // attaching happens in addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_spacial_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpacialKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutTabSwipe;
      // The first lookup; a missing frame ends the search before the tab layout or pager is
      // checked.
      FrameLayout layoutTabSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabSwipe == null) {
        break missingId;
      }

      id = R.id.tlSpacialKeyboard;
      TabLayout tlSpacialKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tlSpacialKeyboard == null) {
        break missingId;
      }

      id = R.id.viewpagerDetail;
      // A null here means the first two children were found, so the error names viewpagerDetail.
      ViewPager2 viewpagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ViewSpacialKeyboardBinding((ConstraintLayout) rootView, layoutTabSwipe,
          tlSpacialKeyboard, viewpagerDetail);
    }
    // id holds whichever lookup failed last, for example the tlSpacialKeyboard id when only the
    // tab layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
