/*
 * Binds the vh_schedule_item layout to typed references. inflate builds the view tree from the
 * layout resource and then calls bind. bind looks up the RecyclerView, the date text and the line
 * view under the root, then passes them with the root to the private constructor. Callers either
 * get a binding whose fields are all non-null, or an exception naming the first missing ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhScheduleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final View viewLine;

  private VhScheduleItemBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvDate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvDate = tvDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it; attaching is done
    // separately, so bind always receives the layout's own root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.vh_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhScheduleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still naming that view.
    // For example, if rv_item is found but tv_date is not, the message ends with the resource name
    // of tv_date.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new VhScheduleItemBinding((RelativeLayout) rootView, rvItem, tvDate, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
