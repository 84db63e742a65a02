/*
 * Holds typed, non-null references to the children of the vh_pathway_detail_content_provider
 * layout: one FlexboxLayout and seven TextViewCustom labels under a ConstraintLayout root. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves every child by id in a
 * fixed order and calls the private constructor only once all of them are found. A missing child
 * ends binding with a NullPointerException that names its id, so a partly filled instance is never
 * returned.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class VhPathwayDetailContentProviderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot, which
   * returns it typed as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fbTag;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvLevel;

  @NonNull
  public final TextViewCustom tvTitleCategory;

  @NonNull
  public final TextViewCustom tvTitleContentProvider;

  @NonNull
  public final TextViewCustom tvTitleLevel;

  @NonNull
  public final TextViewCustom tvTitleTag;

  private VhPathwayDetailContentProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fbTag, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvContentProvider, @NonNull TextViewCustom tvLevel,
      @NonNull TextViewCustom tvTitleCategory, @NonNull TextViewCustom tvTitleContentProvider,
      @NonNull TextViewCustom tvTitleLevel, @NonNull TextViewCustom tvTitleTag) {
    this.rootView = rootView;
    this.fbTag = fbTag;
    this.tvCategory = tvCategory;
    this.tvContentProvider = tvContentProvider;
    this.tvLevel = tvLevel;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleContentProvider = tvTitleContentProvider;
    this.tvTitleLevel = tvTitleLevel;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayDetailContentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayDetailContentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it without adding it. Adding happens only in the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pathway_detail_content_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPathwayDetailContentProviderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup and left as it is on a break, so it names the failing
    // child. For example, if tvLevel is absent, fbTag and the next two views are found, id stays
    // R.id.tvLevel, and the four title views after it are never searched.
    missingId: {
      id = R.id.fbTag;
      FlexboxLayout fbTag = ViewBindings.findChildViewById(rootView, id);
      if (fbTag == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      TextViewCustom tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleContentProvider;
      TextViewCustom tvTitleContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContentProvider == null) {
        break missingId;
      }

      id = R.id.tvTitleLevel;
      TextViewCustom tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      id = R.id.tvTitleTag;
      TextViewCustom tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VhPathwayDetailContentProviderBinding((ConstraintLayout) rootView, fbTag,
          tvCategory, tvContentProvider, tvLevel, tvTitleCategory, tvTitleContentProvider,
          tvTitleLevel, tvTitleTag);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form for the message, and itself throws Resources.NotFoundException for an id these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
