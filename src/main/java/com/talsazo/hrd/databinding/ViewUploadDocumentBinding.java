/*
 * Declares the upload-document binding type, with an image, two text views and a rootLayout field,
 * which the concrete subclass fills with the root view itself. Its static inflate and bind methods
 * each come in two forms. The form without a component argument fetches the default component,
 * then calls the deprecated form with null. The deprecated forms call into ViewDataBinding, which
 * inflates the layout or looks up a binding and returns the concrete subclass cast to this type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Fields are filled only through the protected constructor, which a subclass calls with the views
 * it has mapped.
 */
public abstract class ViewUploadDocumentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgUploadDocument;

  /**
   * The concrete subclass passes its root view here, so this field and the view returned for the
   * binding root are the same object.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextViewCustom tvAcceptPdf;

  @NonNull
  public final TextViewCustom tvUploadDocument;

  /**
   * This constructor is called from subclasses.
   *
   * @param bindingComponent The binding components.
   * @param root The view to set bindings for.
   * @param localFieldCount The number of local fields to reserve in the binding.
   */
  protected ViewUploadDocumentBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AppCompatImageView imgUploadDocument,
      @NonNull LinearLayoutCompat rootLayout, @NonNull TextViewCustom tvAcceptPdf,
      @NonNull TextViewCustom tvUploadDocument) {
    // localFieldCount reserves slots for observed fields; ViewUploadDocumentBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.imgUploadDocument = imgUploadDocument;
    this.rootLayout = rootLayout;
    this.tvAcceptPdf = tvAcceptPdf;
    this.tvUploadDocument = tvUploadDocument;
  }

  @NonNull
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched and then not used; null is what reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent is forwarded, so here inflation itself attaches the root to parent when it is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_upload_document, parent, attachToParent, bindingComponent);
  }

  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument deprecated form, which inflates with no parent and no attach.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_upload_document, null, false, bindingComponent);
  }

  public static ViewUploadDocumentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component after fetching the default one.
    return bind(view, null);
  }

  @Deprecated
  public static ViewUploadDocumentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up a binding for view against this layout id and casts it to this type.
    return (ViewUploadDocumentBinding)bind(bindingComponent, view, R.layout.view_upload_document);
  }
}
