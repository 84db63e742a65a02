/*
 * Wraps the view_layout_review layout, a LinearLayout root with one ImageView and two
 * TextViewCustom children exposed as public final fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind fetches icReviewLayoutReview, tvReview2LayoutReview and
 * tvReviewLayoutReview in that order. It returns a binding only when all three are found, and
 * otherwise throws a NullPointerException for the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewLayoutReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icReviewLayoutReview;

  @NonNull
  public final TextViewCustom tvReview2LayoutReview;

  @NonNull
  public final TextViewCustom tvReviewLayoutReview;

  private ViewLayoutReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icReviewLayoutReview, @NonNull TextViewCustom tvReview2LayoutReview,
      @NonNull TextViewCustom tvReviewLayoutReview) {
    this.rootView = rootView;
    this.icReviewLayoutReview = icReviewLayoutReview;
    this.tvReview2LayoutReview = tvReview2LayoutReview;
    this.tvReviewLayoutReview = tvReviewLayoutReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root itself, which bind
    // expects; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_layout_review, parent, false);
    // This requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutReviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A null lookup breaks here to the throw; for example, a tree lacking tvReview2LayoutReview
    // stops at the second check with id equal to R.id.tvReview2LayoutReview, even if
    // tvReviewLayoutReview is also missing.
    missingId: {
      id = R.id.icReviewLayoutReview;
      ImageView icReviewLayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (icReviewLayoutReview == null) {
        break missingId;
      }

      id = R.id.tvReview2LayoutReview;
      TextViewCustom tvReview2LayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview2LayoutReview == null) {
        break missingId;
      }

      id = R.id.tvReviewLayoutReview;
      TextViewCustom tvReviewLayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLayoutReview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ViewLayoutReviewBinding((LinearLayout) rootView, icReviewLayoutReview,
          tvReview2LayoutReview, tvReviewLayoutReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
