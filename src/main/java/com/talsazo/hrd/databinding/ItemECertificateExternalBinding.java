/*
 * Declares the data-binding surface for an external e-certificate row: six view fields and the
 * ECertificateItem variable, with the binding logic left to a subclass that implements
 * setECertificate. The non-deprecated inflate and bind overloads call
 * DataBindingUtil.getDefaultComponent and then forward to the deprecated overloads with a null
 * component. Those overloads hand the item_e_certificate_external layout id to ViewDataBinding.
 * The view fields are final and set once in the protected constructor, so a subclass must pass the
 * views it found in that parameter order.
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

public abstract class ItemECertificateExternalBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCustom eCertificateExpiryDate;

  @NonNull
  public final TextViewCustom eCertificateIssueDate;

  @NonNull
  public final TextViewCustom eCertificateName;

  @NonNull
  public final AppCompatImageView eCertificateSeeDetail;

  @NonNull
  public final TextViewCustom eCertificateTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the last value given to setECertificate. getECertificate returns it unchanged, and it
   * stays null until a setter assigns it.
   */
  protected ECertificateItem mECertificate;

  protected ItemECertificateExternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewCustom eCertificateExpiryDate,
      TextViewCustom eCertificateIssueDate, TextViewCustom eCertificateName,
      AppCompatImageView eCertificateSeeDetail, TextViewCustom eCertificateTitle,
      ConstraintLayout rootLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.eCertificateExpiryDate = eCertificateExpiryDate;
    this.eCertificateIssueDate = eCertificateIssueDate;
    this.eCertificateName = eCertificateName;
    this.eCertificateSeeDetail = eCertificateSeeDetail;
    this.eCertificateTitle = eCertificateTitle;
    this.rootLayout = rootLayout;
  }

  public abstract void setECertificate(@Nullable ECertificateItem eCertificate);

  @Nullable
  public ECertificateItem getECertificate() {
    return mECertificate;
  }

  @NonNull
  public static ItemECertificateExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemECertificateExternalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemECertificateExternalBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemECertificateExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data-binding library creates
    // for it, cast here to this type.
    return ViewDataBinding.<ItemECertificateExternalBinding>inflateInternal(inflater, R.layout.item_e_certificate_external, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemECertificateExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemECertificateExternalBinding>inflateInternal(inflater, R.layout.item_e_certificate_external, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemECertificateExternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view already inflated from this layout. The
    // cast holds only when the layout id matches this class.
    return (ItemECertificateExternalBinding)bind(component, view, R.layout.item_e_certificate_external);
  }
}
