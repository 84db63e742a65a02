/*
 * Holds typed references to the vh_learning_request_summary_memo layout, whose root is a
 * LinearLayout. The layout contains edit fields, text labels, four bare LinearLayout containers
 * and seven child views that are wrapped by other binding classes. bind resolves twenty-two
 * children by id in a fixed order. For each wrapped child it passes the found view to that class's
 * own bind, so callers reach the nested views through fields such as layoutPaymentVat. Nothing is
 * constructed until every lookup and nested bind has succeeded, and a missing top-level view ends
 * in a NullPointerException that names it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestSummaryMemoBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not the ConstraintLayout used by the sibling item layouts, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom etAccountName;

  @NonNull
  public final EditTextCustom etAccountNumber;

  @NonNull
  public final EditTextCustom etBankFee;

  @NonNull
  public final EditTextCustom etBankName;

  /**
   * This is not a View but a nested binding built by LayoutTitleEditTextDateBinding.bind over the
   * child with id layoutAccountDateTransfer. Its inner views are reached through that binding's
   * fields.
   */
  @NonNull
  public final LayoutTitleEditTextDateBinding layoutAccountDateTransfer;

  /**
   * Held as the bare LinearLayout; no sub-binding is built for it, unlike the fields typed with
   * Layout…Binding classes.
   */
  @NonNull
  public final LinearLayout layoutAccountName;

  @NonNull
  public final LinearLayout layoutAccountNumber;

  /**
   * Six fields share the LayoutTitleEditTextDecimalNumberBinding type. Each wraps a separate child
   * found under its own id, so that class's inner view fields exist once per field here and must
   * not be confused across them.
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

  /**
   * Unlike its layoutPayment neighbours, layoutPaymentTransferFee is a bare LinearLayout rather
   * than a decimal-number sub-binding, so its contents are not exposed through a nested binding.
   */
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
  public final TextViewCustom tvHeader;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleAccountDetail;

  private VhLearningRequestSummaryMemoBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextViewCustom tvHeader, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTitleAccountDetail) {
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
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.tvTitleAccountDetail = tvTitleAccountDetail;
  }

  /**
   * The return type narrows ViewBinding.getRoot to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestSummaryMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params;
    // the caller supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestSummaryMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, because with attachToRoot true it returns the parent, and the
    // LinearLayout cast and all lookups in bind would then act on the parent.
    View root = inflater.inflate(R.layout.vh_learning_request_summary_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestSummaryMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null, and id is set just before each search.
    // When a break happens, id therefore names the view that was not found.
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
      // This child is fetched as a plain View because only the nested bind needs it. The typed
      // holder comes from that call, and the raw view is not stored.
      View layoutAccountDateTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountDateTransfer == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws
      // propagates from here, and the views after it are never searched, so that failure is
      // reported instead of a later missing top-level view.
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
      // This is the first of six decimal-number children. The raw view is null-checked here, then
      // LayoutTitleEditTextDecimalNumberBinding.bind resolves its inner views immediately.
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

      // This child is looked up as a LinearLayout and stored as is; it gets no sub-binding even
      // though it sits among the payment children.
      id = R.id.layoutPaymentTransferFee;
      LinearLayout layoutPaymentTransferFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentTransferFee == null) {
        break missingId;
      }

      id = R.id.layoutPaymentVat;
      View layoutPaymentVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentVat == null) {
        break missingId;
      }
      // This is the last nested bind; after it only plain TextViewCustom lookups remain.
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

      id = R.id.tvHeader;
      TextViewCustom tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching the return below means all twenty-two children were found and all seven nested
      // bindings were built without throwing.
      id = R.id.tvTitleAccountDetail;
      TextViewCustom tvTitleAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountDetail == null) {
        break missingId;
      }

      // Arguments follow field order. The binding_ locals are passed in the nested binding slots,
      // not the raw views found for them. The cast requires the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new VhLearningRequestSummaryMemoBinding((LinearLayout) rootView, etAccountName,
          etAccountNumber, etBankFee, etBankName, binding_layoutAccountDateTransfer,
          layoutAccountName, layoutAccountNumber, binding_layoutAccountTotalTransfer, layoutBankName,
          binding_layoutPaymentBeforeVat, binding_layoutPaymentDirectCreditFee,
          binding_layoutPaymentIncludedVat, binding_layoutPaymentTax, layoutPaymentTransferFee,
          binding_layoutPaymentVat, tvAccountName, tvAccountNumber, tvBankFee, tvBankName, tvHeader,
          tvTitle, tvTitleAccountDetail);
    }
    // For example, if every view through tvBankFee is found but tvBankName is absent, id still
    // equals R.id.tvBankName here. The message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
