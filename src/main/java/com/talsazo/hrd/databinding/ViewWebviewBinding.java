/*
 * Gives typed access to a LinearLayout-rooted layout holding a loading EmptyView and a WebView.
 * inflate inflates the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind finds both children by ID and throws if either is absent, so a returned object always
 * holds both.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final WebView webView;

  private ViewWebviewBinding(@NonNull LinearLayout rootView, @NonNull EmptyView loadingView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the layout root, which bind searches. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loading_view is checked first, so when both children are absent the message names
    // loading_view, because id still holds it at the break.
    missingId: {
      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewWebviewBinding((LinearLayout) rootView, loadingView, webView);
    }
    // Reached only after a break. getResourceName turns the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
