/*
 * Binds a layout with a ConstraintLayout root and a single total text view. inflate produces the
 * view tree and passes it to bind. bind finds the one text view by id and throws a
 * NullPointerException naming that id if it is missing.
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
 * Instances come only from bind, so tvTotal always refers to a found view.
 */
public final class ViewTotalNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvTotal;

  private ViewTotalNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The addView below attaches the
    // root when asked, and throws a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.view_total_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With only one lookup, the single break always leaves id at R.id.tv_total.
    missingId: {
      id = R.id.tv_total;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other class throws ClassCastException.
      return new ViewTotalNewBinding((ConstraintLayout) rootView, tvTotal);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
