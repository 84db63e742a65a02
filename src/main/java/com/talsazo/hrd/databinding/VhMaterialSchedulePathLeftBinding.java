/*
 * Binds the vh_material_schedule_path_left layout, whose root is a ConstraintLayout, to typed
 * fields for twenty-six views found inside it. Callers may inflate through this class or pass an
 * existing root to bind. Both paths end in bind, which searches for each required ID in turn and
 * builds the binding only if every one is present. If any view is missing, bind throws with that
 * ID's resource name, so a returned binding always has every field set.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable: each field is final and assigned once by the constructor, so the binding keeps the
 * same views for its whole life.
 */
public final class VhMaterialSchedulePathLeftBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout so callers can use its
   * constraint API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material Components ShapeableImageView, not a plain ImageView, so shape and
   * stroke settings from that library can be applied through this field.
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

  /**
   * Although the root is also a ConstraintLayout, this is a separate view found by its own ID.
   */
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

  /**
   * line1 to line4 are four separate ImageView fields with their own IDs; they are neither an
   * array nor looked up in a loop.
   */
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
   * Private, so the only way to build this binding is through bind, after each view has been
   * checked for null.
   */
  private VhMaterialSchedulePathLeftBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the view bind was given, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and takes no
   * layout parameters from any parent.
   */
  @NonNull
  public static VhMaterialSchedulePathLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static VhMaterialSchedulePathLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve layout parameters; attaching is left to the
    // addView call below so that it happens before bind runs.
    View root = inflater.inflate(R.layout.vh_material_schedule_path_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialSchedulePathLeftBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after the block can name the first one that
    // failed.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw below.
    missingId: {
      id = R.id.bg_slot;
      // Searches the views below rootView for the ID; a null result means that no view with this
      // ID exists under the root.
      ShapeableImageView bgSlot = ViewBindings.findChildViewById(rootView, id);
      if (bgSlot == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_element;
      ImageView imgElement = ViewBindings.findChildViewById(rootView, id);
      if (imgElement == null) {
        break missingId;
      }

      id = R.id.img_end;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_slot;
      ImageView imgSlot = ViewBindings.findChildViewById(rootView, id);
      if (imgSlot == null) {
        break missingId;
      }

      id = R.id.img_stroke;
      ImageView imgStroke = ViewBindings.findChildViewById(rootView, id);
      if (imgStroke == null) {
        break missingId;
      }

      id = R.id.img_user;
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

      // The lookups follow field order, so if both line3 and line4 were absent, the error would
      // name line3 only.
      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_left;
      TextViewCustom tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextViewCustom tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_section;
      TextViewCustom tvNumberSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSection == null) {
        break missingId;
      }

      id = R.id.tv_title_section;
      TextViewCustom tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-six views were found.
      id = R.id.tv_type;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child lookup has succeeded.
      return new VhMaterialSchedulePathLeftBinding((ConstraintLayout) rootView, bgSlot, imgDate,
          imgElement, imgEnd, imgSlot, imgStroke, imgUser, layoutDate, layoutDetail, layoutIcon,
          layoutImage, layoutLineBottom, layoutNumberSection, layoutSlot, layoutText, line1, line2,
          line3, line4, tvDate, tvDayLeft, tvEnd, tvName, tvNumberSection, tvTitleSection, tvType);
    }
    // Converts the integer ID into its resource name of the form package:id/name, so a missing
    // tv_type shows up as a name ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
