/*
 * Binds the content-provider summary list layout, whose root is a LinearLayout, to fourteen typed
 * fields covering a search box with clear button, a toolbar, a loading EmptyView, a RecyclerView
 * and several text labels. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each child by id in a fixed order and then calls the private constructor. A
 * missing child ends in an exception naming its id, so no partly filled binding is ever returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

/**
 * Every field is a plain view with no nested bindings, so a single pass of lookups in bind fills
 * all of them.
 */
public final class FragmentContentProviderSummaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  /**
   * bind's assignment requires the view with this id to be an EditTextCustom or a subclass, or it
   * throws ClassCastException.
   */
  @NonNull
  public final EditTextCustom editTextSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ConstraintLayout layoutEditTextSearch;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemContentProviderSummary;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvContentProviderSearchResult;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleContentProviderSummary;

  @NonNull
  public final TextViewCustom tvTotalContentProviderSummary;

  /**
   * Private, so only bind creates instances; six TextViewCustom parameters sit side by side, so
   * swapping two in the call would still compile and put the wrong view in a field.
   */
  private FragmentContentProviderSummaryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull EditTextCustom editTextSearch,
      @NonNull ImageView icSearch, @NonNull ConstraintLayout layoutEditTextSearch,
      @NonNull LinearLayout layoutNoContent, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItemContentProviderSummary, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvContentProviderSearchResult, @NonNull TextViewCustom tvKeyword,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTitleContentProviderSummary,
      @NonNull TextViewCustom tvTotalContentProviderSummary) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.editTextSearch = editTextSearch;
    this.icSearch = icSearch;
    this.layoutEditTextSearch = layoutEditTextSearch;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItemContentProviderSummary = rvItemContentProviderSummary;
    this.toolBar = toolBar;
    this.tvContentProviderSearchResult = tvContentProviderSearchResult;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
    this.tvTitle = tvTitle;
    this.tvTitleContentProviderSummary = tvTitleContentProviderSummary;
    this.tvTotalContentProviderSummary = tvTotalContentProviderSummary;
  }

  /**
   * Returns the root bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and the root gets no parent
   * LayoutParams.
   */
  @NonNull
  public static FragmentContentProviderSummaryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentProviderSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because with attach true inflate would return parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_content_provider_summary_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by this point, so a failure in bind leaves it inside parent.
    return bind(root);
  }

  /**
   * Builds a fresh binding on each call from an already inflated view tree.
   */
  @NonNull
  public static FragmentContentProviderSummaryListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, the labelled block is left
    // with its id so that the error below can name it.
    int id;
    missingId: {
      // The first lookup: if btnClear is absent, id still equals R.id.btnClear when the break
      // happens, so the message names btnClear and no later id is checked.
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditTextCustom editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.layoutEditTextSearch;
      ConstraintLayout layoutEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItemContentProviderSummary;
      RecyclerView rvItemContentProviderSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvItemContentProviderSummary == null) {
        break missingId;
      }

      // Typed as the appcompat Toolbar; a view with this id of an unrelated class fails the cast
      // on assignment.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvContentProviderSearchResult;
      TextViewCustom tvContentProviderSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProviderSearchResult == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleContentProviderSummary;
      TextViewCustom tvTitleContentProviderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContentProviderSummary == null) {
        break missingId;
      }

      id = R.id.tvTotalContentProviderSummary;
      TextViewCustom tvTotalContentProviderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContentProviderSummary == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is cast to LinearLayout only
      // here, after the children are found.
      return new FragmentContentProviderSummaryListBinding((LinearLayout) rootView, btnClear,
          editTextSearch, icSearch, layoutEditTextSearch, layoutNoContent, loadingView,
          rvItemContentProviderSummary, toolBar, tvContentProviderSearchResult, tvKeyword,
          tvNoContent, tvTitle, tvTitleContentProviderSummary, tvTotalContentProviderSummary);
    }
    // getResourceName gives the full package:type/entry name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
