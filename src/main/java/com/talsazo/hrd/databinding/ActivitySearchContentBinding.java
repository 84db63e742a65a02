package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding representing the layout of the search content activity screen.
 */
public final class ActivitySearchContentBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The app bar layout of the layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The clear button of the layout.
   */
  @NonNull
  public final ImageView btnClear;

  /**
   * The search edit text of the layout.
   */
  @NonNull
  public final EditTextCustom edtSearch;

  /**
   * The search icon of the layout.
   */
  @NonNull
  public final ImageView icSearch;

  /**
   * The search layout.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The toolbar of the layout.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * The cancel text view of the layout.
   */
  @NonNull
  public final TextViewCustom tvCancel;

  /**
   * The container for the search results.
   */
  @NonNull
  public final FrameLayout vpResult;

  /**
   * Inflate the activity_search_content layout and return a new instance of ActivitySearchContentBinding.
   *
   * @param layoutInflater The LayoutInflater to use to inflate the layout.
   * @return A new instance of ActivitySearchContentBinding.
   */
  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // No parent is passed, so the root has no container layout params until the caller adds it to
    // a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the activity_search_content layout and return a new instance of ActivitySearchContentBinding.
   *
   * @param layoutInflater The LayoutInflater to use to inflate the layout.
   * @param parent         The parent view to attach the inflated layout to.
   * @param attachToParent True to attach the inflated layout to the parent view, false otherwise.
   * @return A new instance of ActivitySearchContentBinding.
   */
  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only to build matching layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = layoutInflater.inflate(R.layout.activity_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given view to create a new instance of ActivitySearchContentBinding.
   *
   * @param binding The view to bind.
   * @return A new instance of ActivitySearchContentBinding.
   */
  @NonNull
  public static ActivitySearchContentBinding bind(@NonNull View binding) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The lookups run in this order. Only the first missing ID is reported, and views after it are
    // not looked up at all.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(binding, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(binding, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditTextCustom edtSearch = ViewBindings.findChildViewById(binding, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(binding, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(binding, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root itself has no lookup. It is cast here, before toolBar is checked. A root that is
      // not a ConstraintLayout therefore throws ClassCastException even if a later view is also
      // missing.
      ConstraintLayout rootView = (ConstraintLayout) binding;

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(binding, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(binding, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vpResult;
      FrameLayout vpResult = ViewBindings.findChildViewById(binding, id);
      if (vpResult == null) {
        break missingId;
      }

      // binding and rootView are the same object, so the private root field and the public
      // rootView field always refer to one view.
      return new ActivitySearchContentBinding((ConstraintLayout) binding, appBarLayout, btnClear,
          edtSearch, icSearch, layoutSearch, rootView, toolBar, tvCancel, vpResult);
    }
    // id holds the first ID that was not found. Its package:id/name form goes into the message.
    String missingId = binding.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Constructor for the ActivitySearchContentBinding class.
   *
   * @param root         The root view of the layout.
   * @param appBarLayout The app bar layout of the layout.
   * @param btnClear     The clear button of the layout.
   * @param edtSearch    The search edit text of the layout.
   * @param icSearch     The search icon of the layout.
   * @param layoutSearch The search layout.
   * @param rootView     The root view of the layout.
   * @param toolBar      The toolbar of the layout.
   * @param tvCancel     The cancel text view of the layout.
   * @param vpResult     The container for the search results.
   */
  private ActivitySearchContentBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnClear,
      @NonNull EditTextCustom edtSearch, @NonNull ImageView icSearch,
      @NonNull ConstraintLayout layoutSearch, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolBar, @NonNull TextViewCustom tvCancel,
      @NonNull FrameLayout vpResult) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
    this.icSearch = icSearch;
    this.layoutSearch = layoutSearch;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.vpResult = vpResult;
  }

  /**
   * Get the root view of the layout.
   *
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same instance as the public rootView field. Either can be used, but the
    // layout has only one root.
    return root;
  }
}
