/*
 * Binds the vh_item_you_may_also_like layout to its two text views: inflate builds the tree and
 * passes the root to bind, which resolves both children by id and returns an instance holding them
 * with the root.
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

public final class VhItemYouMayAlsoLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhItemYouMayAlsoLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemYouMayAlsoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemYouMayAlsoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_item_you_may_also_like, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so callers passing true must
      // also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemYouMayAlsoLikeBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break out of the labeled block it names the
    // first missing view; e.g. if tvSubTitle is found but tvTitle is not, the exception reports
    // tvTitle.
    int id;
    missingId: {
      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new VhItemYouMayAlsoLikeBinding((ConstraintLayout) rootView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
