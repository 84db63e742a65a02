/*
 * Binds the vh_profile5_menu_box layout: two ImageView children and a title text view, found by id
 * below the root. inflate builds the tree and bind checks each lookup for null. bind constructs
 * the holder, or throws a NullPointerException with the first missing id.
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

public final class VhProfile5MenuBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Despite the layout prefix in its name, bind assigns this lookup to ImageView, so the view
   * under layout_bg must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private VhProfile5MenuBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMenu,
      @NonNull ImageView layoutBg, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.layoutBg = layoutBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5MenuBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; addView attaches the root when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static VhProfile5MenuBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_profile5_menu_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_menu, then layout_bg, then tv_title; rootView must be a ConstraintLayout.
   */
  @NonNull
  public static VhProfile5MenuBoxBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // id keeps the last id assigned, so if layout_bg is missing the search stops there and reports
    // layout_bg.
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ImageView layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VhProfile5MenuBoxBinding((ConstraintLayout) rootView, imgMenu, layoutBg, tvTitle);
    }
    // The exception message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
