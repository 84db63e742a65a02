/*
 * Gives typed access to the evaluation edit-result layout. inflate creates the tree from
 * activity_evaluation_edit_result unattached, optionally adds it to the parent, and calls bind.
 * bind resolves eight children in field order. Two of them are includes, the proficiency-type
 * selector and the toolbar, and each is wrapped in its own generated binding. The first id that
 * cannot be found stops the lookup and is reported by name in a NullPointerException, and success
 * yields an immutable holder of all views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityEvaluationEditResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnDone;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutProficiencyDetail;

  @NonNull
  public final ItemFilterSelectTextviewBinding layoutSelectCurrentProficiencyType;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvLevel;

  @NonNull
  public final TextViewCustom tvNameProficiency;

  @NonNull
  public static ActivityEvaluationEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the layout's own root is returned;
    // a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluation_edit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationEditResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_done;
      // btnDone is typed as TextViewCustom, so callers get a text view here, not a button class.
      TextViewCustom btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_proficiency_detail;
      ConstraintLayout layoutProficiencyDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProficiencyDetail == null) {
        break missingId;
      }

      id = R.id.layout_select_current_proficiency_type;
      // The include's root is found as a plain View and then wrapped by
      // ItemFilterSelectTextviewBinding.bind, which gives typed access to the selector's own
      // children.
      View layoutSelectCurrentProficiencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrentProficiencyType == null) {
        break missingId;
      }
      ItemFilterSelectTextviewBinding binding_layoutSelectCurrentProficiencyType = ItemFilterSelectTextviewBinding.bind(layoutSelectCurrentProficiencyType);

      id = R.id.toolbar;
      // The toolbar include is handled the same way; it is reached only after the selector include
      // has been bound.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name_proficiency;
      TextViewCustom tvNameProficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProficiency == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type ends in ClassCastException,
      // not the missing-view error.
      return new ActivityEvaluationEditResultBinding((ConstraintLayout) rootView, btnDone,
          layoutBottom, layoutProficiencyDetail, binding_layoutSelectCurrentProficiencyType,
          binding_toolbar, tvDetail, tvLevel, tvNameProficiency);
    }
    // Uses the id of the failed lookup, so for a layout missing tv_level and tv_name_proficiency
    // the message names tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances exist only after bind has checked every view and include.
   */
  private ActivityEvaluationEditResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnDone, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutProficiencyDetail,
      @NonNull ItemFilterSelectTextviewBinding layoutSelectCurrentProficiencyType,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvLevel, @NonNull TextViewCustom tvNameProficiency) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutBottom = layoutBottom;
    this.layoutProficiencyDetail = layoutProficiencyDetail;
    this.layoutSelectCurrentProficiencyType = layoutSelectCurrentProficiencyType;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvLevel = tvLevel;
    this.tvNameProficiency = tvNameProficiency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
