/*
 * Gives typed access to the item_attachment_approval_result_header_info layout, whose root is a
 * LinearLayout. bind looks up a ChipGroup, a ViewFlipper, an empty-state TextView and a title
 * TextViewCustom by id, and throws naming the first one it cannot find. layoutMaterialtype is the
 * root itself, cast rather than searched, so it is the same object that getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemAttachmentApprovalResultHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ViewFlipper layoutMaterialFlipper;

  @NonNull
  public final LinearLayout layoutMaterialtype;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextViewCustom tvTypeTitle;

  private ItemAttachmentApprovalResultHeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ViewFlipper layoutMaterialFlipper,
      @NonNull LinearLayout layoutMaterialtype, @NonNull TextView tvEmptyState,
      @NonNull TextViewCustom tvTypeTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.layoutMaterialFlipper = layoutMaterialFlipper;
    this.layoutMaterialtype = layoutMaterialtype;
    this.tvEmptyState = tvEmptyState;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentApprovalResultHeaderInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentApprovalResultHeaderInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_attachment_approval_result_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentApprovalResultHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: chipGroup, layoutMaterialFlipper, tvEmptyState, tv_type_title; id is set
    // before each one, so a break leaves it naming the first view that was absent.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.layoutMaterialFlipper;
      ViewFlipper layoutMaterialFlipper = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialFlipper == null) {
        break missingId;
      }

      // No lookup and no id update for this view, since it is the root; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMaterialtype = (LinearLayout) rootView;

      id = R.id.tvEmptyState;
      // The empty-state view is typed as a plain TextView, unlike the TextViewCustom title.
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextViewCustom tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutMaterialtype.
      return new ItemAttachmentApprovalResultHeaderInfoBinding((LinearLayout) rootView, chipGroup,
          layoutMaterialFlipper, layoutMaterialtype, tvEmptyState, tvTypeTitle);
    }
    // Only reached after a break; the failed id is expanded to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
