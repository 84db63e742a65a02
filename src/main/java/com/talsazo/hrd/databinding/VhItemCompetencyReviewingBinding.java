package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemCompetencyReviewingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image fields are typed as ImageView, so the layout may use any ImageView subclass under
   * these ids, because the typed assignment accepts subclasses.
   */
  @NonNull
  public final ImageView icCompetencyDetail;

  @NonNull
  public final ImageView icCompetencyInfo;

  @NonNull
  public final ImageView icRequired;

  /**
   * Code that reads or changes the checked state of the switch does so through this reference, not
   * through methods of this class.
   */
  @NonNull
  public final SwitchCompat switchRequire;

  @NonNull
  public final TextViewCustom tvAddedDateDetail;

  @NonNull
  public final TextViewCustom tvAddedDateTitle;

  @NonNull
  public final TextViewCustom tvContentCode;

  @NonNull
  public final TextViewCustom tvCurrentDetail;

  @NonNull
  public final TextViewCustom tvCurrentTitle;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvProgressDetail;

  @NonNull
  public final TextViewCustom tvProgressTitle;

  @NonNull
  public final TextViewCustom tvRequiredTitle;

  @NonNull
  public final TextViewCustom tvTarget;

  /**
   * Takes the root plus fifteen children in the same order as the fields. The order matters
   * because most parameters share the TextViewCustom type, so swapping two of them would still
   * compile.
   */
  private VhItemCompetencyReviewingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icCompetencyDetail, @NonNull ImageView icCompetencyInfo,
      @NonNull ImageView icRequired, @NonNull SwitchCompat switchRequire,
      @NonNull TextViewCustom tvAddedDateDetail, @NonNull TextViewCustom tvAddedDateTitle,
      @NonNull TextViewCustom tvContentCode, @NonNull TextViewCustom tvCurrentDetail,
      @NonNull TextViewCustom tvCurrentTitle, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNumber, @NonNull TextViewCustom tvProgressDetail,
      @NonNull TextViewCustom tvProgressTitle, @NonNull TextViewCustom tvRequiredTitle,
      @NonNull TextViewCustom tvTarget) {
    this.rootView = rootView;
    this.icCompetencyDetail = icCompetencyDetail;
    this.icCompetencyInfo = icCompetencyInfo;
    this.icRequired = icRequired;
    this.switchRequire = switchRequire;
    this.tvAddedDateDetail = tvAddedDateDetail;
    this.tvAddedDateTitle = tvAddedDateTitle;
    this.tvContentCode = tvContentCode;
    this.tvCurrentDetail = tvCurrentDetail;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvProgressDetail = tvProgressDetail;
    this.tvProgressTitle = tvProgressTitle;
    this.tvRequiredTitle = tvRequiredTitle;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static VhItemCompetencyReviewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemCompetencyReviewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching anything. The optional attach below is a separate step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_item_competency_reviewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemCompetencyReviewingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ic_competency_detail;
      ImageView icCompetencyDetail = ViewBindings.findChildViewById(rootView, id);
      if (icCompetencyDetail == null) {
        break missingId;
      }

      id = R.id.ic_competency_info;
      ImageView icCompetencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (icCompetencyInfo == null) {
        break missingId;
      }

      id = R.id.ic_required;
      ImageView icRequired = ViewBindings.findChildViewById(rootView, id);
      if (icRequired == null) {
        break missingId;
      }

      // A view with this id that is not a SwitchCompat, such as a plain framework Switch, fails
      // with ClassCastException at this assignment instead of reaching the missing-id path.
      id = R.id.switch_require;
      SwitchCompat switchRequire = ViewBindings.findChildViewById(rootView, id);
      if (switchRequire == null) {
        break missingId;
      }

      id = R.id.tv_added_date_detail;
      TextViewCustom tvAddedDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_added_date_title;
      TextViewCustom tvAddedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_code;
      TextViewCustom tvContentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCode == null) {
        break missingId;
      }

      // Detail and title views come in pairs here and below. Each half is looked up separately, so
      // a layout missing only the detail view is still rejected.
      id = R.id.tv_current_detail;
      TextViewCustom tvCurrentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDetail == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextViewCustom tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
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

      id = R.id.tv_progress_detail;
      TextViewCustom tvProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDetail == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextViewCustom tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_required_title;
      TextViewCustom tvRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredTitle == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextViewCustom tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the arguments must follow the
      // constructor's parameter order.
      return new VhItemCompetencyReviewingBinding((LinearLayout) rootView, icCompetencyDetail,
          icCompetencyInfo, icRequired, switchRequire, tvAddedDateDetail, tvAddedDateTitle,
          tvContentCode, tvCurrentDetail, tvCurrentTitle, tvName, tvNumber, tvProgressDetail,
          tvProgressTitle, tvRequiredTitle, tvTarget);
    }
    // id still holds the last id tried. If tv_progress_title was the first absent view, the
    // message names it, even when later ids such as tv_target are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
