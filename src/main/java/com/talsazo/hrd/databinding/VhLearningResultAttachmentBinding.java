/*
 * Binds the vh_learning_result_attachment layout, whose root is a LinearLayoutCompat, to ten typed
 * child references. These include an upload area, a RecyclerView for files and several
 * TextViewCustom labels. Inflation runs through the three-argument inflate into bind, which
 * resolves every child before building the instance and throws if any is absent. Callers then
 * configure the list and labels through the public final fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningResultAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnUpload is a LinearLayoutCompat container, not a button widget, so clicks must be handled on
   * the container itself.
   */
  @NonNull
  public final LinearLayoutCompat btnUpload;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final AppCompatImageView imgUpload;

  @NonNull
  public final LinearLayoutCompat layoutNoteHeader;

  /**
   * Only the reference is stored. Nothing here attaches an adapter or layout manager, so the
   * caller must set them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextViewCustom tvAttachment;

  @NonNull
  public final TextViewCustom tvAttachmentHeader;

  @NonNull
  public final TextViewCustom tvFileAlert;

  @NonNull
  public final TextViewCustom tvTotalAttachment;

  @NonNull
  public final TextViewCustom tvUpload;

  /**
   * Private. bind is the only caller, and it supplies arguments in field order.
   */
  private VhLearningResultAttachmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnUpload, @NonNull TextViewCustom iconOptional,
      @NonNull AppCompatImageView imgUpload, @NonNull LinearLayoutCompat layoutNoteHeader,
      @NonNull RecyclerView rvFile, @NonNull TextViewCustom tvAttachment,
      @NonNull TextViewCustom tvAttachmentHeader, @NonNull TextViewCustom tvFileAlert,
      @NonNull TextViewCustom tvTotalAttachment, @NonNull TextViewCustom tvUpload) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.iconOptional = iconOptional;
    this.imgUpload = imgUpload;
    this.layoutNoteHeader = layoutNoteHeader;
    this.rvFile = rvFile;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvFileAlert = tvFileAlert;
    this.tvTotalAttachment = tvTotalAttachment;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningResultAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningResultAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's root rather than the parent,
    // and the addView below does the attaching. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.vh_learning_result_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningResultAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A child of the wrong class fails at its typed assignment with ClassCastException. Only a
    // null lookup takes the break path.
    missingId: {
      id = R.id.btnUpload;
      LinearLayoutCompat btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      AppCompatImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.layoutNoteHeader;
      LinearLayoutCompat layoutNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteHeader == null) {
        break missingId;
      }

      id = R.id.rvFile;
      // RecyclerView is checked like any other child, so a layout without rvFile cannot be bound
      // even if the caller never uses the file list.
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextViewCustom tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachmentHeader;
      TextViewCustom tvAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.tvFileAlert;
      TextViewCustom tvFileAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAlert == null) {
        break missingId;
      }

      id = R.id.tvTotalAttachment;
      TextViewCustom tvTotalAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAttachment == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextViewCustom tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat. Another root class throws ClassCastException
      // even though all ten children were found.
      return new VhLearningResultAttachmentBinding((LinearLayoutCompat) rootView, btnUpload,
          iconOptional, imgUpload, layoutNoteHeader, rvFile, tvAttachment, tvAttachmentHeader,
          tvFileAlert, tvTotalAttachment, tvUpload);
    }
    // Example: a missing tvUpload leaves id at R.id.tvUpload, since that is the last check. The
    // message then ends with id/tvUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
