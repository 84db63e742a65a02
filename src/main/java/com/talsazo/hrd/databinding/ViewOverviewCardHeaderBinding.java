/*
 * Wraps the view_overview_card_header layout, a ConstraintLayout root with an ImageView imgArrow
 * and a TextViewCustom tvTitle. inflate always ends in bind, which checks imgArrow first and
 * tvTitle second. If both are present the binding is built; otherwise the resource name of the
 * first absent id goes into a NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewOverviewCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextViewCustom tvTitle;

  private ViewOverviewCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the header root rather than the parent; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.view_overview_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides the message: with imgArrow missing, tvTitle is never looked up and
    // the error names imgArrow even if tvTitle is missing too.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewOverviewCardHeaderBinding((ConstraintLayout) rootView, imgArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
