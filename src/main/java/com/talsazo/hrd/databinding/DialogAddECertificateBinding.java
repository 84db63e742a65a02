/*
 * Declares the data-binding type for the dialog_add_e_certificate layout: eight final view fields
 * and static factory methods. The non-deprecated inflate and bind overloads delegate to deprecated
 * ones with a null component. Those in turn call the ViewDataBinding helpers, which create the
 * concrete binding registered for this layout ID. The class is abstract, so instances come only
 * through those helpers, and the fields are filled by a subclass constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public abstract class DialogAddECertificateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextViewCustom orTextView;

  @NonNull
  public final TextViewCustom titleTextView;

  @NonNull
  public final AppCompatImageView uploadFile;

  @NonNull
  public final TextViewCustom uploadFileTextView;

  @NonNull
  public final AppCompatImageView urlLink;

  @NonNull
  public final TextViewCustom urlLinkTextView;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields it
   * tracks; the view arguments are stored as given, so the subclass must pass them in exactly this
   * parameter order.
   */
  protected DialogAddECertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, View lineView, TextViewCustom orTextView,
      TextViewCustom titleTextView, AppCompatImageView uploadFile, TextViewCustom uploadFileTextView,
      AppCompatImageView urlLink, TextViewCustom urlLinkTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.lineView = lineView;
    this.orTextView = orTextView;
    this.titleTextView = titleTextView;
    this.uploadFile = uploadFile;
    this.uploadFileTextView = uploadFileTextView;
    this.urlLink = urlLink;
    this.urlLinkTextView = urlLinkTextView;
  }

  @NonNull
  public static DialogAddECertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is not used; the call goes on to pass null as the component
    // explicitly.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static DialogAddECertificateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogAddECertificateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DialogAddECertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding both happen in the library helper, keyed by the layout resource, and
    // the result is returned as this abstract type.
    return ViewDataBinding.<DialogAddECertificateBinding>inflateInternal(inflater, R.layout.dialog_add_e_certificate, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddECertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddECertificateBinding>inflateInternal(inflater, R.layout.dialog_add_e_certificate, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddECertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the layout ID, so the cast relies
    // on that layout mapping to this class.
    return (DialogAddECertificateBinding)bind(component, view, R.layout.dialog_add_e_certificate);
  }
}
