/*
 * Binds the account web view screen, whose RelativeLayout root holds a nested toolbar binding and
 * an AdvancedWebView. inflate builds R.layout.activity_handle_account_webview and passes the root
 * to bind. bind finds the toolbar root and binds it before looking up the web view, throwing with
 * the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityHandleAccountWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a ViewToolbarBinding rather than a view, so the toolbar's own views are reached
   * through that object.
   */
  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityHandleAccountWebviewBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityHandleAccountWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleAccountWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; when attaching, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_handle_account_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleAccountWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutToolBar;
      // Looked up as a plain View because it is used only as the root for the nested binding.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // The toolbar is bound before the web view is looked up, so ViewToolbarBinding.bind runs
      // even when the web view later turns out to be missing.
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.web_view;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after both lookups succeed.
      return new ActivityHandleAccountWebviewBinding((RelativeLayout) rootView,
          binding_layoutToolBar, webView);
    }
    // Reached only via a break. For example, id still holds R.id.web_view when the toolbar was
    // found but the web view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
