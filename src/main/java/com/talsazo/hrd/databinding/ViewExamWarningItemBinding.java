/*
 * Holds typed references to a warning row's root LinearLayout, its warning image and its title
 * text. The inflate methods build the row from R.layout.view_exam_warning_item and pass its root
 * to bind. Bind finds both children and keeps them with the root in final fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewExamWarningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextViewCustom tvTitleItem;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found, which keeps every field non-null.
   */
  private ViewExamWarningItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWarning, @NonNull TextViewCustom tvTitleItem) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExamWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the row's own root rather than parent, while still
    // letting parent supply its layout params; the add is then done by hand, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_exam_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamWarningItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvTitleItem;
      TextViewCustom tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewExamWarningItemBinding((LinearLayout) rootView, imgWarning, tvTitleItem);
    }
    // id still holds the id whose lookup failed; a row without its title yields a message ending
    // in ":id/tvTitleItem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
