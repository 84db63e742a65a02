/*
 * Declares the data-binding class for activity_e_certificate_upload_file. It has typed fields for
 * the name, content name and description inputs with their labels and counters, an upload area, a
 * PDF name row, save and cancel buttons, an included toolbar, and a bindable
 * AddECertificateUploadFileViewModel. The class is abstract. Its static inflate and bind methods
 * go through ViewDataBinding, which returns the binding created for this layout resource, cast to
 * this type. setViewModel is implemented by the subclass
 * ActivityECertificateUploadFileBindingImpl, which copies the view model's strings onto the views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel;

/**
 * Callers get an instance from the static inflate or bind methods, never by calling the protected
 * constructor directly.
 */
public abstract class ActivityECertificateUploadFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnUpload;

  @NonNull
  public final ButtonCustom cancelButton;

  @NonNull
  public final EditTextCustom contentNameEditText;

  @NonNull
  public final TextViewCustom contentNameTextView;

  @NonNull
  public final TextViewCustom contentNameUnitCountTextLength;

  @NonNull
  public final EditTextCustom descriptionEditText;

  @NonNull
  public final TextViewCustom descriptionTextView;

  @NonNull
  public final TextViewCustom descriptionUnitCountTextLength;

  @NonNull
  public final TextViewCustom eCerPdfName;

  @NonNull
  public final AppCompatImageView eCertificateImage;

  @NonNull
  public final AppCompatImageView imgUpload;

  @NonNull
  public final ConstraintLayout layoutPdfName;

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
  public final TextViewCustom tvUpload;

  @NonNull
  public final TextViewCustom uploadFileTextView;

  /**
   * Set by the subclass's setViewModel and read by getViewModel; it is null until a view model is
   * set.
   */
  @Bindable
  protected AddECertificateUploadFileViewModel mViewModel;

  protected ActivityECertificateUploadFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnUpload, ButtonCustom cancelButton,
      EditTextCustom contentNameEditText, TextViewCustom contentNameTextView,
      TextViewCustom contentNameUnitCountTextLength, EditTextCustom descriptionEditText,
      TextViewCustom descriptionTextView, TextViewCustom descriptionUnitCountTextLength,
      TextViewCustom eCerPdfName, AppCompatImageView eCertificateImage,
      AppCompatImageView imgUpload, ConstraintLayout layoutPdfName, EditTextCustom nameEditText,
      TextViewCustom nameErrorMessage, TextViewCustom nameTextView,
      TextViewCustom nameUnitCountTextLength, ButtonCustom saveButton,
      ViewToolbarBinding toolbarLayout, TextViewCustom tvUpload, TextViewCustom uploadFileTextView) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.cancelButton = cancelButton;
    this.contentNameEditText = contentNameEditText;
    this.contentNameTextView = contentNameTextView;
    this.contentNameUnitCountTextLength = contentNameUnitCountTextLength;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextView = descriptionTextView;
    this.descriptionUnitCountTextLength = descriptionUnitCountTextLength;
    this.eCerPdfName = eCerPdfName;
    this.eCertificateImage = eCertificateImage;
    this.imgUpload = imgUpload;
    this.layoutPdfName = layoutPdfName;
    this.nameEditText = nameEditText;
    this.nameErrorMessage = nameErrorMessage;
    this.nameTextView = nameTextView;
    this.nameUnitCountTextLength = nameUnitCountTextLength;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
    this.tvUpload = tvUpload;
    this.uploadFileTextView = uploadFileTextView;
  }

  /**
   * Implementations must store the view model in mViewModel and schedule a rebind so the views
   * show its values.
   */
  public abstract void setViewModel(@Nullable AddECertificateUploadFileViewModel viewModel);

  @Nullable
  public AddECertificateUploadFileViewModel getViewModel() {
    // Returns the last view model set, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityECertificateUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityECertificateUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the upload-file layout into root, attaching it when attachToRoot is
    // true, and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<ActivityECertificateUploadFileBinding>inflateInternal(inflater, R.layout.activity_e_certificate_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityECertificateUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the layout is inflated detached and the caller must place the root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityECertificateUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the overload above, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityECertificateUploadFileBinding>inflateInternal(inflater, R.layout.activity_e_certificate_upload_file, null, false, component);
  }

  public static ActivityECertificateUploadFileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityECertificateUploadFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // activity_e_certificate_upload_file.
    return (ActivityECertificateUploadFileBinding)bind(component, view, R.layout.activity_e_certificate_upload_file);
  }
}
