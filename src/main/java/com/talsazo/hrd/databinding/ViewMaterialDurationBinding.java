/*
 * Binds the view_material_duration layout, whose LinearLayout root holds four icons, a table
 * container and nine custom text views. inflate creates the tree and hands it to bind. bind looks
 * up all fourteen children in a fixed order and only then calls the private constructor, so either
 * the object has every field set or it is never created. Instances hold only references to
 * existing views and keep no state of their own.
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

/**
 * Implements ViewBinding so shared code can work with it through getRoot without knowing the
 * layout's children.
 */
public final class ViewMaterialDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDayLeft;

  @NonNull
  public final ImageView iconExpiry;

  @NonNull
  public final ImageView iconTimeSpending;

  @NonNull
  public final ImageView iconTotalTime;

  @NonNull
  public final LinearLayout layoutDurationTable;

  @NonNull
  public final TextViewCustom tvContentCount;

  @NonNull
  public final TextViewCustom tvDayLeft;

  @NonNull
  public final TextViewCustom tvDayLeftTitle;

  @NonNull
  public final TextViewCustom tvExpiry;

  @NonNull
  public final TextViewCustom tvExpiryTitle;

  @NonNull
  public final TextViewCustom tvTimeSpending;

  @NonNull
  public final TextViewCustom tvTimeSpendingTitle;

  @NonNull
  public final TextViewCustom tvTotalTime;

  @NonNull
  public final TextViewCustom tvTotalTimeTitle;

  /**
   * Arguments arrive already null-checked by bind; the constructor only stores them.
   */
  private ViewMaterialDurationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDayLeft, @NonNull ImageView iconExpiry,
      @NonNull ImageView iconTimeSpending, @NonNull ImageView iconTotalTime,
      @NonNull LinearLayout layoutDurationTable, @NonNull TextViewCustom tvContentCount,
      @NonNull TextViewCustom tvDayLeft, @NonNull TextViewCustom tvDayLeftTitle,
      @NonNull TextViewCustom tvExpiry, @NonNull TextViewCustom tvExpiryTitle,
      @NonNull TextViewCustom tvTimeSpending, @NonNull TextViewCustom tvTimeSpendingTitle,
      @NonNull TextViewCustom tvTotalTime, @NonNull TextViewCustom tvTotalTimeTitle) {
    this.rootView = rootView;
    this.iconDayLeft = iconDayLeft;
    this.iconExpiry = iconExpiry;
    this.iconTimeSpending = iconTimeSpending;
    this.iconTotalTime = iconTotalTime;
    this.layoutDurationTable = layoutDurationTable;
    this.tvContentCount = tvContentCount;
    this.tvDayLeft = tvDayLeft;
    this.tvDayLeftTitle = tvDayLeftTitle;
    this.tvExpiry = tvExpiry;
    this.tvExpiryTitle = tvExpiryTitle;
    this.tvTimeSpending = tvTimeSpending;
    this.tvTimeSpendingTitle = tvTimeSpendingTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeTitle = tvTotalTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, the same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the inflater derive layout params from it. attachToRoot false
    // keeps the returned view as the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_material_duration, parent, false);
    // Requires a non-null parent; a null parent here throws NullPointerException from addView
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialDurationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path after the block always knows which id
    // failed.
    int id;
    // A labelled block serves as the single exit for all fourteen lookups. Any null breaks to the
    // code after it, which reports whatever id was set last.
    missingId: {
      id = R.id.iconDayLeft;
      ImageView iconDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconDayLeft == null) {
        break missingId;
      }

      id = R.id.iconExpiry;
      ImageView iconExpiry = ViewBindings.findChildViewById(rootView, id);
      if (iconExpiry == null) {
        break missingId;
      }

      id = R.id.iconTimeSpending;
      ImageView iconTimeSpending = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeSpending == null) {
        break missingId;
      }

      id = R.id.iconTotalTime;
      ImageView iconTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTotalTime == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so every id here must belong to a descendant
      // rather than to the root LinearLayout itself.
      id = R.id.layoutDurationTable;
      LinearLayout layoutDurationTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDurationTable == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextViewCustom tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvDayLeft;
      TextViewCustom tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tvDayLeftTitle;
      TextViewCustom tvDayLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextViewCustom tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvExpiryTitle;
      TextViewCustom tvExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeSpending;
      TextViewCustom tvTimeSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpending == null) {
        break missingId;
      }

      id = R.id.tvTimeSpendingTitle;
      TextViewCustom tvTimeSpendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpendingTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextViewCustom tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fourteen children were found.
      id = R.id.tvTotalTimeTitle;
      TextViewCustom tvTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring parameters
      // share a type, so a swap would still compile but bind the wrong views.
      return new ViewMaterialDurationBinding((LinearLayout) rootView, iconDayLeft, iconExpiry,
          iconTimeSpending, iconTotalTime, layoutDurationTable, tvContentCount, tvDayLeft,
          tvDayLeftTitle, tvExpiry, tvExpiryTitle, tvTimeSpending, tvTimeSpendingTitle, tvTotalTime,
          tvTotalTimeTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, the name
    // ends in id/tvExpiry if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
