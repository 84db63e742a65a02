/*
 * Binds the activity_const_center layout: a search field in its input layout, a list, a progress
 * bar, an empty-state group and an included toolbar, under a ConstraintLayout root. Both inflate
 * overloads create the tree unattached, optionally add it to a parent, and hand it to bind. bind
 * looks up nine ids in a fixed order, wraps the toolbar view in a nested ViewToolbarBinding, and
 * passes everything to the private constructor. A missing id ends the walk and throws a
 * NullPointerException naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are final and filled only by bind, so each one points at a view that existed when the
 * binding was made.
 */
public final class ActivityConstCenterBinding implements ViewBinding {
  /**
   * The root as a ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final TextInputEditTextCustom etSearch;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvConstCenter;

  /**
   * A nested binding for the included toolbar, not a View; its children are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextViewCustom tvEmpty1;

  @NonNull
  public final TextViewCustom tvEmpty2;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ActivityConstCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull TextInputEditTextCustom etSearch,
      @NonNull AppCompatImageView ivEmpty, @NonNull TextInputLayout layoutEtSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvConstCenter,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextViewCustom tvEmpty1,
      @NonNull TextViewCustom tvEmpty2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.layoutEtSearch = layoutEtSearch;
    this.progressBar = progressBar;
    this.rvConstCenter = rvConstCenter;
    this.toolbar = toolbar;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the call returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_const_center, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent; a null one throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Nine lookups run in the order written: clEmpty, etSearch, ivEmpty, layoutEtSearch,
    // progressBar, rvConstCenter, toolbar, tvEmpty1, tvEmpty2. If progressBar is missing, the
    // message names progressBar and the last three ids are never looked up.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvConstCenter;
      RecyclerView rvConstCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvConstCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is wrapped by ViewToolbarBinding instead of being
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before tvEmpty1 and tvEmpty2 are checked, so the nested binding is created even when
      // one of those is missing.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.tvEmpty1;
      TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final step; a root of another type fails here with
      // ClassCastException.
      return new ActivityConstCenterBinding((ConstraintLayout) rootView, clEmpty, etSearch,
          ivEmpty, layoutEtSearch, progressBar, rvConstCenter, binding_toolbar, tvEmpty1, tvEmpty2);
    }
    // Maps the numeric id back to its resource name so the exception identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
