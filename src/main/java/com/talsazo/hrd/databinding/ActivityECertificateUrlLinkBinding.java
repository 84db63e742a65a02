/*
 * Declares the data-binding class for activity_e_certificate_url_link. It has typed fields for the
 * name, content name and URL link inputs with their labels, counters and error messages, save and
 * cancel buttons, an included toolbar, and a bindable AddECertificateUrlViewModel. The class is
 * abstract. Its static inflate and bind methods route through ViewDataBinding with
 * R.layout.activity_e_certificate_url_link and cast the binding returned for that layout to this
 * type. setViewModel is declared here and implemented by a subclass.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel;

/**
 * Callers obtain instances only through the static inflate or bind methods; the constructor is
 * protected and the class is abstract.
 */
public abstract class ActivityECertificateUrlLinkBinding extends ViewDataBinding {
  @NonNull
  public final ButtonCustom cancelButton;

  @NonNull
  public final EditTextCustom contentNameEditText;

  @NonNull
  public final TextViewCustom contentNameTextView;

  @NonNull
  public final TextViewCustom contentNameUnitCountTextLength;

  @NonNull
  public final TextViewCustom linkErrorMessage;

  @NonNull
  public final EditTextCustom nameEditText;

  @NonNull
  public final TextViewCustom nameErrorMessage;

  @NonNull
  public final TextViewCustom nameTextView;

  @NonNull
  public final TextViewCustom nameUnitCountTextLength;

  @NonNull
  public final ButtonCustom saveButton;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final EditTextCustom urlLinkEditText;

  @NonNull
  public final TextViewCustom urlLinkTextView;

  @NonNull
  public final TextViewCustom urlUnitCountTextLength;

  /**
   * Holds the view model last passed to a subclass's setViewModel; getViewModel returns null until
   * one is set.
   */
  @Bindable
  protected AddECertificateUrlViewModel mViewModel;

  protected ActivityECertificateUrlLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonCustom cancelButton, EditTextCustom contentNameEditText,
      TextViewCustom contentNameTextView, TextViewCustom contentNameUnitCountTextLength,
      TextViewCustom linkErrorMessage, EditTextCustom nameEditText,
      TextViewCustom nameErrorMessage, TextViewCustom nameTextView,
      TextViewCustom nameUnitCountTextLength, ButtonCustom saveButton,
      ViewToolbarBinding toolbarLayout, EditTextCustom urlLinkEditText,
      TextViewCustom urlLinkTextView, TextViewCustom urlUnitCountTextLength) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentNameEditText = contentNameEditText;
    this.contentNameTextView = contentNameTextView;
    this.contentNameUnitCountTextLength = contentNameUnitCountTextLength;
    this.linkErrorMessage = linkErrorMessage;
    this.nameEditText = nameEditText;
    this.nameErrorMessage = nameErrorMessage;
    this.nameTextView = nameTextView;
    this.nameUnitCountTextLength = nameUnitCountTextLength;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
    this.urlLinkEditText = urlLinkEditText;
    this.urlLinkTextView = urlLinkTextView;
    this.urlUnitCountTextLength = urlUnitCountTextLength;
  }

  /**
   * Implementations must store the view model in mViewModel and schedule a rebind so the views
   * reflect it.
   */
  public abstract void setViewModel(@Nullable AddECertificateUrlViewModel viewModel);

  @Nullable
  public AddECertificateUrlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityECertificateUrlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityECertificateUrlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the URL-link layout into root, attaching it when attachToRoot is
    // true, and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<ActivityECertificateUrlLinkBinding>inflateInternal(inflater, R.layout.activity_e_certificate_url_link, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityECertificateUrlLinkBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the layout is inflated detached and the caller must place the root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityECertificateUrlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the overload above, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityECertificateUrlLinkBinding>inflateInternal(inflater, R.layout.activity_e_certificate_url_link, null, false, component);
  }

  public static ActivityECertificateUrlLinkBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityECertificateUrlLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the view was inflated from
    // activity_e_certificate_url_link.
    return (ActivityECertificateUrlLinkBinding)bind(component, view, R.layout.activity_e_certificate_url_link);
  }
}
