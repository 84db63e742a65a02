/*
 * Binds the shared-content layout, with a back button, a toolbar container, a list and a title, to
 * final fields. Callers inflate it through inflate, which always ends in bind, or pass an inflated
 * root to bind directly. bind checks each child in field order and builds the object through the
 * private constructor only when none is missing.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A LinearLayout here, unlike the ConstraintLayout of the same name in the room list binding, so
   * code shared between the two screens cannot treat these fields alike.
   */
  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvShared;

  @NonNull
  public final TextViewCustom tvTitle;

  private FragmentSharedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView rvShared,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutToolbar = layoutToolbar;
    this.rvShared = rvShared;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's ID in place; for
    // example, a layout lacking rvShared reports R.id.rvShared even though btnBack and
    // layoutToolbar were found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rvShared;
      RecyclerView rvShared = ViewBindings.findChildViewById(rootView, id);
      if (rvShared == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSharedBinding((ConstraintLayout) rootView, btnBack, layoutToolbar,
          rvShared, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
