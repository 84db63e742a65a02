/*
 * Wraps the activity_learning_history_export layout's view tree in one object with sixteen
 * non-null fields. Fifteen of those fields hold LinearLayouts, TextViewCustom views, ImageViews
 * and RadioButtons directly, and one holds a nested toolbar binding. inflate inflates the layout
 * and passes the resulting tree to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves each id in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first id it did not find. Instances come only from bind, because
 * the constructor is private, so no field can be null or change after construction.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Exposes the root as a RelativeLayout through getRoot; binding a tree whose root is any other
 * type fails at the cast in bind.
 */
public final class ActivityLearningHistoryExportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button subclass, so only LinearLayout and View methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout btnExport;

  /**
   * Both date fields are TextViewCustom, not EditTextCustom as edtSearch is in
   * ActivityLearnerBinding, so they expose no EditText API.
   */
  @NonNull
  public final TextViewCustom edtDateFrom;

  @NonNull
  public final TextViewCustom edtDateTo;

  @NonNull
  public final ImageView iconDateFrom;

  @NonNull
  public final ImageView iconDateTo;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutDateEnd;

  @NonNull
  public final LinearLayout layoutDateStart;

  /**
   * A nested binding rather than a view; the toolbar's own root and children are reached through
   * it.
   */
  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  /**
   * The two RadioButtons are independent fields; nothing in this class groups them or records
   * which one is checked.
   */
  @NonNull
  public final RadioButton radioAllStatus;

  @NonNull
  public final RadioButton radioCompleted;

  @NonNull
  public final TextViewCustom tvBtnExport;

  @NonNull
  public final TextViewCustom tvFrom;

  @NonNull
  public final TextViewCustom tvPeriod;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTo;

  /**
   * Private and called only from bind, which has already rejected every null, so every field is
   * assigned a real view exactly once.
   */
  private ActivityLearningHistoryExportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnExport, @NonNull TextViewCustom edtDateFrom,
      @NonNull TextViewCustom edtDateTo, @NonNull ImageView iconDateFrom,
      @NonNull ImageView iconDateTo, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutDateEnd, @NonNull LinearLayout layoutDateStart,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull RadioButton radioAllStatus,
      @NonNull RadioButton radioCompleted, @NonNull TextViewCustom tvBtnExport,
      @NonNull TextViewCustom tvFrom, @NonNull TextViewCustom tvPeriod,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvTo) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.edtDateFrom = edtDateFrom;
    this.edtDateTo = edtDateTo;
    this.iconDateFrom = iconDateFrom;
    this.iconDateTo = iconDateTo;
    this.layoutButton = layoutButton;
    this.layoutDateEnd = layoutDateEnd;
    this.layoutDateStart = layoutDateStart;
    this.layoutToolBar = layoutToolBar;
    this.radioAllStatus = radioAllStatus;
    this.radioCompleted = radioCompleted;
    this.tvBtnExport = tvBtnExport;
    this.tvFrom = tvFrom;
    this.tvPeriod = tvPeriod;
    this.tvStatus = tvStatus;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningHistoryExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningHistoryExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater's return value as the layout's own root; passing
    // true would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_learning_history_export, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningHistoryExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so the code after it knows which lookup broke out;
    // every path out of the block either returns or breaks with id set.
    missingId: {
      id = R.id.btnExport;
      // Each lookup stops the whole bind at the first null, so the lookups that follow it never
      // run and only one missing id is ever reported.
      LinearLayout btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.edtDateFrom;
      TextViewCustom edtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtDateFrom == null) {
        break missingId;
      }

      id = R.id.edtDateTo;
      TextViewCustom edtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (edtDateTo == null) {
        break missingId;
      }

      id = R.id.iconDateFrom;
      ImageView iconDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (iconDateFrom == null) {
        break missingId;
      }

      id = R.id.iconDateTo;
      ImageView iconDateTo = ViewBindings.findChildViewById(rootView, id);
      if (iconDateTo == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutDateEnd;
      LinearLayout layoutDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateEnd == null) {
        break missingId;
      }

      id = R.id.layoutDateStart;
      LinearLayout layoutDateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateStart == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      // The toolbar is found as a plain View because ViewToolbarBinding.bind, not this class,
      // takes charge of its children.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.radioAllStatus;
      RadioButton radioAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioAllStatus == null) {
        break missingId;
      }

      id = R.id.radioCompleted;
      RadioButton radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }

      id = R.id.tvBtnExport;
      TextViewCustom tvBtnExport = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExport == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextViewCustom tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextViewCustom tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextViewCustom tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly; swapping two views of the same type,
      // such as tvFrom and tvTo, would still compile but bind the wrong views.
      return new ActivityLearningHistoryExportBinding((RelativeLayout) rootView, btnExport,
          edtDateFrom, edtDateTo, iconDateFrom, iconDateTo, layoutButton, layoutDateEnd,
          layoutDateStart, binding_layoutToolBar, radioAllStatus, radioCompleted, tvBtnExport,
          tvFrom, tvPeriod, tvStatus, tvTo);
    }
    // The message carries the full resource name, e.g. "com.talsazo.hrd:id/tvTo", not the numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id holds the failed lookup; the message uses
    // getResourceName rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
