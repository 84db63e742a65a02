/*
 * Binds the view_linearlayout layout, whose LinearLayout root must contain a nested LinearLayout
 * with id layoutLinearLayout; inflate delegates to bind, which returns the pair or throws a
 * NullPointerException naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLinearLayout;

  private ViewLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLinearLayout) {
    this.rootView = rootView;
    this.layoutLinearLayout = layoutLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinearlayoutBinding bind(@NonNull View rootView) {
    // Id of the inner linear layout child
    int id = R.id.layoutLinearLayout;
    // The lookup searches inside the root's children and never matches the root itself, so the
    // layout needs a nested view with this id even though the root is also a LinearLayout.
    LinearLayout layoutLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (layoutLinearLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is some other view type, after the child was
    // already found.
    return new ViewLinearlayoutBinding((LinearLayout) rootView, layoutLinearLayout);
  }
}
