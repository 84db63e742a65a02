/*
 * Maps the vh_idp_goal_detail_action layout onto typed view fields. inflate turns the layout
 * resource into a view tree, and bind walks that tree, finding each required child by id and
 * passing them all to the private constructor. Both inflate overloads end in bind, so every
 * instance wraps a fully resolved tree. The first child bind cannot find stops it with a
 * NullPointerException that names that id. The progress status area is held as a nested
 * ViewIdpStatusBinding, not as a raw view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the root plus one reference per required child; the constructor is private, so bind is the
 * only way to create an instance.
 */
public final class VhIdpGoalDetailActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnViewContent;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView imageContent;

  @NonNull
  public final CardView layoutImage;

  /**
   * Wraps the included layout found under layout_progress_status; that layout's own children are
   * reached through this nested binding.
   */
  @NonNull
  public final ViewIdpStatusBinding layoutProgressStatus;

  @NonNull
  public final TextViewCustom tvActionDesc;

  @NonNull
  public final TextViewCustom tvActionName;

  @NonNull
  public final TextViewCustom tvActionNumber;

  @NonNull
  public final TextViewCustom tvContentDesc;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvNameClass;

  @NonNull
  public final TextViewCustom tvPeriod;

  @NonNull
  public final TextViewCustom tvPeriodValue;

  /**
   * Found by R.id.view, so it is a descendant layout and not rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ConstraintLayout viewContent;

  private VhIdpGoalDetailActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnViewContent, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatImageView imageContent, @NonNull CardView layoutImage,
      @NonNull ViewIdpStatusBinding layoutProgressStatus, @NonNull TextViewCustom tvActionDesc,
      @NonNull TextViewCustom tvActionName, @NonNull TextViewCustom tvActionNumber,
      @NonNull TextViewCustom tvContentDesc, @NonNull TextViewCustom tvContentId,
      @NonNull TextViewCustom tvNameClass, @NonNull TextViewCustom tvPeriod,
      @NonNull TextViewCustom tvPeriodValue, @NonNull ConstraintLayout view,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.btnViewContent = btnViewContent;
    this.chipGroup = chipGroup;
    this.imageContent = imageContent;
    this.layoutImage = layoutImage;
    this.layoutProgressStatus = layoutProgressStatus;
    this.tvActionDesc = tvActionDesc;
    this.tvActionName = tvActionName;
    this.tvActionNumber = tvActionNumber;
    this.tvContentDesc = tvContentDesc;
    this.tvContentId = tvContentId;
    this.tvNameClass = tvNameClass;
    this.tvPeriod = tvPeriod;
    this.tvPeriodValue = tvPeriodValue;
    this.view = view;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into layout
   * params, so a caller that adds this view somewhere must supply its own params.
   */
  @NonNull
  public static VhIdpGoalDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpGoalDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for its type; attach is
    // always false here, and any attaching happens in the addView below. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.vh_idp_goal_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding covers the same tree that was attached.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout whose root is a ConstraintLayout; otherwise the cast
   * in the return throws ClassCastException. ViewBindings.findChildViewById searches below the
   * root, not the root itself.
   */
  @NonNull
  public static VhIdpGoalDetailActionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the child that was not
      // found; the checks run in this fixed order.
      id = R.id.btn_view_content;
      TextViewCustom btnViewContent = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContent == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.image_content;
      AppCompatImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.layout_image;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_progress_status;
      // Looked up as a plain View because the nested binding class resolves the included layout's
      // own children in the next step.
      View layoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressStatus == null) {
        break missingId;
      }
      ViewIdpStatusBinding binding_layoutProgressStatus = ViewIdpStatusBinding.bind(layoutProgressStatus);

      id = R.id.tv_action_desc;
      TextViewCustom tvActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextViewCustom tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_number;
      TextViewCustom tvActionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNumber == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextViewCustom tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_id;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tv_name_class;
      TextViewCustom tvNameClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClass == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_value;
      TextViewCustom tvPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodValue == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a non-null view.
      return new VhIdpGoalDetailActionBinding((ConstraintLayout) rootView, btnViewContent,
          chipGroup, imageContent, layoutImage, binding_layoutProgressStatus, tvActionDesc,
          tvActionName, tvActionNumber, tvContentDesc, tvContentId, tvNameClass, tvPeriod,
          tvPeriodValue, view, viewContent);
    }
    // Turns the id of the first missing child into its full resource name, in the form
    // package:id/entry. For example, if tv_period is absent but every earlier child exists, the
    // message ends in :id/tv_period. Children after the missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
