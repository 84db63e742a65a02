/*
 * Holds typed references to the views of the activity_dashboard layout: a ConstraintLayout root
 * with a back button, a header, a tab strip, a title text and a ViewPager2. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the object only when all five are found. If any one is missing, the lookup stops and
 * a NullPointerException naming that id is thrown.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TabLayout tlDashboard;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewPager2 vpDashboard;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout layoutHeader,
      @NonNull TabLayout tlDashboard, @NonNull TextViewCustom tvTitle,
      @NonNull ViewPager2 vpDashboard) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.tlDashboard = tlDashboard;
    this.tvTitle = tvTitle;
    this.vpDashboard = vpDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout detached, leaving the caller to
    // place the root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent even though it is marked @Nullable; with
      // null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; only a full
    // set of views reaches the return inside.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView for the id and gives null when none
      // matches.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tlDashboard;
      TabLayout tlDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tlDashboard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpDashboard;
      ViewPager2 vpDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboard == null) {
        break missingId;
      }

      // The cast means bind expects a view tree whose root is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, btnBack, layoutHeader,
          tlDashboard, tvTitle, vpDashboard);
    }
    // Resolves the last id tried to its resource name, so the message names the first view that
    // was not found, e.g. a name ending in id/tvTitle when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
