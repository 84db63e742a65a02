/*
 * Wraps the view_no_view layout, which has no bound children, so the binding holds only its
 * ConstraintLayout root; inflate builds the tree and bind wraps it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsazo.hrd.R;

public final class ViewNoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNoViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root, which is what
    // bind must receive; attaching happens only through addView.
    View root = inflater.inflate(R.layout.view_no_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoViewBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is that a root was supplied at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type raises ClassCastException at this cast.
    return new ViewNoViewBinding((ConstraintLayout) rootView);
  }
}
