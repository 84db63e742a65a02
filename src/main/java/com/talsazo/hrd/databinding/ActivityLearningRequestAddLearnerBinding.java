/*
 * Gives typed access to the add-learner request screen: a root ConstraintLayout and seven required
 * children, one of which is an include wrapped in a toolbar binding. inflate builds the hierarchy
 * and delegates to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Instances are created only through
 * bind, so once a binding exists every field refers to a found view.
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

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.emptyview.EmptyView;

public final class ActivityLearningRequestAddLearnerBinding implements ViewBinding {
  /**
   * The layout root itself, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnAdd;

  @NonNull
  public final TextInputEditTextCustom etSearch;

  /**
   * Holds the toolbar binding built from the included view, not the bare view.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final TextInputLayout layoutEtSearch;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemLearner;

  @NonNull
  public final TextViewCustom tvNameIdEmail;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLearningRequestAddLearnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnAdd, @NonNull TextInputEditTextCustom etSearch,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull TextInputLayout layoutEtSearch,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItemLearner,
      @NonNull TextViewCustom tvNameIdEmail) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etSearch = etSearch;
    this.includeToolBar = includeToolBar;
    this.layoutEtSearch = layoutEtSearch;
    this.loadingView = loadingView;
    this.rvItemLearner = rvItemLearner;
    this.tvNameIdEmail = tvNameIdEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningRequestAddLearnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningRequestAddLearnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the result is the layout root itself, then attaches it by
    // hand. A null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_learning_request_add_learner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningRequestAddLearnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // The search covers rootView's descendants; a view with this id elsewhere in the window is
      // not found.
      TextViewCustom btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The include's view is wrapped before the remaining lookups continue, so a failure in this
      // step happens before later ids are checked.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItemLearner;
      RecyclerView rvItemLearner = ViewBindings.findChildViewById(rootView, id);
      if (rvItemLearner == null) {
        break missingId;
      }

      id = R.id.tvNameIdEmail;
      TextViewCustom tvNameIdEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIdEmail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityLearningRequestAddLearnerBinding((ConstraintLayout) rootView, btnAdd,
          etSearch, binding_includeToolBar, layoutEtSearch, loadingView, rvItemLearner,
          tvNameIdEmail);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if etSearch
    // is absent, the message names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
