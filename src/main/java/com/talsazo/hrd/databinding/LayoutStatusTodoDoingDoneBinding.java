/*
 * Binds the layout_status_todo_doing_done layout: a LinearLayout root containing an ImageView, a
 * nested LinearLayout and a TextViewCustom. The inflate overloads build the view tree and delegate
 * to bind. bind resolves the three children by id and either returns a holder whose fields never
 * change or throws when one is absent.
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

public final class LayoutStatusTodoDoingDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final TextViewCustom tvStatus;

  private LayoutStatusTodoDoingDoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutBackground,
      @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.layoutBackground = layoutBackground;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusTodoDoingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached and without parent layout params; add getRoot() to a hierarchy separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusTodoDoingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attaching uses addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_todo_doing_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusTodoDoingDoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the outer LinearLayout can
      // never be returned for this id even though both are LinearLayouts.
      id = R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all three children are found; rootView must be a LinearLayout for the
      // cast.
      return new LayoutStatusTodoDoingDoneBinding((LinearLayout) rootView, imgStatus,
          layoutBackground, tvStatus);
    }
    // Converts the id to its full package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
