/*
 * Binds the views of vh_profile5_my_dashboard. inflate builds the tree and bind looks up two image
 * views and a title by id. bind reuses the root itself as main and constructs the holder, or
 * throws a NullPointerException naming the first id it could not find.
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

public final class VhProfile5MyDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for it, so getRoot() and main are one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up view
   * for null.
   */
  private VhProfile5MyDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgLogo, @NonNull ConstraintLayout main,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgLogo = imgLogo;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5MyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; addView attaches when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static VhProfile5MyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_profile5_my_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5MyDashboardBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Lookups run img_arrow, img_logo, tv_title; the root assignment in between does not change
    // id, so a failure reports the id of the lookup that failed.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Not looked up, so it has no null check and cannot trigger the missing-id path; it needs
      // the root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new VhProfile5MyDashboardBinding((ConstraintLayout) rootView, imgArrow, imgLogo, main,
          tvTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
