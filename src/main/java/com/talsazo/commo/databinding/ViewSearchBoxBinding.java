/*
 * Gives typed access to the view_search_box layout: a ConstraintLayout root, a Material
 * TextInputLayout and a TextInputEditTextCustom. inflate builds the view tree and hands it to
 * bind. bind checks the edit text first and the input layout second, and creates the holder only
 * when both are found. A missing child ends in a NullPointerException that carries its resource
 * name.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etSearch;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  private ViewSearchBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etSearch, @NonNull TextInputLayout layoutEtSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutEtSearch = layoutEtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below does the attaching. That addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Checked before layoutEtSearch, so if both are missing the error names etSearch.
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSearchBoxBinding((ConstraintLayout) rootView, etSearch, layoutEtSearch);
    }
    // getResourceName gives the package:type/entry form; for example, the name ends in
    // id/layoutEtSearch when only the input layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
