/*
 * Binds the vh_home5_highlight layout: a ConstraintLayout root with a ViewPager2, a LinearLayout
 * named pagerDots and a title label. bind resolves the three children in order and returns a
 * binding only if all are found; otherwise it throws a NullPointerException naming the first
 * missing ID. Callers can either inflate through this class or bind a tree that already exists.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhHome5HighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pagerDots;

  @NonNull
  public final TextViewCustom tvHighlightTitle;

  @NonNull
  public final ViewPager2 vpHighlight;

  private VhHome5HighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pagerDots, @NonNull TextViewCustom tvHighlightTitle,
      @NonNull ViewPager2 vpHighlight) {
    this.rootView = rootView;
    this.pagerDots = pagerDots;
    this.tvHighlightTitle = tvHighlightTitle;
    this.vpHighlight = vpHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5HighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5HighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the addView below does, and it throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.vh_home5_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5HighlightBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // pagerDots is checked before the title and the pager, so it is the one named if all three
      // are missing.
      id = R.id.pagerDots;
      LinearLayout pagerDots = ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextViewCustom tvHighlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      id = R.id.vpHighlight;
      ViewPager2 vpHighlight = ViewBindings.findChildViewById(rootView, id);
      if (vpHighlight == null) {
        break missingId;
      }

      // The root is cast only here, so a root that contains all three IDs but is not a
      // ConstraintLayout throws ClassCastException.
      return new VhHome5HighlightBinding((ConstraintLayout) rootView, pagerDots, tvHighlightTitle,
          vpHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
