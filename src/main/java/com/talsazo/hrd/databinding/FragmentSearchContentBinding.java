/*
 * Binds the fragment_search_content layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager2, to typed fields. inflate builds the layout and calls bind, which checks the two
 * children in turn. bind throws a NullPointerException naming the first absent id; otherwise the
 * private constructor stores the views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same object as root, because bind fills both from one cast of the layout root rather
   * than from a child lookup. getRoot() and this field are therefore interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlContent;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentSearchContentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TabLayout tlContent,
      @NonNull ViewPager2 vpContent) {
    this.root = root;
    this.rootView = rootView;
    this.tlContent = tlContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent, while the return
    // value stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException before either child is searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.tlContent;
      TabLayout tlContent = ViewBindings.findChildViewById(rootView, id);
      if (tlContent == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentSearchContentBinding((ConstraintLayout) rootView, rootView2, tlContent,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
