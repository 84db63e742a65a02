/*
 * Binds the activity_my_profile_webview layout, which has a toolbar sub-binding and an
 * AdvancedWebView under a RelativeLayout root. The inflate overloads build the tree and hand it to
 * bind, which resolves both children in order and throws, naming the id, if either is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityMyProfileWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityMyProfileWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.layoutToolBar = layoutToolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the check below. A true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_my_profile_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityMyProfileWebviewBinding.bind(root);
  }

  @NonNull
  public static ActivityMyProfileWebviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.layout_tool_bar;
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding before the web view lookup. A missing web_view
      // therefore still reports web_view, not the toolbar.
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.web_view;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityMyProfileWebviewBinding((RelativeLayout) rootView,
          binding_layoutToolBar, webView);
    }
    // The id holds whichever lookup failed, either layout_tool_bar or web_view, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
