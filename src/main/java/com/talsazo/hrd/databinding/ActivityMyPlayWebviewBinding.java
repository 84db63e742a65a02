/*
 * Holds typed references to the views of the activity_my_play_webview layout, under a
 * ConstraintLayout root: a custom ActionBarView and a FragmentContainerView stored under the
 * web_view id. inflate creates the layout and bind resolves both ids in order. bind returns the
 * binding or throws a NullPointerException naming the first id not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.hrd.R;

public final class ActivityMyPlayWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBarView;

  /**
   * Typed as FragmentContainerView, not WebView, so callers get a container for a fragment here;
   * the weblink binding uses the same web_view id for a real WebView, because each lookup depends
   * only on its own layout.
   */
  @NonNull
  public final FragmentContainerView webView;

  private ActivityMyPlayWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBarView, @NonNull FragmentContainerView webView) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout root handed to bind; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_play_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlayWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // action_bar_view is checked first, so when both views are absent the error names
      // action_bar_view.
      id = R.id.action_bar_view;
      ActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The lookup result is cast to FragmentContainerView at this assignment, so a WebView placed
      // at web_view in this layout would throw ClassCastException here.
      FragmentContainerView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMyPlayWebviewBinding((ConstraintLayout) rootView, actionBarView, webView);
    }
    // id holds whichever of the two ids broke out of the block, and its resource name forms the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
