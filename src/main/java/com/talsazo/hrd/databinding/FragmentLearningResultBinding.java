/*
 * Binds the results layout, a ConstraintLayout root with one required RecyclerView, to typed
 * fields. inflate builds the tree and passes it to bind, which throws if the list is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearningResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Private, so an instance only comes from bind once rvResult has been found.
   */
  private FragmentLearningResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent then adds the view
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_learning_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rvResult is the single required child, so it is the only id that can appear in the exception.
   */
  @NonNull
  public static FragmentLearningResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of any other type throws
      // ClassCastException.
      return new FragmentLearningResultBinding((ConstraintLayout) rootView, rvResult);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
