/*
 * Wraps the view_no_result layout: a LinearLayout root with an ImageView and two TextViewCustom
 * views, exposed as imgSearch, tvNoContent and tvNoResults. inflate creates the tree and passes it
 * to bind. bind resolves the three children in order and constructs the binding only once all
 * three are found. Any missing child ends in a NullPointerException naming it, so the public
 * fields are never null on a returned instance.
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

public final class ViewNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvNoResults;

  private ViewNoResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSearch,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvNoResults) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.tvNoContent = tvNoContent;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_result, parent, false);
    // Attaching by hand after inflating with attach set to false keeps bind working on the layout
    // root itself rather than on the parent the inflater would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgSearch, tvNoContent, tvNoResults; if both tvNoContent and tvNoResults are
    // missing, checking stops at tvNoContent and the message names only that one.
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextViewCustom tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed in is not a LinearLayout.
      return new ViewNoResultBinding((LinearLayout) rootView, imgSearch, tvNoContent, tvNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
