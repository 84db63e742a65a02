/*
 * Binds the view_message_search layout: a LinearLayout root holding two image views and a custom
 * edit text. inflate creates the tree and passes it to bind, which finds the three children by id
 * and builds the binding only if all of them are present.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMessageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final EditTextCustom edtSearch;

  private ViewMessageSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnFilter, @NonNull EditTextCustom edtSearch) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.edtSearch = edtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout's LinearLayout. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageSearchBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, leaving id pointing at that view; for
    // example, a missing btnFilter skips the edtSearch lookup.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditTextCustom edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ViewMessageSearchBinding((LinearLayout) rootView, btnClear, btnFilter, edtSearch);
    }
    // The id's resource name goes into the exception text so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
