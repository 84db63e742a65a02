/*
 * Holds typed references to the nine views of the activity_material_doc_new layout under a
 * LinearLayout root: a PDF viewer with its container frame, a seek bar, page and title text views,
 * and done and download buttons. Every instance is built by bind, either called directly or
 * reached after inflate has inflated the layout unattached and added it to a parent if asked. bind
 * checks the ids in the fixed order written in its code and stops at the first one that is absent.
 * Callers therefore get either a binding with every field non-null or a NullPointerException
 * naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityMaterialDocNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnDonePdf;

  @NonNull
  public final AppCompatImageView btnDownloadPdf;

  @NonNull
  public final FrameLayout layoutDocument;

  @NonNull
  public final TextViewCustom maxPage;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextViewCustom tvCurrentPage;

  @NonNull
  public final TextViewCustom tvPage;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActivityMaterialDocNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnDonePdf, @NonNull AppCompatImageView btnDownloadPdf,
      @NonNull FrameLayout layoutDocument, @NonNull TextViewCustom maxPage, @NonNull PDFView pdfView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextViewCustom tvCurrentPage,
      @NonNull TextViewCustom tvPage, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnDonePdf = btnDonePdf;
    this.btnDownloadPdf = btnDownloadPdf;
    this.layoutDocument = layoutDocument;
    this.maxPage = maxPage;
    this.pdfView = pdfView;
    this.seekBar = seekBar;
    this.tvCurrentPage = tvCurrentPage;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDocNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDocNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater never attaches on its own, so
    // the only attach is the addView call below.
    View root = inflater.inflate(R.layout.activity_material_doc_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDocNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDonePdf;
      // The lookup result is assigned to TextViewCustom without a type check. A view with this id
      // but of another class fails with ClassCastException rather than the missing-view message.
      TextViewCustom btnDonePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDonePdf == null) {
        break missingId;
      }

      id = R.id.btnDownloadPdf;
      AppCompatImageView btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.layoutDocument;
      FrameLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.max_page;
      TextViewCustom maxPage = ViewBindings.findChildViewById(rootView, id);
      if (maxPage == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPage;
      TextViewCustom tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextViewCustom tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the root itself must be a LinearLayout for
      // the cast to pass.
      return new ActivityMaterialDocNewBinding((LinearLayout) rootView, btnDonePdf, btnDownloadPdf,
          layoutDocument, maxPage, pdfView, seekBar, tvCurrentPage, tvPage, tvTitle);
    }
    // For instance, if every view up to seekBar is found but tvCurrentPage is not, id holds
    // R.id.tvCurrentPage and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
