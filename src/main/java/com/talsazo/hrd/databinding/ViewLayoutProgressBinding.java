/*
 * Wraps the view_layout_progress layout: a ConstraintLayout root that contains a ProgressBar and
 * two TextViewCustom views, held as public final fields. The two inflate overloads create the view
 * tree, optionally add it to a parent, and hand it to bind. bind resolves the three children by id
 * in field order and constructs the binding only if all of them exist. The first missing one ends
 * the lookup with a NullPointerException carrying its resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewLayoutProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLayoutProgress;

  @NonNull
  public final TextViewCustom tvPercentLayoutProgress;

  @NonNull
  public final TextViewCustom tvProgressLayoutProgress;

  private ViewLayoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLayoutProgress,
      @NonNull TextViewCustom tvPercentLayoutProgress,
      @NonNull TextViewCustom tvProgressLayoutProgress) {
    this.rootView = rootView;
    this.progressBarLayoutProgress = progressBarLayoutProgress;
    this.tvPercentLayoutProgress = tvPercentLayoutProgress;
    this.tvProgressLayoutProgress = tvProgressLayoutProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so it returns the inflated ConstraintLayout root
    // rather than parent; the parent argument, if not null, only supplies layout params.
    View root = inflater.inflate(R.layout.view_layout_progress, parent, false);
    // Callers passing true must also pass a parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in order; for example, if progressBarLayoutProgress exists but
    // tvPercentLayoutProgress does not, the second break exits with id equal to
    // R.id.tvPercentLayoutProgress and the third lookup is skipped.
    missingId: {
      id = R.id.progressBarLayoutProgress;
      ProgressBar progressBarLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tvPercentLayoutProgress;
      TextViewCustom tvPercentLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressLayoutProgress;
      TextViewCustom tvProgressLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLayoutProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewLayoutProgressBinding((ConstraintLayout) rootView, progressBarLayoutProgress,
          tvPercentLayoutProgress, tvProgressLayoutProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
