/*
 * Wraps a search-suggestion row and exposes its search icon and phrase text as typed fields. Both
 * inflate overloads end in bind, which finds the two children by id under the root and builds the
 * binding, or throws naming the first child it could not find. getRoot returns the root that bind
 * received.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file {@code R.layout.vh_item_search_suggestion}.
 */
public final class VhItemSearchSuggestionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view field corresponding to the {@code R.id.ic_search} view.
   */
  @NonNull
  public final ImageView icSearch;

  /**
   * The view field corresponding to the {@code R.id.tv_phrase} view.
   */
  @NonNull
  public final TextViewCustom tvPhrase;

  private VhItemSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSearch, @NonNull TextViewCustom tvPhrase) {
    this.rootView = rootView;
    this.icSearch = icSearch;
    this.tvPhrase = tvPhrase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params, and addView below
    // adds the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_item_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemSearchSuggestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ic_search;
      // ic_search is checked before tv_phrase, so when both are absent only ic_search appears in
      // the error.
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      TextViewCustom tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so bind needs a ConstraintLayout root or it
      // throws ClassCastException.
      return new VhItemSearchSuggestionBinding((ConstraintLayout) rootView, icSearch, tvPhrase);
    }
    // id was last set to the failing lookup, and getResourceName renders it as a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
