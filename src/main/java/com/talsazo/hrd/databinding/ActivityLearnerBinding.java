/*
 * Wraps the activity_learner layout's view tree in one object that holds typed, non-null
 * references to its ten named views. Two of those views, the toolbar and the no-result view, are
 * held as nested binding objects rather than plain views. Callers get an instance from inflate,
 * which inflates the layout and then hands the tree to bind, or they call bind directly on a tree
 * that is already inflated. bind looks each id up in a fixed order and either returns a fully
 * populated instance or throws naming the first id it could not find. The constructor is private
 * and only bind calls it, so every field is set once and is never null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; the root is typed as
 * RelativeLayout because bind casts it to that type.
 */
public final class ActivityLearnerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ButtonCustom btnSubmit;

  @NonNull
  public final EditTextCustom edtSearch;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvNameTitle;

  @NonNull
  public final ViewNoResultBinding viewNoResult;

  private ActivityLearnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ButtonCustom btnSubmit, @NonNull EditTextCustom edtSearch,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutNoResults,
      @NonNull LinearLayout layoutSearch, @NonNull ViewToolbarBinding layoutToolBar,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvNameTitle,
      @NonNull ViewNoResultBinding viewNoResult) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.edtSearch = edtSearch;
    this.layoutButton = layoutButton;
    this.layoutNoResults = layoutNoResults;
    this.layoutSearch = layoutSearch;
    this.layoutToolBar = layoutToolBar;
    this.rvItem = rvItem;
    this.tvNameTitle = tvNameTitle;
    this.viewNoResult = viewNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent but still
    // return the layout's own root; with true it would return parent, which is not the tree bind
    // expects.
    View root = inflater.inflate(R.layout.activity_learner, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so that after any break it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.btnDelete;
      // Lookups run in this fixed order; if several views are missing, only the first one in this
      // order is reported.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ButtonCustom btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditTextCustom edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      // The included toolbar is fetched as a plain View and wrapped in ViewToolbarBinding, so its
      // children are reached through that binding rather than through fields here.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextViewCustom tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.viewNoResult;
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      // Throws ClassCastException instead if the bound tree's root is not a RelativeLayout.
      return new ActivityLearnerBinding((RelativeLayout) rootView, btnDelete, btnSubmit, edtSearch,
          layoutButton, layoutNoResults, layoutSearch, binding_layoutToolBar, rvItem, tvNameTitle,
          binding_viewNoResult);
    }
    // getResourceName yields "package:type/entry", e.g. "com.talsazo.hrd:id/rvItem", which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a lookup that failed; a
    // NullPointerException is thrown here even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
