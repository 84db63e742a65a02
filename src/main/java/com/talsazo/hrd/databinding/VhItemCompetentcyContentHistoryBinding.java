/*
 * Holds ready references to the views of the vh_item_competentcy_content_history layout, so
 * callers can fill a row without repeated id lookups. A caller either calls inflate, which builds
 * the layout and passes the new root to bind, or calls bind on a root it already has. bind looks
 * up fourteen child views by id in a fixed order and calls the private constructor only after all
 * of them are found, so a returned binding never has a null field. If any child is absent, no
 * binding is made and a NullPointerException names the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class VhItemCompetentcyContentHistoryBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it receives to LinearLayout, so a binding exists
   * only when the layout's root is one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icRequired;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final FlexboxLayout layoutItemLevel;

  @NonNull
  public final View line;

  @NonNull
  public final TextViewCustom tvCompletedDate;

  @NonNull
  public final TextViewCustom tvCompletedDateTitle;

  @NonNull
  public final TextViewCustom tvContentCode;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvProficiencyLevelTitle;

  @NonNull
  public final TextViewCustom tvRequiredTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor just stores the references.
   */
  private VhItemCompetentcyContentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icRequired, @NonNull ImageView imgItem,
      @NonNull LinearLayout layoutDateTime, @NonNull CardView layoutImage,
      @NonNull FlexboxLayout layoutItemLevel, @NonNull View line,
      @NonNull TextViewCustom tvCompletedDate, @NonNull TextViewCustom tvCompletedDateTitle,
      @NonNull TextViewCustom tvContentCode, @NonNull TextViewCustom tvContentType,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNumber,
      @NonNull TextViewCustom tvProficiencyLevelTitle, @NonNull TextViewCustom tvRequiredTitle) {
    this.rootView = rootView;
    this.icRequired = icRequired;
    this.imgItem = imgItem;
    this.layoutDateTime = layoutDateTime;
    this.layoutImage = layoutImage;
    this.layoutItemLevel = layoutItemLevel;
    this.line = line;
    this.tvCompletedDate = tvCompletedDate;
    this.tvCompletedDateTitle = tvCompletedDateTitle;
    this.tvContentCode = tvContentCode;
    this.tvContentType = tvContentType;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvProficiencyLevelTitle = tvProficiencyLevelTitle;
    this.tvRequiredTitle = tvRequiredTitle;
  }

  /**
   * Returns the same view that bind received, which is what a caller attaches to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the inflater has nothing to
   * build layout params from, so the layout_width and layout_height set on the layout's root are
   * not applied at this point.
   */
  @NonNull
  public static VhItemCompetentcyContentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemCompetentcyContentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent is given only so the inflater builds
    // layout params that match it. Passing false makes the inflater return the new root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.vh_item_competentcy_content_history, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemCompetentcyContentHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a failed lookup
    // breaks out, id still holds the id that was not found.
    int id;
    // Breaking out of this block is the only way to reach the error code after it, because the
    // success path returns from inside.
    missingId: {
      // Lookups stop at the first miss. If ic_required is found but img_item is not, the remaining
      // twelve ids are never searched and the error names img_item.
      id = R.id.ic_required;
      // findChildViewById returns null when no view under rootView has the id, and each null check
      // relies on that instead of an exception.
      ImageView icRequired = ViewBindings.findChildViewById(rootView, id);
      if (icRequired == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layout_dateTime;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_image;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_item_level;
      FlexboxLayout layoutItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemLevel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_completed_date;
      TextViewCustom tvCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDate == null) {
        break missingId;
      }

      id = R.id.tv_completed_date_title;
      TextViewCustom tvCompletedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_code;
      TextViewCustom tvContentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCode == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_proficiency_level_title;
      TextViewCustom tvProficiencyLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_required_title;
      TextViewCustom tvRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException here,
      // after every lookup has passed.
      return new VhItemCompetentcyContentHistoryBinding((LinearLayout) rootView, icRequired,
          imgItem, layoutDateTime, layoutImage, layoutItemLevel, line, tvCompletedDate,
          tvCompletedDateTitle, tvContentCode, tvContentType, tvName, tvNumber,
          tvProficiencyLevelTitle, tvRequiredTitle);
    }
    // Turns the numeric id back into its full resource name, so the message shows a readable entry
    // such as id/tv_name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a partial binding can never reach the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
