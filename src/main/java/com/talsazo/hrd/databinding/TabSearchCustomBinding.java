/*
 * Binds the tab_search_custom layout, keeping its LinearLayout root together with an ImageView
 * imgTab and a TextViewCustom tvTab for a caller to fill in. The inflate overloads create the view
 * tree and hand it to bind, which looks up both children and throws if either is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class TabSearchCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextViewCustom tvTab;

  @NonNull
  public static TabSearchCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSearchCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; when attachToParent is true the view is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_search_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSearchCustomBinding bind(@NonNull View rootView) {
    int id;
    // imgTab is checked before tvTab, so if both are missing the exception names imgTab.
    missingId: {
      id = R.id.imgTab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextViewCustom tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TabSearchCustomBinding((LinearLayout) rootView, imgTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TabSearchCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextViewCustom tvTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same view passed to bind, cast to LinearLayout.
    return rootView;
  }
}
