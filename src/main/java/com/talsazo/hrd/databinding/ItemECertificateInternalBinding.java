/*
 * Declares the data-binding surface for an internal e-certificate row: ten final view fields and
 * the ECertificateItem variable, whose setter a subclass must implement. The plain inflate and
 * bind overloads call DataBindingUtil.getDefaultComponent and forward to the deprecated overloads
 * with a null component. Those overloads give ViewDataBinding the item_e_certificate_internal
 * layout id. Fields are set once in the protected constructor, so a subclass has to pass its views
 * in exactly the parameter order declared there.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem;

public abstract class ItemECertificateInternalBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCustom eCertificateCode;

  @NonNull
  public final TextViewCustom eCertificateDownloadDuratione;

  @NonNull
  public final TextViewCustom eCertificateExpiryDate;

  @NonNull
  public final TextViewCustom eCertificateId;

  @NonNull
  public final TextViewCustom eCertificateIssueDate;

  @NonNull
  public final TextViewCustom eCertificateName;

  @NonNull
  public final AppCompatImageView eCertificateSeeDetail;

  @NonNull
  public final TextViewCustom eCertificateStatus;

  @NonNull
  public final TextViewCustom eCertificateTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * mECertificate holds whatever setECertificate last stored. getECertificate returns it as is,
   * and it is null until set.
   */
  protected ECertificateItem mECertificate;

  protected ItemECertificateInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewCustom eCertificateCode,
      TextViewCustom eCertificateDownloadDuratione, TextViewCustom eCertificateExpiryDate,
      TextViewCustom eCertificateId, TextViewCustom eCertificateIssueDate,
      TextViewCustom eCertificateName, AppCompatImageView eCertificateSeeDetail,
      TextViewCustom eCertificateStatus, TextViewCustom eCertificateTitle,
      ConstraintLayout rootLayout) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields; a subclass passing 0
    // watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.eCertificateCode = eCertificateCode;
    this.eCertificateDownloadDuratione = eCertificateDownloadDuratione;
    this.eCertificateExpiryDate = eCertificateExpiryDate;
    this.eCertificateId = eCertificateId;
    this.eCertificateIssueDate = eCertificateIssueDate;
    this.eCertificateName = eCertificateName;
    this.eCertificateSeeDetail = eCertificateSeeDetail;
    this.eCertificateStatus = eCertificateStatus;
    this.eCertificateTitle = eCertificateTitle;
    this.rootLayout = rootLayout;
  }

  public abstract void setECertificate(@Nullable ECertificateItem eCertificate);

  @Nullable
  public ECertificateItem getECertificate() {
    return mECertificate;
  }

  @NonNull
  public static ItemECertificateInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemECertificateInternalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemECertificateInternalBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemECertificateInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding created for it, cast to this type.
    return ViewDataBinding.<ItemECertificateInternalBinding>inflateInternal(inflater, R.layout.item_e_certificate_internal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemECertificateInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, passing a null root and false.
    return ViewDataBinding.<ItemECertificateInternalBinding>inflateInternal(inflater, R.layout.item_e_certificate_internal, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemECertificateInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view already inflated from this layout. The
    // cast holds only when the view came from item_e_certificate_internal.
    return (ItemECertificateInternalBinding)bind(component, view, R.layout.item_e_certificate_internal);
  }
}
