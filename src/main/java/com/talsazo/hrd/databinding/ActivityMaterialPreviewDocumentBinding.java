/*
 * Declares the binding for the document preview screen. It holds references to a PDF viewer, a
 * page seek bar, page labels, a title, done and download buttons, a group, and a nested
 * loading-dialog binding. It declares no bindable variables, so it carries only view references,
 * and its constructor just stores what the concrete subclass located. The static inflate overloads
 * create an instance from the activity_material_preview_document layout, and bind attaches to a
 * view already inflated from it. The overloads without a component argument call
 * getDefaultComponent and then delegate with a null component.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityMaterialPreviewDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCustom btnDone;

  @NonNull
  public final AppCompatImageView btnDownloadPdf;

  @NonNull
  public final TextViewCustom currentPage;

  /**
   * Binding of an included progress-dialog layout; its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final DialogProgressbarBinding loadingLayout;

  @NonNull
  public final TextViewCustom maxPage;

  /**
   * A ConstraintLayout Group, which sets the visibility of all the views it references as one
   * unit.
   */
  @NonNull
  public final Group pdfLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextViewCustom tvPage;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Stores the located views. The subclass passes 0 as _localFieldCount because nothing here is
   * observed.
   */
  protected ActivityMaterialPreviewDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewCustom btnDone, AppCompatImageView btnDownloadPdf,
      TextViewCustom currentPage, DialogProgressbarBinding loadingLayout, TextViewCustom maxPage,
      Group pdfLayout, PDFView pdfView, AppCompatSeekBar seekBar, TextViewCustom tvPage,
      TextViewCustom tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnDownloadPdf = btnDownloadPdf;
    this.currentPage = currentPage;
    this.loadingLayout = loadingLayout;
    this.maxPage = maxPage;
    this.pdfLayout = pdfLayout;
    this.pdfView = pdfView;
    this.seekBar = seekBar;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMaterialPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, adding the view
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMaterialPreviewDocumentBinding>inflateInternal(inflater, R.layout.activity_material_preview_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityMaterialPreviewDocumentBinding>inflateInternal(inflater, R.layout.activity_material_preview_document, null, false, component);
  }

  public static ActivityMaterialPreviewDocumentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMaterialPreviewDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout id on the given view, cast to this type.
    return (ActivityMaterialPreviewDocumentBinding)bind(component, view, R.layout.activity_material_preview_document);
  }
}
