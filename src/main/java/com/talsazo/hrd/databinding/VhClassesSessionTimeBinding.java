/*
 * Binds the vh_classes_session_time layout, a LinearLayout root holding a time column, two plain
 * divider views and a RecyclerView, into typed fields. The inflate overloads build the view and
 * hand it to bind. bind looks up all six children in order and constructs the binding only when
 * none is missing; otherwise it throws with the missing view's resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhClassesSessionTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * lineBottom and lineTime are typed as plain View, so any view class carrying these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTime;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTimeEnd;

  @NonNull
  public final TextViewCustom tvTimeStart;

  /**
   * Private, reachable only from bind once every child reference has been confirmed non-null.
   */
  private VhClassesSessionTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTime, @NonNull View lineBottom, @NonNull View lineTime,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvTimeEnd,
      @NonNull TextViewCustom tvTimeStart) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.lineBottom = lineBottom;
    this.lineTime = lineTime;
    this.rvItem = rvItem;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhClassesSessionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhClassesSessionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately lets the root be
    // attached before bind checks its children.
    View root = inflater.inflate(R.layout.vh_classes_session_time, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhClassesSessionTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.layoutTime;
      // No view under rootView with this id yields null. The block then exits with id set to
      // layoutTime for the error message.
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextViewCustom tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextViewCustom tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout; it runs
      // only after all six lookups pass.
      return new VhClassesSessionTimeBinding((LinearLayout) rootView, layoutTime, lineBottom,
          lineTime, rvItem, tvTimeEnd, tvTimeStart);
    }
    // Only a break reaches this line. The message names the first child, in lookup order, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
