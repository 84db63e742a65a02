/*
 * Wraps one inflated menu-row layout and exposes its six views as final fields, so callers reach
 * them without repeated lookups. Each inflate overload inflates the layout and hands the root to
 * bind. bind resolves every child id in a fixed order and only then calls the private constructor;
 * it can also be called alone on a view that is already inflated. The row's LinearLayout root also
 * serves as layoutMenuItem, so that field and getRoot return the same object.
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

public final class VhMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutArrowRight;

  @NonNull
  public final LinearLayout layoutMenuItem;

  @NonNull
  public final TextViewCustom tvLanguage;

  @NonNull
  public final TextViewCustom tvName;

  private VhMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrowRight,
      @NonNull ImageView imgIcon, @NonNull LinearLayout layoutArrowRight,
      @NonNull LinearLayout layoutMenuItem, @NonNull TextViewCustom tvLanguage,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.imgIcon = imgIcon;
    this.layoutArrowRight = layoutArrowRight;
    this.layoutMenuItem = layoutMenuItem;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout params. The view is
   * then added by hand only when attachToParent is true, and a true flag with a null parent fails
   * at addView.
   */
  @NonNull
  public static VhMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgArrowRight;
      // The lookup searches below rootView, not rootView itself. Its result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutArrowRight;
      LinearLayout layoutArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrowRight == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes this field, so the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout layoutMenuItem = (LinearLayout) rootView;

      id = R.id.tvLanguage;
      TextViewCustom tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VhMoreMenuBinding((LinearLayout) rootView, imgArrowRight, imgIcon,
          layoutArrowRight, layoutMenuItem, tvLanguage, tvName);
    }
    // Reached only through a break, when id holds the first missing id in lookup order; if both
    // imgIcon and tvName are absent, the message names imgIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
