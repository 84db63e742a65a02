/*
 * Binds the form layout, which has two text views used as back and next controls, their container,
 * a progress bar, a list and a page label, all under a ConstraintLayout root. Inflating through
 * either inflate method and binding an existing tree both run through bind. bind verifies the six
 * children in field order and throws on the first one that is missing. The resulting references
 * are final and shared with whoever holds the binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextViewCustom, not a button class, so the layout must use that type for this id
   * or bind fails on the cast.
   */
  @NonNull
  public final TextViewCustom btnBack;

  @NonNull
  public final TextViewCustom btnNext;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvPage;

  private FragmentFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom btnBack,
      @NonNull TextViewCustom btnNext, @NonNull ConstraintLayout clButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextViewCustom tvPage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clButton = clButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view; reaching
    // the return means all six lookups succeeded.
    missingId: {
      id = R.id.btnBack;
      TextViewCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextViewCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A plain android.widget.ProgressBar; a view with this id of another class throws
      // ClassCastException on assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextViewCustom tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentFormBinding((ConstraintLayout) rootView, btnBack, btnNext, clButton,
          progressBar, recyclerView, tvPage);
    }
    // The full name comes from getResourceName, which throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
