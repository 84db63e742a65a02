/*
 * Gives typed access to the views of the fragment_web_view layout: a RelativeLayout root holding a
 * loading EmptyView, a Toolbar, a title TextViewCustom and a WebView. Both inflate overloads hand
 * the inflated root to bind. bind looks up each child by id and either builds the holder or
 * throws, naming the first id it could not find. A caller can inflate a fresh layout or pass a
 * root that is already inflated straight to bind.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView loadingView,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is done by hand below, and a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view that
    // was absent. Lookups run in the order loading_view, tool_bar, tv_title, web_view, and the
    // later ones are skipped after a miss.
    missingId: {
      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWebViewBinding((RelativeLayout) rootView, loadingView, toolBar, tvTitle,
          webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
