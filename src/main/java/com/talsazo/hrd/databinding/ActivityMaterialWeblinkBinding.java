/*
 * Holds typed references to the views of the activity_material_weblink layout, whose root is a
 * LinearLayout. Its toolbar is an included layout wrapped in its own ViewToolbarBinding, beside a
 * loading view and a WebView. The inflate overloads funnel into bind, which either returns a full
 * instance or throws naming the first missing id.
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

public final class ActivityMaterialWeblinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included toolbar, not the included view; that view is reached
   * through this object's own fields and root.
   */
  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final WebView webView;

  private ActivityMaterialWeblinkBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull EmptyView loadingView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutToolBar = layoutToolBar;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand for the same reason as the other bindings here: the
    // returned view must be the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_material_weblink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialWeblinkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_tool_bar;
      // The include is looked up as a plain View because only its root is needed here;
      // ViewToolbarBinding.bind then resolves the toolbar's inner views.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // The nested bind runs before loadingView and web_view are checked, so a fault inside the
      // included toolbar surfaces before any later view in this layout is looked up.
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root is one; any other root type fails here
      // even when every lookup succeeded.
      return new ActivityMaterialWeblinkBinding((LinearLayout) rootView, binding_layoutToolBar,
          loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
