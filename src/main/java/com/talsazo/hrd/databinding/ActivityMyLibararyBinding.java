/*
 * Holds typed references to the views of the activity_my_libarary layout: a FrameLayout used as a
 * host, an androidx Toolbar and a custom title text view, under a ConstraintLayout root. The
 * inflate overloads build the layout and call bind. bind checks the three ids in order and either
 * returns the populated binding or throws naming the missing one.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityMyLibararyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout; the binding only exposes it and places nothing inside it.
   */
  @NonNull
  public final FrameLayout navHost;

  /**
   * This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar at this id would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActivityMyLibararyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navHost, @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLibararyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLibararyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that root is the layout's own root for bind, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_my_libarary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLibararyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With tool_bar missing but nav_host present, the loop breaks on the second lookup and the
    // error names tool_bar; tvTitle is then never looked up.
    missingId: {
      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the three views come straight from the
      // successful lookups above.
      return new ActivityMyLibararyBinding((ConstraintLayout) rootView, navHost, toolBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
