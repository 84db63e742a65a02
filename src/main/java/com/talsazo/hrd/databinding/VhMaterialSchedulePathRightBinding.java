/*
 * Wraps one inflated vh_material_schedule_path_right view tree and exposes its required child
 * views as typed final fields, so callers never look views up by id. Either inflate overload
 * builds the tree and hands its root to bind. bind resolves every child id in a fixed order and
 * calls the private constructor only after all of them succeed. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so a partly filled binding is
 * never returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * each public field is assigned exactly once.
 */
public final class VhMaterialSchedulePathRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns this lookup to a ShapeableImageView variable, so the view with id bgSlot must be
   * of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView bgSlot;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgElement;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgSlot;

  @NonNull
  public final ImageView imgStroke;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutLineBottom;

  @NonNull
  public final LinearLayout layoutNumberSection;

  @NonNull
  public final ConstraintLayout layoutSlot;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDayLeft;

  @NonNull
  public final TextViewCustom tvEnd;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumberSection;

  @NonNull
  public final TextViewCustom tvTitleSection;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Stores the views that bind has already checked for null. The argument order must match the
   * call in bind, because ten parameters are ImageViews and seven are TextViewCustoms, and
   * swapping two of them would compile but wire the wrong view.
   */
  private VhMaterialSchedulePathRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgSlot, @NonNull ImageView imgDate, @NonNull ImageView imgElement,
      @NonNull ImageView imgEnd, @NonNull ImageView imgSlot, @NonNull ImageView imgStroke,
      @NonNull ImageView imgUser, @NonNull LinearLayout layoutDate,
      @NonNull ConstraintLayout layoutDetail, @NonNull LinearLayout layoutIcon,
      @NonNull RelativeLayout layoutImage, @NonNull ConstraintLayout layoutLineBottom,
      @NonNull LinearLayout layoutNumberSection, @NonNull ConstraintLayout layoutSlot,
      @NonNull LinearLayout layoutText, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull ImageView line4, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDayLeft, @NonNull TextViewCustom tvEnd,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNumberSection,
      @NonNull TextViewCustom tvTitleSection, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.bgSlot = bgSlot;
    this.imgDate = imgDate;
    this.imgElement = imgElement;
    this.imgEnd = imgEnd;
    this.imgSlot = imgSlot;
    this.imgStroke = imgStroke;
    this.imgUser = imgUser;
    this.layoutDate = layoutDate;
    this.layoutDetail = layoutDetail;
    this.layoutIcon = layoutIcon;
    this.layoutImage = layoutImage;
    this.layoutLineBottom = layoutLineBottom;
    this.layoutNumberSection = layoutNumberSection;
    this.layoutSlot = layoutSlot;
    this.layoutText = layoutText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvDate = tvDate;
    this.tvDayLeft = tvDayLeft;
    this.tvEnd = tvEnd;
    this.tvName = tvName;
    this.tvNumberSection = tvNumberSection;
    this.tvTitleSection = tvTitleSection;
    this.tvType = tvType;
  }

  /**
   * Returns the same ConstraintLayout that bind searched, for the whole life of the binding;
   * callers attach this view, not the individual fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent-specific layout params, and the
   * caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static VhMaterialSchedulePathRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * with null and false this behaves like the one-argument overload.
   */
  @NonNull
  public static VhMaterialSchedulePathRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // still returning the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.vh_material_schedule_path_right, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a ConstraintLayout with all twenty-six listed ids among its
   * descendants; otherwise this throws instead of returning.
   */
  @NonNull
  public static VhMaterialSchedulePathRightBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested resource id, so after a break it names exactly
    // the view that was not found.
    int id;
    // Every null check breaks out of this labeled block to the throw below. The block ends in a
    // return, so the code after it runs only when a lookup failed.
    missingId: {
      id = R.id.bgSlot;
      ShapeableImageView bgSlot = ViewBindings.findChildViewById(rootView, id);
      if (bgSlot == null) {
        break missingId;
      }

      id = R.id.imgDate;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.imgElement;
      ImageView imgElement = ViewBindings.findChildViewById(rootView, id);
      if (imgElement == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgSlot;
      ImageView imgSlot = ViewBindings.findChildViewById(rootView, id);
      if (imgSlot == null) {
        break missingId;
      }

      id = R.id.imgStroke;
      ImageView imgStroke = ViewBindings.findChildViewById(rootView, id);
      if (imgStroke == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_line_bottom;
      ConstraintLayout layoutLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineBottom == null) {
        break missingId;
      }

      id = R.id.layout_number_section;
      LinearLayout layoutNumberSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberSection == null) {
        break missingId;
      }

      id = R.id.layout_slot;
      ConstraintLayout layoutSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlot == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if both line3 and line4 are absent only line3 is
      // reported.
      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayLeft;
      TextViewCustom tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextViewCustom tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberSection;
      TextViewCustom tvNumberSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSection == null) {
        break missingId;
      }

      id = R.id.tvTitleSection;
      TextViewCustom tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root of another layout
      // type still fails with ClassCastException at this point.
      return new VhMaterialSchedulePathRightBinding((ConstraintLayout) rootView, bgSlot, imgDate,
          imgElement, imgEnd, imgSlot, imgStroke, imgUser, layoutDate, layoutDetail, layoutIcon,
          layoutImage, layoutLineBottom, layoutNumberSection, layoutSlot, layoutText, line1, line2,
          line3, line4, tvDate, tvDayLeft, tvEnd, tvName, tvNumberSection, tvTitleSection, tvType);
    }
    // getResourceName turns the failing int id into a package:type/entry name. For example, a
    // missing imgDate yields a message ending in id/imgDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
