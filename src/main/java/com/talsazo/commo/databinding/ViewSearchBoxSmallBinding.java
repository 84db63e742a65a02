/*
 * Binds the view_search_box_small layout, a ConstraintLayout root holding a TextInputLayout and a
 * TextInputEditTextCustom, to typed fields. Inflating passes the new tree to bind. bind resolves
 * the two children in order and builds the holder only if neither lookup returns null. Otherwise
 * it throws a NullPointerException naming the first id that was not found.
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

public final class ViewSearchBoxSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etSearch;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  private ViewSearchBoxSmallBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSearchBoxSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBoxSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false in every case, so the root is added to parent at most
    // once, by the addView call below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_box_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBoxSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.etSearch;
      // The lookup result is assigned to the declared type, so a view with this id but of another
      // class makes the assignment throw ClassCastException instead of giving null.
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      // Reached only after etSearch was found, so a null here always reports layoutEtSearch.
      if (layoutEtSearch == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout.
      return new ViewSearchBoxSmallBinding((ConstraintLayout) rootView, etSearch, layoutEtSearch);
    }
    // Uses the id of the failed lookup, since id is reassigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
