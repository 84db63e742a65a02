/*
 * Binds the fragment_search_suggestion layout, whose ConstraintLayout root holds one RecyclerView.
 * With only one required child, bind has no labelled block and throws directly when that child is
 * absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class FragmentSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, taken from the cast in bind rather than found by id, since the child
   * search never matches the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSuggestion;

  private FragmentSearchSuggestionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSuggestion) {
    this.root = root;
    this.rootView = rootView;
    this.rvSuggestion = rvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind receives the layout root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding bind(@NonNull View rootView) {
    ConstraintLayout rootView2 = (ConstraintLayout) rootView;

    // If no view below the root carries this id, the NullPointerException message names it through
    // getResourceName, ending in id/rvSuggestion.
    int id = R.id.rvSuggestion;
    RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
    if (rvSuggestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSearchSuggestionBinding((ConstraintLayout) rootView, rootView2, rvSuggestion
        );
  }
}
