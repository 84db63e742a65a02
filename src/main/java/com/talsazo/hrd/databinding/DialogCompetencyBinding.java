/*
 * Holds typed references to the 24 required children of a RelativeLayout-rooted dialog layout.
 * These include text views for a competency's name, type, group, description, id and index, and
 * current and target proficiency sections, each with a header, a description and a no-level card.
 * There are also next and previous icons, a close button, a scroll container and a loading bar.
 * inflate builds the tree and hands it to bind. bind finds every child by id in one fixed order
 * and either constructs the binding or throws, naming the first id it could not find. All fields
 * are final and set once in the private constructor, so bind is the only route to an instance.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.ScrollViewCustom;
import com.google.android.material.card.MaterialCardView;

public final class DialogCompetencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The no-level cards are MaterialCardView instances. They are paired by name with the text views
   * tvDescProficiencyNoLevel and tvDescTargetProficiencyNoLevel, which are separate fields.
   */
  @NonNull
  public final MaterialCardView descProficiencyNoLevelCv;

  @NonNull
  public final MaterialCardView descTargetProficiencyNoLevelCv;

  /**
   * The next and previous icons are plain ImageViews, and this class attaches no listeners to them
   * or to closeButton; any click handling is set up wherever the binding is used.
   */
  @NonNull
  public final ImageView iconNextGap;

  @NonNull
  public final ImageView iconPreviousGap;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutProficiencyLevel;

  /**
   * ScrollViewCustom is a project type. A view of another class at this id makes bind throw
   * ClassCastException when it assigns the lookup result, not the missing-view message.
   */
  @NonNull
  public final ScrollViewCustom layoutScrollView;

  @NonNull
  public final LinearLayout layoutTargetProficiencyLevel;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextViewCustom tvCompetencyDescription;

  @NonNull
  public final TextViewCustom tvCompetencyGroup;

  @NonNull
  public final TextViewCustom tvCompetencyName;

  @NonNull
  public final TextViewCustom tvCompetencyType;

  @NonNull
  public final TextViewCustom tvDescProficiencyLevel;

  @NonNull
  public final TextViewCustom tvDescProficiencyNoLevel;

  @NonNull
  public final TextViewCustom tvDescTargetProficiencyLevel;

  @NonNull
  public final TextViewCustom tvDescTargetProficiencyNoLevel;

  @NonNull
  public final TextViewCustom tvHeaderProficiencyLevel;

  @NonNull
  public final TextViewCustom tvHeaderTargetProficiencyLevel;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvIndex;

  /**
   * viewLine is typed as plain View, so any widget class declared at that id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private DialogCompetencyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull MaterialCardView descProficiencyNoLevelCv,
      @NonNull MaterialCardView descTargetProficiencyNoLevelCv, @NonNull ImageView iconNextGap,
      @NonNull ImageView iconPreviousGap, @NonNull LinearLayout layoutDialog,
      @NonNull ConstraintLayout layoutHeader, @NonNull LinearLayout layoutProficiencyLevel,
      @NonNull ScrollViewCustom layoutScrollView,
      @NonNull LinearLayout layoutTargetProficiencyLevel, @NonNull ProgressBar progressLoading,
      @NonNull TextViewCustom tvCompetencyDescription, @NonNull TextViewCustom tvCompetencyGroup,
      @NonNull TextViewCustom tvCompetencyName, @NonNull TextViewCustom tvCompetencyType,
      @NonNull TextViewCustom tvDescProficiencyLevel,
      @NonNull TextViewCustom tvDescProficiencyNoLevel,
      @NonNull TextViewCustom tvDescTargetProficiencyLevel,
      @NonNull TextViewCustom tvDescTargetProficiencyNoLevel,
      @NonNull TextViewCustom tvHeaderProficiencyLevel,
      @NonNull TextViewCustom tvHeaderTargetProficiencyLevel, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvIndex, @NonNull View viewLine) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descProficiencyNoLevelCv = descProficiencyNoLevelCv;
    this.descTargetProficiencyNoLevelCv = descTargetProficiencyNoLevelCv;
    this.iconNextGap = iconNextGap;
    this.iconPreviousGap = iconPreviousGap;
    this.layoutDialog = layoutDialog;
    this.layoutHeader = layoutHeader;
    this.layoutProficiencyLevel = layoutProficiencyLevel;
    this.layoutScrollView = layoutScrollView;
    this.layoutTargetProficiencyLevel = layoutTargetProficiencyLevel;
    this.progressLoading = progressLoading;
    this.tvCompetencyDescription = tvCompetencyDescription;
    this.tvCompetencyGroup = tvCompetencyGroup;
    this.tvCompetencyName = tvCompetencyName;
    this.tvCompetencyType = tvCompetencyType;
    this.tvDescProficiencyLevel = tvDescProficiencyLevel;
    this.tvDescProficiencyNoLevel = tvDescProficiencyNoLevel;
    this.tvDescTargetProficiencyLevel = tvDescTargetProficiencyLevel;
    this.tvDescTargetProficiencyNoLevel = tvDescTargetProficiencyNoLevel;
    this.tvHeaderProficiencyLevel = tvHeaderProficiencyLevel;
    this.tvHeaderTargetProficiencyLevel = tvHeaderTargetProficiencyLevel;
    this.tvId = tvId;
    this.tvIndex = tvIndex;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompetencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. The root's XML layout params are then not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompetencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_competency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompetencyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    // id always holds the id being searched when a break happens. For example, if
    // tv_competency_name and tvId are both absent, the message names tv_competency_name because it
    // comes earlier in the sequence.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The field name is the camelCase form of the snake_case id desc_proficiency_no_level_cv.
      // Renaming the id in the layout changes this R.id constant, and this lookup must follow it.
      id = R.id.desc_proficiency_no_level_cv;
      MaterialCardView descProficiencyNoLevelCv = ViewBindings.findChildViewById(rootView, id);
      if (descProficiencyNoLevelCv == null) {
        break missingId;
      }

      id = R.id.desc_target_proficiency_no_level_cv;
      MaterialCardView descTargetProficiencyNoLevelCv = ViewBindings.findChildViewById(rootView, id);
      if (descTargetProficiencyNoLevelCv == null) {
        break missingId;
      }

      id = R.id.icon_next_gap;
      ImageView iconNextGap = ViewBindings.findChildViewById(rootView, id);
      if (iconNextGap == null) {
        break missingId;
      }

      id = R.id.icon_previous_gap;
      ImageView iconPreviousGap = ViewBindings.findChildViewById(rootView, id);
      if (iconPreviousGap == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_proficiency_level;
      LinearLayout layoutProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutProficiencyLevel == null) {
        break missingId;
      }

      // This id, like closeButton, tvId and viewLine, is already camelCase in the layout, unlike
      // most snake_case ids here. The field and id names therefore match exactly.
      id = R.id.layoutScrollView;
      ScrollViewCustom layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.layout_target_proficiency_level;
      LinearLayout layoutTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      // The loading bar is required like every other child. A layout variant without
      // progress_loading makes bind throw even if the bar would never be shown.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_competency_description;
      TextViewCustom tvCompetencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyDescription == null) {
        break missingId;
      }

      id = R.id.tv_competency_group;
      TextViewCustom tvCompetencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyGroup == null) {
        break missingId;
      }

      id = R.id.tv_competency_name;
      TextViewCustom tvCompetencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyName == null) {
        break missingId;
      }

      id = R.id.tv_competency_type;
      TextViewCustom tvCompetencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencyType == null) {
        break missingId;
      }

      id = R.id.tv_desc_proficiency_level;
      TextViewCustom tvDescProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tv_desc_proficiency_no_level;
      TextViewCustom tvDescProficiencyNoLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescProficiencyNoLevel == null) {
        break missingId;
      }

      id = R.id.tv_desc_target_proficiency_level;
      TextViewCustom tvDescTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTargetProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tv_desc_target_proficiency_no_level;
      TextViewCustom tvDescTargetProficiencyNoLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTargetProficiencyNoLevel == null) {
        break missingId;
      }

      id = R.id.tv_header_proficiency_level;
      TextViewCustom tvHeaderProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tv_header_target_proficiency_level;
      TextViewCustom tvHeaderTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTargetProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextViewCustom tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is the 24th and last lookup. Reaching the return below means every child was
      // found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments must stay in the private constructor's parameter order. Many neighbours are
      // all TextViewCustom, so swapping two of them still compiles but stores each view under the
      // other's field name.
      return new DialogCompetencyBinding((RelativeLayout) rootView, closeButton,
          descProficiencyNoLevelCv, descTargetProficiencyNoLevelCv, iconNextGap, iconPreviousGap,
          layoutDialog, layoutHeader, layoutProficiencyLevel, layoutScrollView,
          layoutTargetProficiencyLevel, progressLoading, tvCompetencyDescription, tvCompetencyGroup,
          tvCompetencyName, tvCompetencyType, tvDescProficiencyLevel, tvDescProficiencyNoLevel,
          tvDescTargetProficiencyLevel, tvDescTargetProficiencyNoLevel, tvHeaderProficiencyLevel,
          tvHeaderTargetProficiencyLevel, tvId, tvIndex, viewLine);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
