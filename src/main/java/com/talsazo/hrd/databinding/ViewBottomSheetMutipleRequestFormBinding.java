/*
 * Wraps the multiple-request-form bottom-sheet layout and gives a typed reference to its one
 * required child, a LinearLayout, under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind, which checks that child and throws if it is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewBottomSheetMutipleRequestFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutRequestFormList;

  private ViewBottomSheetMutipleRequestFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutRequestFormList) {
    this.rootView = rootView;
    this.layoutRequestFormList = layoutRequestFormList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetMutipleRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetMutipleRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_mutiple_request_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetMutipleRequestFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure the exception reports names
      // layout_request_form_list.
      id = R.id.layout_request_form_list;
      LinearLayout layoutRequestFormList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestFormList == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after the child lookup has already succeeded.
      return new ViewBottomSheetMutipleRequestFormBinding((ConstraintLayout) rootView,
          layoutRequestFormList);
    }
    // Converts the id into its package:id/entry name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
