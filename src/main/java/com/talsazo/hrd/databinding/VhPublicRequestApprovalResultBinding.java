/*
 * Binds the approval-result layout, whose root is a LinearLayout. inflate creates the tree and
 * calls bind. bind finds eight child views by id, stops at the first one missing and throws with
 * its resource name. Otherwise it builds the binding through the private constructor.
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

public final class VhPublicRequestApprovalResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rootView, because bind casts the incoming
   * view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutPreviewMaterial;

  /**
   * A public alias for the root, set from the cast of the view passed to bind rather than from a
   * lookup by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPreviewMaterial;

  @NonNull
  public final TextViewCustom tvTag;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private VhPublicRequestApprovalResultBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layoutPreviewMaterial,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPreviewMaterial,
      @NonNull TextViewCustom tvTag) {
    this.root = root;
    this.imgStatus = imgStatus;
    this.layoutPreviewMaterial = layoutPreviewMaterial;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPreviewMaterial = tvPreviewMaterial;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static VhPublicRequestApprovalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestApprovalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. attachToRoot is false so that the layout root,
    // not parent, comes back for bind.
    View root = inflater.inflate(R.layout.vh_public_request_approval_result, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast after the second lookup throws
   * ClassCastException.
   */
  @NonNull
  public static VhPublicRequestApprovalResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layoutPreviewMaterial;
      LinearLayout layoutPreviewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewMaterial == null) {
        break missingId;
      }

      // Runs only after imgStatus and layoutPreviewMaterial were both found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPreviewMaterial;
      TextViewCustom tvPreviewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewMaterial == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast is repeated for the root argument, giving root and rootView the same view.
      return new VhPublicRequestApprovalResultBinding((LinearLayout) rootView, imgStatus,
          layoutPreviewMaterial, rootView_, rvItem, tvCancel, tvDetail, tvName, tvPreviewMaterial,
          tvTag);
    }
    // id names the failed lookup. For example, a missing tvCancel gives a resource name ending in
    // id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
