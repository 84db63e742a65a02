/*
 * Gives typed, final references to the views of the dialog_section_description layout: a
 * ConstraintLayout root and eleven children, among them a close control, date, description and
 * sort-section rows, a plain View named line and several labels. Callers inflate through either
 * overload, which hands the new root to bind, or pass an already inflated root to bind directly.
 * bind looks up each child by ID beneath the root, builds the instance only when none is missing,
 * and otherwise throws a NullPointerException naming the first ID it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogSectionDescriptionBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout only in bind's final return, so the wrong root type shows up as
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutSortSection;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; only presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSortSection;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Invoked only by bind with lookups that all returned non-null.
   */
  private DialogSectionDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imageView2, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutSortSection,
      @NonNull View line, @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvSortSection,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageView2 = imageView2;
    this.layoutDate = layoutDate;
    this.layoutDescription = layoutDescription;
    this.layoutSortSection = layoutSortSection;
    this.line = line;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvSortSection = tvSortSection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes from XML are dropped, since there is no
   * container to build layout params from.
   */
  @NonNull
  public static DialogSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; addView is called on it without a check.
   */
  @NonNull
  public static DialogSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent, for bind to work
    // on; attaching is done separately.
    View root = inflater.inflate(R.layout.dialog_section_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSectionDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break carries id, unchanged, to the throw; for example a missing tv_name is reported
    // after eight lookups succeed, and tv_sort_section and tv_title are never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_sort_section;
      LinearLayout layoutSortSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortSection == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort_section;
      TextViewCustom tvSortSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven children are found.
      return new DialogSectionDescriptionBinding((ConstraintLayout) rootView, btnClose, imageView2,
          layoutDate, layoutDescription, layoutSortSection, line, tvDate, tvDescription, tvName,
          tvSortSection, tvTitle);
    }
    // Resource name instead of the raw integer makes the message point to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
