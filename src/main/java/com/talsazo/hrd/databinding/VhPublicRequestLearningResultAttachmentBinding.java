/*
 * Gives typed, final access to the views of the vh_public_request_learning_result_attachment
 * layout. These are an upload control made of a LinearLayout, an image and a label, a header
 * block, a RecyclerView for items and several text labels. inflate creates the layout and calls
 * bind. bind resolves nine children in a fixed order, throws with the first missing id, and
 * otherwise builds the binding around the LinearLayout root. Nothing is looked up again after
 * construction, and instances share no state.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestLearningResultAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnUpload;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final LinearLayout layoutNoteHeader;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvAttachmentHeader;

  @NonNull
  public final TextViewCustom tvLimited;

  @NonNull
  public final TextViewCustom tvSubAttachment;

  @NonNull
  public final TextViewCustom tvUpload;

  /**
   * Private: the only path to an instance is bind, which passes only views it has checked as
   * non-null.
   */
  private VhPublicRequestLearningResultAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnUpload, @NonNull TextViewCustom iconOptional,
      @NonNull ImageView imgUpload, @NonNull LinearLayout layoutNoteHeader,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvAttachmentHeader,
      @NonNull TextViewCustom tvLimited, @NonNull TextViewCustom tvSubAttachment,
      @NonNull TextViewCustom tvUpload) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.iconOptional = iconOptional;
    this.imgUpload = imgUpload;
    this.layoutNoteHeader = layoutNoteHeader;
    this.rvItem = rvItem;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvLimited = tvLimited;
    this.tvSubAttachment = tvSubAttachment;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestLearningResultAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestLearningResultAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the LayoutParams, since attachToRoot is false. attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_public_request_learning_result_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPublicRequestLearningResultAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Checks go in field order from btnUpload to tvUpload. For instance, if the first five
      // resolve and tvAttachmentHeader does not, id is R.id.tvAttachmentHeader when the block
      // breaks, and tvLimited, tvSubAttachment and tvUpload are never searched.
      id = R.id.btnUpload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.layoutNoteHeader;
      LinearLayout layoutNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteHeader == null) {
        break missingId;
      }

      // Looked up under R.id.rv_item, so a missing list is reported with rv_item in the message,
      // not with the field name rvItem.
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvAttachmentHeader;
      TextViewCustom tvAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.tvLimited;
      TextViewCustom tvLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tvSubAttachment;
      TextViewCustom tvSubAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAttachment == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextViewCustom tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new VhPublicRequestLearningResultAttachmentBinding((LinearLayout) rootView, btnUpload,
          iconOptional, imgUpload, layoutNoteHeader, rvItem, tvAttachmentHeader, tvLimited,
          tvSubAttachment, tvUpload);
    }
    // Reached only after a break. getResourceName expands the stored id to its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
