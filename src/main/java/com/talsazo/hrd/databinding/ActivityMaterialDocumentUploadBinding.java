/*
 * Declares the typed view fields and the bindable view-model slot for the
 * activity_material_document_upload layout under the data binding library, and leaves the
 * rebinding logic to a concrete subclass. Its static inflate and bind methods all end in
 * ViewDataBinding, which inflates or wraps the layout and creates the subclass instance. The
 * overloads without a component just forward with a null component. Three fields are themselves
 * bindings of included layouts (toolbar, loading dialog and upload panel), so callers reach those
 * inner views through the nested binding objects.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityMaterialDocumentUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnUploadDocument;

  @NonNull
  public final LinearLayoutCompat btnUploadDocumentLayout;

  @NonNull
  public final AppCompatImageView imgCloseUpload;

  @NonNull
  public final LinearLayoutCompat layoutProgress;

  @NonNull
  public final DialogProgressbarBinding loadingLayout;

  @NonNull
  public final ConstraintLayout pdfGroupView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat switchAllowDownload;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final TextViewCustom tvAllowDownload;

  @NonNull
  public final TextViewCustom tvPage;

  @NonNull
  public final TextViewCustom tvPercent;

  /**
   * Unlike the toolbar and loading bindings, this is a full data binding. The subclass observes
   * it, and it is rebound whenever this binding rebinds.
   */
  @NonNull
  public final ViewUploadDocumentBinding uploadDocumentLayout;

  /**
   * Stored here but written only through setViewModelData, whose implementation also marks the
   * change and schedules a rebind. Assigning the field directly would skip both steps.
   */
  @Bindable
  protected MaterialDocumentUploadViewModel mViewModelData;

  protected ActivityMaterialDocumentUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnUploadDocument,
      LinearLayoutCompat btnUploadDocumentLayout, AppCompatImageView imgCloseUpload,
      LinearLayoutCompat layoutProgress, DialogProgressbarBinding loadingLayout,
      ConstraintLayout pdfGroupView, PDFView pdfView, ProgressBar progressBar,
      SwitchCompat switchAllowDownload, ViewToolbarBinding toolbarLayout,
      TextViewCustom tvAllowDownload, TextViewCustom tvPage, TextViewCustom tvPercent,
      ViewUploadDocumentBinding uploadDocumentLayout) {
    // _localFieldCount is the number of observed values the subclass tracks; the upload
    // implementation passes two.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadDocument = btnUploadDocument;
    this.btnUploadDocumentLayout = btnUploadDocumentLayout;
    this.imgCloseUpload = imgCloseUpload;
    this.layoutProgress = layoutProgress;
    this.loadingLayout = loadingLayout;
    this.pdfGroupView = pdfGroupView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.switchAllowDownload = switchAllowDownload;
    this.toolbarLayout = toolbarLayout;
    this.tvAllowDownload = tvAllowDownload;
    this.tvPage = tvPage;
    this.tvPercent = tvPercent;
    this.uploadDocumentLayout = uploadDocumentLayout;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. null is accepted
   * and leaves the progress bar at 0 on the next pass.
   */
  public abstract void setViewModelData(@Nullable MaterialDocumentUploadViewModel viewModelData);

  @Nullable
  public MaterialDocumentUploadViewModel getViewModelData() {
    return mViewModelData;
  }

  @NonNull
  public static ActivityMaterialDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component obtained here is not passed on; the chain continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMaterialDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMaterialDocumentUploadBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and creates the binding registered for it, so the
    // object returned is the concrete implementation, not this abstract type.
    return ViewDataBinding.<ActivityMaterialDocumentUploadBinding>inflateInternal(inflater, R.layout.activity_material_document_upload, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialDocumentUploadBinding>inflateInternal(inflater, R.layout.activity_material_document_upload, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialDocumentUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding wrap an already inflated view in the binding class
    // registered for that layout; the cast assumes that class is this one.
    return (ActivityMaterialDocumentUploadBinding)bind(component, view, R.layout.activity_material_document_upload);
  }
}
