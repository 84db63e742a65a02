/*
 * Binds the fragment_learning_request_memo layout, whose root is a NestedScrollView, to twenty-one
 * fields. Fourteen are plain views: EditTextCustom inputs, TextViewCustom labels and LinearLayout
 * containers. The other seven hold nested bindings for included layouts, one
 * LayoutTitleEditTextDateBinding and six LayoutTitleEditTextDecimalNumberBinding instances. The
 * inflate overloads inflate the layout and call bind. bind walks the ids in a fixed order; for
 * each included layout, it finds the container view and then calls that layout's own bind on it.
 * Any missing view, at either level, ends binding with a NullPointerException before the
 * constructor runs.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLearningRequestMemoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditTextCustom etAccountName;

  @NonNull
  public final EditTextCustom etAccountNumber;

  @NonNull
  public final EditTextCustom etBankFee;

  @NonNull
  public final EditTextCustom etBankName;

  /**
   * Holds a nested binding rather than a View; its inner views are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutTitleEditTextDateBinding layoutAccountDateTransfer;

  @NonNull
  public final LinearLayout layoutAccountName;

  @NonNull
  public final LinearLayout layoutAccountNumber;

  /**
   * Five of the six decimal-number fields share this type but are separate instances, each bound
   * to its own container.
   */
  @NonNull
  public final LayoutTitleEditTextDecimalNumberBinding layoutAccountTotalTransfer;

  @NonNull
  public final LinearLayout layoutBankName;

  @NonNull
  public final LayoutTitleEditTextDecimalNumberBinding layoutPaymentBeforeVat;

  @NonNull
  public final LayoutTitleEditTextDecimalNumberBinding layoutPaymentDirectCreditFee;

  @NonNull
  public final LayoutTitleEditTextDecimalNumberBinding layoutPaymentIncludedVat;

  @NonNull
  public final LayoutTitleEditTextDecimalNumberBinding layoutPaymentTax;

  @NonNull
  public final LinearLayout layoutPaymentTransferFee;

  @NonNull
  public final LayoutTitleEditTextDecimalNumberBinding layoutPaymentVat;

  @NonNull
  public final TextViewCustom tvAccountName;

  @NonNull
  public final TextViewCustom tvAccountNumber;

  @NonNull
  public final TextViewCustom tvBankFee;

  @NonNull
  public final TextViewCustom tvBankName;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleAccountDetail;

  private FragmentLearningRequestMemoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditTextCustom etAccountName, @NonNull EditTextCustom etAccountNumber,
      @NonNull EditTextCustom etBankFee, @NonNull EditTextCustom etBankName,
      @NonNull LayoutTitleEditTextDateBinding layoutAccountDateTransfer,
      @NonNull LinearLayout layoutAccountName, @NonNull LinearLayout layoutAccountNumber,
      @NonNull LayoutTitleEditTextDecimalNumberBinding layoutAccountTotalTransfer,
      @NonNull LinearLayout layoutBankName,
      @NonNull LayoutTitleEditTextDecimalNumberBinding layoutPaymentBeforeVat,
      @NonNull LayoutTitleEditTextDecimalNumberBinding layoutPaymentDirectCreditFee,
      @NonNull LayoutTitleEditTextDecimalNumberBinding layoutPaymentIncludedVat,
      @NonNull LayoutTitleEditTextDecimalNumberBinding layoutPaymentTax,
      @NonNull LinearLayout layoutPaymentTransferFee,
      @NonNull LayoutTitleEditTextDecimalNumberBinding layoutPaymentVat,
      @NonNull TextViewCustom tvAccountName, @NonNull TextViewCustom tvAccountNumber,
      @NonNull TextViewCustom tvBankFee, @NonNull TextViewCustom tvBankName,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTitleAccountDetail) {
    this.rootView = rootView;
    this.etAccountName = etAccountName;
    this.etAccountNumber = etAccountNumber;
    this.etBankFee = etBankFee;
    this.etBankName = etBankName;
    this.layoutAccountDateTransfer = layoutAccountDateTransfer;
    this.layoutAccountName = layoutAccountName;
    this.layoutAccountNumber = layoutAccountNumber;
    this.layoutAccountTotalTransfer = layoutAccountTotalTransfer;
    this.layoutBankName = layoutBankName;
    this.layoutPaymentBeforeVat = layoutPaymentBeforeVat;
    this.layoutPaymentDirectCreditFee = layoutPaymentDirectCreditFee;
    this.layoutPaymentIncludedVat = layoutPaymentIncludedVat;
    this.layoutPaymentTax = layoutPaymentTax;
    this.layoutPaymentTransferFee = layoutPaymentTransferFee;
    this.layoutPaymentVat = layoutPaymentVat;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankFee = tvBankFee;
    this.tvBankName = tvBankName;
    this.tvTitle = tvTitle;
    this.tvTitleAccountDetail = tvTitleAccountDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningRequestMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningRequestMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the NestedScrollView root for bind;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_learning_request_memo, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningRequestMemoBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the last id searched, so the message names the first missing view.
    // For example, if the four EditTextCustom inputs are present but layoutAccountDateTransfer is
    // absent, the error names R.id.layoutAccountDateTransfer.
    missingId: {
      id = R.id.etAccountName;
      EditTextCustom etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditTextCustom etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etBankFee;
      EditTextCustom etBankFee = ViewBindings.findChildViewById(rootView, id);
      if (etBankFee == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditTextCustom etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.layoutAccountDateTransfer;
      // An included layout is looked up as a plain View, because its container type is checked
      // only inside the nested binding's own bind.
      View layoutAccountDateTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountDateTransfer == null) {
        break missingId;
      }
      // The nested bind runs at this point, so if a view inside the included layout is missing,
      // its own exception is thrown here. That happens before any of the later ids below are
      // checked, and it names the inner id, not R.id.layoutAccountDateTransfer.
      LayoutTitleEditTextDateBinding binding_layoutAccountDateTransfer = LayoutTitleEditTextDateBinding.bind(layoutAccountDateTransfer);

      id = R.id.layoutAccountName;
      LinearLayout layoutAccountName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountName == null) {
        break missingId;
      }

      id = R.id.layoutAccountNumber;
      LinearLayout layoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.layoutAccountTotalTransfer;
      View layoutAccountTotalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountTotalTransfer == null) {
        break missingId;
      }
      // Binding order matters for error reporting: a fault inside this included layout surfaces
      // before layoutBankName or any later id is checked.
      LayoutTitleEditTextDecimalNumberBinding binding_layoutAccountTotalTransfer = LayoutTitleEditTextDecimalNumberBinding.bind(layoutAccountTotalTransfer);

      id = R.id.layoutBankName;
      LinearLayout layoutBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankName == null) {
        break missingId;
      }

      id = R.id.layoutPaymentBeforeVat;
      View layoutPaymentBeforeVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentBeforeVat == null) {
        break missingId;
      }
      // Each decimal-number include gets its own LayoutTitleEditTextDecimalNumberBinding, bound to
      // this container only. Views with the same inner id in different includes therefore end up
      // in different binding objects.
      LayoutTitleEditTextDecimalNumberBinding binding_layoutPaymentBeforeVat = LayoutTitleEditTextDecimalNumberBinding.bind(layoutPaymentBeforeVat);

      id = R.id.layoutPaymentDirectCreditFee;
      View layoutPaymentDirectCreditFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDirectCreditFee == null) {
        break missingId;
      }
      LayoutTitleEditTextDecimalNumberBinding binding_layoutPaymentDirectCreditFee = LayoutTitleEditTextDecimalNumberBinding.bind(layoutPaymentDirectCreditFee);

      id = R.id.layoutPaymentIncludedVat;
      View layoutPaymentIncludedVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentIncludedVat == null) {
        break missingId;
      }
      LayoutTitleEditTextDecimalNumberBinding binding_layoutPaymentIncludedVat = LayoutTitleEditTextDecimalNumberBinding.bind(layoutPaymentIncludedVat);

      id = R.id.layoutPaymentTax;
      View layoutPaymentTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentTax == null) {
        break missingId;
      }
      LayoutTitleEditTextDecimalNumberBinding binding_layoutPaymentTax = LayoutTitleEditTextDecimalNumberBinding.bind(layoutPaymentTax);

      id = R.id.layoutPaymentTransferFee;
      // Unlike the payment fields around it, this is a plain LinearLayout and is stored directly,
      // with no nested binding.
      LinearLayout layoutPaymentTransferFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentTransferFee == null) {
        break missingId;
      }

      id = R.id.layoutPaymentVat;
      View layoutPaymentVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentVat == null) {
        break missingId;
      }
      LayoutTitleEditTextDecimalNumberBinding binding_layoutPaymentVat = LayoutTitleEditTextDecimalNumberBinding.bind(layoutPaymentVat);

      id = R.id.tvAccountName;
      TextViewCustom tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextViewCustom tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankFee;
      TextViewCustom tvBankFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBankFee == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextViewCustom tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAccountDetail;
      TextViewCustom tvTitleAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountDetail == null) {
        break missingId;
      }

      // Nested bindings are passed in place of their container views. Many parameters share a type
      // (six decimal-number bindings, four LinearLayouts, six TextViewCustom), so the argument
      // order must match the constructor exactly; a swap would compile but wire the wrong fields.
      return new FragmentLearningRequestMemoBinding((NestedScrollView) rootView, etAccountName,
          etAccountNumber, etBankFee, etBankName, binding_layoutAccountDateTransfer,
          layoutAccountName, layoutAccountNumber, binding_layoutAccountTotalTransfer, layoutBankName,
          binding_layoutPaymentBeforeVat, binding_layoutPaymentDirectCreditFee,
          binding_layoutPaymentIncludedVat, binding_layoutPaymentTax, layoutPaymentTransferFee,
          binding_layoutPaymentVat, tvAccountName, tvAccountNumber, tvBankFee, tvBankName, tvTitle,
          tvTitleAccountDetail);
    }
    // Reached only by a break in the block above; missing ids inside included layouts are reported
    // by those layouts' own bind methods, not here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
