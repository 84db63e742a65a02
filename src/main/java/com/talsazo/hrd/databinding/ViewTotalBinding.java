/*
 * Binds a small layout whose LinearLayout root holds a title text view and a total text view.
 * inflate builds the view tree and passes its root to bind. bind finds both text views by id,
 * title first, and throws with the name of the first one that is absent.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Only bind creates instances, so both text view fields are set to found views.
 */
public final class ViewTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotal;

  private ViewTotalBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, but the root is attached only by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If tv_title is present but tv_total is not, the second lookup breaks out with id equal to
    // R.id.tv_total, and the throw below names that resource.
    missingId: {
      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewTotalBinding((LinearLayout) rootView, tvTitle, tvTotal);
    }
    // The numeric id is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
