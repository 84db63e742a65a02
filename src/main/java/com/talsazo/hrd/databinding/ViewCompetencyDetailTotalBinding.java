/*
 * Binds the view_competency_detail_total layout, whose single required child is the
 * tv_total_content text view, to a holder that also keeps the ConstraintLayout root. inflate
 * creates the view tree and passes it to bind, which either returns a fully filled holder or
 * throws a NullPointerException naming the absent id.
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

public final class ViewCompetencyDetailTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvTotalContent;

  private ViewCompetencyDetailTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvTotalContent) {
    this.rootView = rootView;
    this.tvTotalContent = tvTotalContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate lands here with a null parent and false, giving a detached root with
   * no parent-derived layout parameters.
   */
  @NonNull
  public static ViewCompetencyDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_competency_detail_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailTotalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tv_total_content;
      TextViewCustom tvTotalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new ViewCompetencyDetailTotalBinding((ConstraintLayout) rootView, tvTotalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
