/*
 * Wraps a search section-title row whose only child is the tv_you_may_also_like text view. Both
 * inflate overloads end in bind, which finds that child under the root and builds the binding, or
 * throws naming the missing id. getRoot returns the root passed to bind.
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

/**
 * A view binding class for the layout file {@code R.layout.vh_item_search_title}.
 */
public final class VhItemSearchTitleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view field corresponding to the {@code R.id.tv_you_may_also_like} view.
   */
  @NonNull
  public final TextViewCustom tvYouMayAlsoLike;

  private VhItemSearchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvYouMayAlsoLike) {
    this.rootView = rootView;
    this.tvYouMayAlsoLike = tvYouMayAlsoLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent for layout params; the manual addView
    // below attaches the root only on request.
    View root = inflater.inflate(R.layout.vh_item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemSearchTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_you_may_also_like;
      TextViewCustom tvYouMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvYouMayAlsoLike == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other view type throws
      // ClassCastException.
      return new VhItemSearchTitleBinding((ConstraintLayout) rootView, tvYouMayAlsoLike);
    }
    // Only one id is looked up, so a thrown message always names tv_you_may_also_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
