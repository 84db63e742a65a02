/*
 * Binds the discussion filter layout, exposing a container LinearLayout, a Spinner and a title
 * text view as typed fields. It uses the same inflate-then-bind path as the other bindings: bind
 * checks all three ids and only then calls the private constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhDiscussionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDropdown;

  @NonNull
  public final Spinner spinnerItem;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private VhDiscussionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDropdown, @NonNull Spinner spinnerItem,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.layoutDropdown = layoutDropdown;
    this.spinnerItem = spinnerItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscussionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscussionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned View is the layout root. When attachToParent is true, the
    // root is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_discussion_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscussionFilterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order layout_dropdown, spinner_item, tv_title. The first null one breaks
    // out here, and id still names it.
    missingId: {
      id = R.id.layout_dropdown;
      LinearLayout layoutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_item;
      Spinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new VhDiscussionFilterBinding((LinearLayout) rootView, layoutDropdown, spinnerItem,
          tvTitle);
    }
    // Converts the failing numeric id into its resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
