/*
 * Binds the layout_filter_search_not_found layout, whose root is a MaterialCardView holding an
 * AppCompatImageView and three TextViewCustom views. inflate creates the tree and passes it to
 * bind. bind resolves the four children by id in a fixed order and builds the holder only once
 * every one is present. Otherwise it throws with the resource name of the first one missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFilterSearchNotFoundBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot callers get card APIs directly without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageEmpty;

  @NonNull
  public final TextViewCustom tvClearAllFilter;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvSearchTips;

  private LayoutFilterSearchNotFoundBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageEmpty, @NonNull TextViewCustom tvClearAllFilter,
      @NonNull TextViewCustom tvKeyword, @NonNull TextViewCustom tvSearchTips) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.tvClearAllFilter = tvClearAllFilter;
    this.tvKeyword = tvKeyword;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; the addView below attaches,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_search_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSearchNotFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is fixed, so when several children are absent, only the earliest in this
      // sequence is reported.
      id = R.id.imageEmpty;
      AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.tvClearAllFilter;
      TextViewCustom tvClearAllFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllFilter == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvSearchTips;
      TextViewCustom tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // Reached only after the four lookups succeed; rootView must be a MaterialCardView for this
      // cast.
      return new LayoutFilterSearchNotFoundBinding((MaterialCardView) rootView, imageEmpty,
          tvClearAllFilter, tvKeyword, tvSearchTips);
    }
    // Resolves the failing int id to its package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
