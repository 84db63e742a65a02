/*
 * Holds references to the children of the approval result header layout, including eight included
 * sub-layouts that are each wrapped in their own binding object. Callers either inflate the layout
 * through inflate or pass an existing root to bind. Both paths end in bind, which finds each child
 * by id, binds each included block through the nested binding's bind, and passes everything to the
 * private constructor. The nested binding objects give typed access to each block without a second
 * lookup by the caller. A missing child of this layout stops construction with an exception, so a
 * returned instance never has a null field.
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

public final class VhApprovalResultHeaderBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn fields are LinearLayouts, not Button widgets, so bind needs these ids to resolve to
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnExportMemo;

  @NonNull
  public final LinearLayout btnExportRequestForm;

  @NonNull
  public final LinearLayout btnPreviewInfo;

  @NonNull
  public final LinearLayout btnRequestForm;

  @NonNull
  public final LinearLayout btnReviewInfo;

  @NonNull
  public final ImageView icExportMemo;

  @NonNull
  public final ImageView icExportRequestForm;

  @NonNull
  public final ImageView icRequestForm;

  /**
   * Seven of the eight included blocks share ItemApprovalResultHeaderInfoBinding; which block is
   * which is told apart only by the field that holds it.
   */
  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutInfoApproveType;

  /**
   * The only included block bound with ItemAttachmentApprovalResultHeaderInfoBinding rather than
   * the shared info binding.
   */
  @NonNull
  public final ItemAttachmentApprovalResultHeaderInfoBinding layoutInfoAttachment;

  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutInfoLearningPeriod;

  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutInfoRequestName;

  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutInfoRequester;

  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutInfoRequesterDate;

  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutInfoTotalExpense;

  @NonNull
  public final ItemApprovalResultHeaderInfoBinding layoutNumberOfMaterial;

  /**
   * The tv fields are looked up directly from the root's descendants, after all eight included
   * blocks have been bound.
   */
  @NonNull
  public final TextViewCustom tvExportMemo;

  @NonNull
  public final TextViewCustom tvExportRequestForm;

  @NonNull
  public final TextViewCustom tvPreviewInfo;

  @NonNull
  public final TextViewCustom tvRequestForm;

  @NonNull
  public final TextViewCustom tvRequestFormDetail;

  @NonNull
  public final TextViewCustom tvReviewInfo;

  /**
   * Reached only from bind, once every view and nested binding exists; it stores the nested
   * binding objects, not the included views they wrap.
   */
  private VhApprovalResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExportMemo, @NonNull LinearLayout btnExportRequestForm,
      @NonNull LinearLayout btnPreviewInfo, @NonNull LinearLayout btnRequestForm,
      @NonNull LinearLayout btnReviewInfo, @NonNull ImageView icExportMemo,
      @NonNull ImageView icExportRequestForm, @NonNull ImageView icRequestForm,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutInfoApproveType,
      @NonNull ItemAttachmentApprovalResultHeaderInfoBinding layoutInfoAttachment,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutInfoLearningPeriod,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutInfoRequestName,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutInfoRequester,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutInfoRequesterDate,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutInfoTotalExpense,
      @NonNull ItemApprovalResultHeaderInfoBinding layoutNumberOfMaterial,
      @NonNull TextViewCustom tvExportMemo, @NonNull TextViewCustom tvExportRequestForm,
      @NonNull TextViewCustom tvPreviewInfo, @NonNull TextViewCustom tvRequestForm,
      @NonNull TextViewCustom tvRequestFormDetail, @NonNull TextViewCustom tvReviewInfo) {
    this.rootView = rootView;
    this.btnExportMemo = btnExportMemo;
    this.btnExportRequestForm = btnExportRequestForm;
    this.btnPreviewInfo = btnPreviewInfo;
    this.btnRequestForm = btnRequestForm;
    this.btnReviewInfo = btnReviewInfo;
    this.icExportMemo = icExportMemo;
    this.icExportRequestForm = icExportRequestForm;
    this.icRequestForm = icRequestForm;
    this.layoutInfoApproveType = layoutInfoApproveType;
    this.layoutInfoAttachment = layoutInfoAttachment;
    this.layoutInfoLearningPeriod = layoutInfoLearningPeriod;
    this.layoutInfoRequestName = layoutInfoRequestName;
    this.layoutInfoRequester = layoutInfoRequester;
    this.layoutInfoRequesterDate = layoutInfoRequesterDate;
    this.layoutInfoTotalExpense = layoutInfoTotalExpense;
    this.layoutNumberOfMaterial = layoutNumberOfMaterial;
    this.tvExportMemo = tvExportMemo;
    this.tvExportRequestForm = tvExportRequestForm;
    this.tvPreviewInfo = tvPreviewInfo;
    this.tvRequestForm = tvRequestForm;
    this.tvRequestFormDetail = tvRequestFormDetail;
    this.tvReviewInfo = tvReviewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static VhApprovalResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static VhApprovalResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the header's own root, while parent still
    // supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.vh_approval_result_header, parent, false);
    // Attaching after inflation leaves root pointing at the header view in both branches; a null
    // parent here throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated header lacks any required id, so inflate can fail the
    // same way.
    return bind(root);
  }

  /**
   * Because findChildViewById searches only the root's descendants, the root view itself never
   * matches any of the ids below.
   */
  @NonNull
  public static VhApprovalResultHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the failing id;
    // reaching the return means all twenty-two lookups succeeded.
    missingId: {
      id = R.id.btnExportMemo;
      // The variable's type drives the cast, so a view with this id that is not a LinearLayout
      // throws ClassCastException rather than being reported as missing.
      LinearLayout btnExportMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnExportMemo == null) {
        break missingId;
      }

      id = R.id.btnExportRequestForm;
      LinearLayout btnExportRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (btnExportRequestForm == null) {
        break missingId;
      }

      id = R.id.btnPreviewInfo;
      LinearLayout btnPreviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewInfo == null) {
        break missingId;
      }

      id = R.id.btnRequestForm;
      LinearLayout btnRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestForm == null) {
        break missingId;
      }

      id = R.id.btnReviewInfo;
      LinearLayout btnReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewInfo == null) {
        break missingId;
      }

      id = R.id.icExportMemo;
      ImageView icExportMemo = ViewBindings.findChildViewById(rootView, id);
      if (icExportMemo == null) {
        break missingId;
      }

      id = R.id.icExportRequestForm;
      ImageView icExportRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (icExportRequestForm == null) {
        break missingId;
      }

      id = R.id.icRequestForm;
      ImageView icRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (icRequestForm == null) {
        break missingId;
      }

      id = R.id.layoutInfoApproveType;
      // The included block is fetched as a plain View because only its presence is checked here;
      // typed access comes from the nested bind that follows.
      View layoutInfoApproveType = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoApproveType == null) {
        break missingId;
      }
      // The view found under this id is passed to the nested bind as that block's root; the nested
      // bind runs before the remaining lookups, and any exception it throws leaves this method
      // directly without reaching the message below.
      ItemApprovalResultHeaderInfoBinding binding_layoutInfoApproveType = ItemApprovalResultHeaderInfoBinding.bind(layoutInfoApproveType);

      id = R.id.layoutInfoAttachment;
      View layoutInfoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAttachment == null) {
        break missingId;
      }
      // Only this block goes through ItemAttachmentApprovalResultHeaderInfoBinding.bind; changing
      // the class here also means changing the field and constructor parameter types.
      ItemAttachmentApprovalResultHeaderInfoBinding binding_layoutInfoAttachment = ItemAttachmentApprovalResultHeaderInfoBinding.bind(layoutInfoAttachment);

      id = R.id.layoutInfoLearningPeriod;
      View layoutInfoLearningPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoLearningPeriod == null) {
        break missingId;
      }
      ItemApprovalResultHeaderInfoBinding binding_layoutInfoLearningPeriod = ItemApprovalResultHeaderInfoBinding.bind(layoutInfoLearningPeriod);

      id = R.id.layoutInfoRequestName;
      View layoutInfoRequestName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoRequestName == null) {
        break missingId;
      }
      ItemApprovalResultHeaderInfoBinding binding_layoutInfoRequestName = ItemApprovalResultHeaderInfoBinding.bind(layoutInfoRequestName);

      id = R.id.layoutInfoRequester;
      View layoutInfoRequester = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoRequester == null) {
        break missingId;
      }
      ItemApprovalResultHeaderInfoBinding binding_layoutInfoRequester = ItemApprovalResultHeaderInfoBinding.bind(layoutInfoRequester);

      id = R.id.layoutInfoRequesterDate;
      View layoutInfoRequesterDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoRequesterDate == null) {
        break missingId;
      }
      ItemApprovalResultHeaderInfoBinding binding_layoutInfoRequesterDate = ItemApprovalResultHeaderInfoBinding.bind(layoutInfoRequesterDate);

      id = R.id.layoutInfoTotalExpense;
      View layoutInfoTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTotalExpense == null) {
        break missingId;
      }
      ItemApprovalResultHeaderInfoBinding binding_layoutInfoTotalExpense = ItemApprovalResultHeaderInfoBinding.bind(layoutInfoTotalExpense);

      id = R.id.layoutNumberOfMaterial;
      View layoutNumberOfMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberOfMaterial == null) {
        break missingId;
      }
      // Last nested bind, so a missing tv id further down is reported only after all eight blocks
      // were bound.
      ItemApprovalResultHeaderInfoBinding binding_layoutNumberOfMaterial = ItemApprovalResultHeaderInfoBinding.bind(layoutNumberOfMaterial);

      id = R.id.tvExportMemo;
      TextViewCustom tvExportMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvExportMemo == null) {
        break missingId;
      }

      id = R.id.tvExportRequestForm;
      TextViewCustom tvExportRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvExportRequestForm == null) {
        break missingId;
      }

      id = R.id.tvPreviewInfo;
      TextViewCustom tvPreviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewInfo == null) {
        break missingId;
      }

      id = R.id.tvRequestForm;
      TextViewCustom tvRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestForm == null) {
        break missingId;
      }

      id = R.id.tvRequestFormDetail;
      TextViewCustom tvRequestFormDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestFormDetail == null) {
        break missingId;
      }

      id = R.id.tvReviewInfo;
      TextViewCustom tvReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewInfo == null) {
        break missingId;
      }

      // Nested binding objects take the place of the included views, in the same order as the
      // field list; the root cast throws ClassCastException if the view is not a LinearLayout.
      return new VhApprovalResultHeaderBinding((LinearLayout) rootView, btnExportMemo,
          btnExportRequestForm, btnPreviewInfo, btnRequestForm, btnReviewInfo, icExportMemo,
          icExportRequestForm, icRequestForm, binding_layoutInfoApproveType, binding_layoutInfoAttachment,
          binding_layoutInfoLearningPeriod, binding_layoutInfoRequestName, binding_layoutInfoRequester,
          binding_layoutInfoRequesterDate, binding_layoutInfoTotalExpense, binding_layoutNumberOfMaterial,
          tvExportMemo, tvExportRequestForm, tvPreviewInfo, tvRequestForm, tvRequestFormDetail,
          tvReviewInfo);
    }
    // Example: if the five btn views and three icons are found but layoutInfoApproveType is not,
    // id equals R.id.layoutInfoApproveType at the break, so the message names that included block.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate method see this exception too, because both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
