/*
 * Binds the vh_detail_title layout: a LinearLayout root holding an ImageView and a WebView.
 * inflate builds the tree and calls bind. bind finds imgTitle and then webView by id, throwing if
 * either is missing, and otherwise returns a binding with both set.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  /**
   * The WebView is exposed as it is; this class sets no settings or content on it.
   */
  @NonNull
  public final WebView webView;

  private VhDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, and the root is added to parent just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class fails at this point.
      return new VhDetailTitleBinding((LinearLayout) rootView, imgTitle, webView);
    }
    // id holds the id whose lookup returned null, so the message names imgTitle if both children
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
