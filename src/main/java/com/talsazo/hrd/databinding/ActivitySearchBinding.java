package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the activity_search layout file.
 *
 * A binding class contains references to all the widgets
 * in the layout that have an identifier.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back button, named as btnBack in the XML file.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * The search edit text, named as etSearch in the XML file.
   */
  @NonNull
  public final TextInputEditTextCustom etSearch;

  /**
   * The search layout, named as layoutEtSearch in the XML file.
   */
  @NonNull
  public final TextInputLayout layoutEtSearch;

  /**
   * The toolbar layout, named as layoutToolbar in the XML file.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * The navigation host fragment container view, named as navHost in the XML file.
   */
  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Inflate and create a new instance of ActivitySearchBinding.
   *
   * @param layoutInflater the LayoutInflater instance to use for inflating the layout
   * @return a new instance of ActivitySearchBinding
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No parent is passed, so the inflated root gets no layout params from a container. The caller
    // supplies them when it adds the root to one.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and create a new instance of ActivitySearchBinding.
   *
   * @param layoutInflater the LayoutInflater instance to use for inflating the layout
   * @param parent         the parent view to attach the layout to
   * @param attachToParent true to attach the layout to the parent view, false otherwise
   * @return a new instance of ActivitySearchBinding
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built for that parent type; attaching is done separately below.
    View root = layoutInflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view to a new instance of ActivitySearchBinding.
   *
   * @param binding the root view of the inflated layout
   * @return a new instance of ActivitySearchBinding
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View binding) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Views are looked up in this order, so when several are missing only the first one in this
    // order is named. The lookup searches below the root, not the root itself. bind never returns
    // null: it either returns a binding or throws.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(binding, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditTextCustom etSearch = ViewBindings.findChildViewById(binding, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutEtSearch;
      TextInputLayout layoutEtSearch = ViewBindings.findChildViewById(binding, id);
      if (layoutEtSearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(binding, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(binding, id);
      if (navHost == null) {
        break missingId;
      }

      // The cast runs only after all five children were found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of reporting a missing ID.
      return new ActivitySearchBinding((ConstraintLayout) binding, btnBack, etSearch, layoutEtSearch,
          layoutToolbar, navHost);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into the
    // package:id/name form for the message.
    String missingId = binding.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This constructor should not be called directly. Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @param rootView the root view of the layout
   * @param btnBack  the back button view
   * @param etSearch the search edit text view
   * @param layoutEtSearch the search layout view
   * @param layoutToolbar the toolbar layout view
   * @param navHost  the navigation host fragment container view
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextInputEditTextCustom etSearch, @NonNull TextInputLayout layoutEtSearch,
      @NonNull ConstraintLayout layoutToolbar, @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.layoutEtSearch = layoutEtSearch;
    this.layoutToolbar = layoutToolbar;
    this.navHost = navHost;
  }

  /**
   * Get the root view of the layout.
   *
   * @return the root view
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
