/*
 * Inflates or wraps one layout resource and keeps a typed reference to each of its views, so
 * callers read fields instead of repeating id lookups. Both inflate overloads inflate the
 * resource, optionally add the root to a parent, and then pass the root to bind. bind can also be
 * called directly on a root that was inflated elsewhere. bind looks up every required child by id
 * and throws at the first one absent, so any binding it returns has all fields set. The root is
 * never looked up; it is cast to LinearLayout and stored in both rootView_ and rootView.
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

/**
 * Instances hold only final references, so the set of views a binding points to cannot change
 * after bind returns; the views themselves stay mutable.
 */
public final class VhPublicRequestInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as the public rootView field, because bind
   * passes the root to the constructor twice.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView iconApproveType;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView iconExpenses;

  @NonNull
  public final ImageView iconMaterialType;

  @NonNull
  public final ImageView iconRequestDate;

  @NonNull
  public final ImageView iconRequester;

  @NonNull
  public final ImageView iconRequester2;

  @NonNull
  public final ImageView iconSchedule;

  @NonNull
  public final ImageView imgRequestForm;

  @NonNull
  public final LinearLayout layoutApproveType;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutExpenses;

  @NonNull
  public final LinearLayout layoutMaterial;

  @NonNull
  public final LinearLayout layoutMaterialRequester;

  @NonNull
  public final LinearLayout layoutMaterialtype;

  @NonNull
  public final LinearLayout layoutNonMaterial;

  @NonNull
  public final LinearLayout layoutPreviewMaterial;

  @NonNull
  public final LinearLayout layoutRequestDate;

  @NonNull
  public final LinearLayout layoutRequestForm;

  @NonNull
  public final LinearLayout layoutRequester;

  @NonNull
  public final LinearLayout layoutSchedule;

  /**
   * This is the layout's root itself, not a child. bind fills it by casting the root rather than
   * by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvApproveType;

  @NonNull
  public final TextViewCustom tvApproveTypeTitle;

  @NonNull
  public final TextViewCustom tvDateTitle;

  @NonNull
  public final TextViewCustom tvExpense;

  @NonNull
  public final TextViewCustom tvExpenseTitle;

  @NonNull
  public final TextViewCustom tvMaterialRequestDate;

  @NonNull
  public final TextViewCustom tvMaterialRequester;

  @NonNull
  public final TextViewCustom tvMaterialRequesterTitle;

  @NonNull
  public final TextViewCustom tvMaterialType;

  @NonNull
  public final TextViewCustom tvMaterialTypeTitle;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPreviewMaterial;

  @NonNull
  public final TextViewCustom tvRequestDate;

  @NonNull
  public final TextViewCustom tvRequestDateTitle;

  @NonNull
  public final TextViewCustom tvRequestForm;

  @NonNull
  public final TextViewCustom tvRequester;

  @NonNull
  public final TextViewCustom tvRequesterTitle;

  @NonNull
  public final TextViewCustom tvStartEndDate;

  @NonNull
  public final TextViewCustom tvStartEndDateTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Parameters follow the field order, and each one is stored as given.
   */
  private VhPublicRequestInformationBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView iconApproveType, @NonNull ImageView iconDate,
      @NonNull ImageView iconExpenses, @NonNull ImageView iconMaterialType,
      @NonNull ImageView iconRequestDate, @NonNull ImageView iconRequester,
      @NonNull ImageView iconRequester2, @NonNull ImageView iconSchedule,
      @NonNull ImageView imgRequestForm, @NonNull LinearLayout layoutApproveType,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutExpenses,
      @NonNull LinearLayout layoutMaterial, @NonNull LinearLayout layoutMaterialRequester,
      @NonNull LinearLayout layoutMaterialtype, @NonNull LinearLayout layoutNonMaterial,
      @NonNull LinearLayout layoutPreviewMaterial, @NonNull LinearLayout layoutRequestDate,
      @NonNull LinearLayout layoutRequestForm, @NonNull LinearLayout layoutRequester,
      @NonNull LinearLayout layoutSchedule, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvApproveType, @NonNull TextViewCustom tvApproveTypeTitle,
      @NonNull TextViewCustom tvDateTitle, @NonNull TextViewCustom tvExpense,
      @NonNull TextViewCustom tvExpenseTitle, @NonNull TextViewCustom tvMaterialRequestDate,
      @NonNull TextViewCustom tvMaterialRequester,
      @NonNull TextViewCustom tvMaterialRequesterTitle, @NonNull TextViewCustom tvMaterialType,
      @NonNull TextViewCustom tvMaterialTypeTitle, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPreviewMaterial, @NonNull TextViewCustom tvRequestDate,
      @NonNull TextViewCustom tvRequestDateTitle, @NonNull TextViewCustom tvRequestForm,
      @NonNull TextViewCustom tvRequester, @NonNull TextViewCustom tvRequesterTitle,
      @NonNull TextViewCustom tvStartEndDate, @NonNull TextViewCustom tvStartEndDateTitle,
      @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.iconApproveType = iconApproveType;
    this.iconDate = iconDate;
    this.iconExpenses = iconExpenses;
    this.iconMaterialType = iconMaterialType;
    this.iconRequestDate = iconRequestDate;
    this.iconRequester = iconRequester;
    this.iconRequester2 = iconRequester2;
    this.iconSchedule = iconSchedule;
    this.imgRequestForm = imgRequestForm;
    this.layoutApproveType = layoutApproveType;
    this.layoutDate = layoutDate;
    this.layoutExpenses = layoutExpenses;
    this.layoutMaterial = layoutMaterial;
    this.layoutMaterialRequester = layoutMaterialRequester;
    this.layoutMaterialtype = layoutMaterialtype;
    this.layoutNonMaterial = layoutNonMaterial;
    this.layoutPreviewMaterial = layoutPreviewMaterial;
    this.layoutRequestDate = layoutRequestDate;
    this.layoutRequestForm = layoutRequestForm;
    this.layoutRequester = layoutRequester;
    this.layoutSchedule = layoutSchedule;
    this.rootView = rootView;
    this.tvApproveType = tvApproveType;
    this.tvApproveTypeTitle = tvApproveTypeTitle;
    this.tvDateTitle = tvDateTitle;
    this.tvExpense = tvExpense;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvMaterialRequestDate = tvMaterialRequestDate;
    this.tvMaterialRequester = tvMaterialRequester;
    this.tvMaterialRequesterTitle = tvMaterialRequesterTitle;
    this.tvMaterialType = tvMaterialType;
    this.tvMaterialTypeTitle = tvMaterialTypeTitle;
    this.tvName = tvName;
    this.tvPreviewMaterial = tvPreviewMaterial;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestDateTitle = tvRequestDateTitle;
    this.tvRequestForm = tvRequestForm;
    this.tvRequester = tvRequester;
    this.tvRequesterTitle = tvRequesterTitle;
    this.tvStartEndDate = tvStartEndDate;
    this.tvStartEndDateTitle = tvStartEndDateTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the view that was passed to bind, which is the root of the inflated layout rather than
   * any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is therefore inflated without
   * a parent to build layout parameters from, and it is not added anywhere.
   */
  @NonNull
  public static VhPublicRequestInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only for the root's layout parameters during inflation.
   * Attaching is done separately, so the inflated root can be handed to bind.
   */
  @NonNull
  public static VhPublicRequestInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root; with true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.vh_public_request_information, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If bind throws, the root is already in the parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout: a LinearLayout that contains every listed id among its
   * descendants. It returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static VhPublicRequestInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported below.
    int id;
    // The block ends in a return, so code after it runs only through a break. At that point id
    // still holds the last id tried, which is the one that was missing.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when nothing matches or
      // when rootView is not a ViewGroup. Its result is cast to the declared type, so a view of
      // another type under this id raises ClassCastException instead of the missing-view error.
      id = R.id.iconApproveType;
      ImageView iconApproveType = ViewBindings.findChildViewById(rootView, id);
      if (iconApproveType == null) {
        break missingId;
      }

      id = R.id.iconDate;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.iconExpenses;
      ImageView iconExpenses = ViewBindings.findChildViewById(rootView, id);
      if (iconExpenses == null) {
        break missingId;
      }

      id = R.id.iconMaterialType;
      ImageView iconMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (iconMaterialType == null) {
        break missingId;
      }

      id = R.id.iconRequestDate;
      ImageView iconRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (iconRequestDate == null) {
        break missingId;
      }

      id = R.id.iconRequester;
      ImageView iconRequester = ViewBindings.findChildViewById(rootView, id);
      if (iconRequester == null) {
        break missingId;
      }

      id = R.id.iconRequester2;
      ImageView iconRequester2 = ViewBindings.findChildViewById(rootView, id);
      if (iconRequester2 == null) {
        break missingId;
      }

      id = R.id.iconSchedule;
      ImageView iconSchedule = ViewBindings.findChildViewById(rootView, id);
      if (iconSchedule == null) {
        break missingId;
      }

      id = R.id.imgRequestForm;
      ImageView imgRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestForm == null) {
        break missingId;
      }

      id = R.id.layoutApproveType;
      LinearLayout layoutApproveType = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproveType == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutExpenses;
      LinearLayout layoutExpenses = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenses == null) {
        break missingId;
      }

      id = R.id.layoutMaterial;
      LinearLayout layoutMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial == null) {
        break missingId;
      }

      id = R.id.layoutMaterialRequester;
      LinearLayout layoutMaterialRequester = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialRequester == null) {
        break missingId;
      }

      id = R.id.layoutMaterialtype;
      LinearLayout layoutMaterialtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialtype == null) {
        break missingId;
      }

      id = R.id.layoutNonMaterial;
      LinearLayout layoutNonMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonMaterial == null) {
        break missingId;
      }

      id = R.id.layoutPreviewMaterial;
      LinearLayout layoutPreviewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewMaterial == null) {
        break missingId;
      }

      id = R.id.layoutRequestDate;
      LinearLayout layoutRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestDate == null) {
        break missingId;
      }

      id = R.id.layoutRequestForm;
      LinearLayout layoutRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestForm == null) {
        break missingId;
      }

      id = R.id.layoutRequester;
      LinearLayout layoutRequester = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequester == null) {
        break missingId;
      }

      id = R.id.layoutSchedule;
      LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedule == null) {
        break missingId;
      }

      // The root is cast here, after the layout lookups. A root that is not a LinearLayout fails
      // with ClassCastException only if every earlier lookup succeeded; for example, if
      // layoutSchedule is absent, the break happens before this cast runs.
      LinearLayout rootView3 = (LinearLayout) rootView;

      id = R.id.tvApproveType;
      TextViewCustom tvApproveType = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveType == null) {
        break missingId;
      }

      id = R.id.tvApproveTypeTitle;
      TextViewCustom tvApproveTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextViewCustom tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      TextViewCustom tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvExpenseTitle;
      TextViewCustom tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tvMaterialRequestDate;
      TextViewCustom tvMaterialRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRequestDate == null) {
        break missingId;
      }

      id = R.id.tvMaterialRequester;
      TextViewCustom tvMaterialRequester = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRequester == null) {
        break missingId;
      }

      id = R.id.tvMaterialRequesterTitle;
      TextViewCustom tvMaterialRequesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRequesterTitle == null) {
        break missingId;
      }

      id = R.id.tvMaterialType;
      TextViewCustom tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = R.id.tvMaterialTypeTitle;
      TextViewCustom tvMaterialTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreviewMaterial;
      TextViewCustom tvPreviewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewMaterial == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextViewCustom tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvRequestDateTitle;
      TextViewCustom tvRequestDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDateTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestForm;
      TextViewCustom tvRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestForm == null) {
        break missingId;
      }

      id = R.id.tvRequester;
      TextViewCustom tvRequester = ViewBindings.findChildViewById(rootView, id);
      if (tvRequester == null) {
        break missingId;
      }

      id = R.id.tvRequesterTitle;
      TextViewCustom tvRequesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesterTitle == null) {
        break missingId;
      }

      id = R.id.tvStartEndDate;
      TextViewCustom tvStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartEndDateTitle;
      TextViewCustom tvStartEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndDateTitle == null) {
        break missingId;
      }

      // Declared as plain View, so any view type carrying this id is accepted.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice: once cast for rootView_ and once as rootView3. Both fields
      // therefore end up referencing the same LinearLayout.
      return new VhPublicRequestInformationBinding((LinearLayout) rootView, iconApproveType,
          iconDate, iconExpenses, iconMaterialType, iconRequestDate, iconRequester, iconRequester2,
          iconSchedule, imgRequestForm, layoutApproveType, layoutDate, layoutExpenses, layoutMaterial,
          layoutMaterialRequester, layoutMaterialtype, layoutNonMaterial, layoutPreviewMaterial,
          layoutRequestDate, layoutRequestForm, layoutRequester, layoutSchedule, rootView3,
          tvApproveType, tvApproveTypeTitle, tvDateTitle, tvExpense, tvExpenseTitle,
          tvMaterialRequestDate, tvMaterialRequester, tvMaterialRequesterTitle, tvMaterialType,
          tvMaterialTypeTitle, tvName, tvPreviewMaterial, tvRequestDate, tvRequestDateTitle,
          tvRequestForm, tvRequester, tvRequesterTitle, tvStartEndDate, tvStartEndDateTitle,
          viewLine);
    }
    // getResourceName gives the full package:type/entry name of the id. For example, if
    // iconApproveType is found but iconDate is not, id equals R.id.iconDate at the break, and the
    // message ends with id/iconDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Any further missing views show up one at a time on
    // later runs. getResourceName itself throws if id is unknown to the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
