/*
 * Holds typed references to the sixteen child views of the vh_waiting_approve layout, whose root
 * is a ConstraintLayout. inflate builds the tree and passes it to bind, which looks the children
 * up one by one in a fixed order. bind either returns a binding with all sixteen fields set or
 * throws a NullPointerException naming the first id it could not find. Callers reach the views
 * directly through the public final fields, and the class keeps no other state.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhWaitingApproveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayout layoutApprove;

  @NonNull
  public final LinearLayout layoutCountDate;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries the lineBottom id.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Also a plain View; it is looked up right after lineBottom, which decides which id is reported
   * when both are absent.
   */
  @NonNull
  public final View lineTop;

  /**
   * Each title field and its counterpart are separate views, each looked up and null-checked on
   * its own.
   */
  @NonNull
  public final TextViewCustom tvApprove;

  @NonNull
  public final TextViewCustom tvApproveTitle;

  @NonNull
  public final TextViewCustom tvCountDate;

  @NonNull
  public final TextViewCustom tvCountDateTitle;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDateTitle;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvStatusTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found, matching the NonNull markings.
   */
  private VhWaitingApproveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInfo,
      @NonNull ImageView imgProgress, @NonNull LinearLayout layoutApprove,
      @NonNull LinearLayout layoutCountDate, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutStatus, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextViewCustom tvApprove, @NonNull TextViewCustom tvApproveTitle,
      @NonNull TextViewCustom tvCountDate, @NonNull TextViewCustom tvCountDateTitle,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDateTitle,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvStatusTitle) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.imgProgress = imgProgress;
    this.layoutApprove = layoutApprove;
    this.layoutCountDate = layoutCountDate;
    this.layoutDate = layoutDate;
    this.layoutStatus = layoutStatus;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvApprove = tvApprove;
    this.tvApproveTitle = tvApproveTitle;
    this.tvCountDate = tvCountDate;
    this.tvCountDateTitle = tvCountDateTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static VhWaitingApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhWaitingApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false and the optional addView
    // does the attaching, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vh_waiting_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhWaitingApproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and each break jumps past the return to the code after this
    // block, where id still holds the failed lookup's id. Example: if both tvDate and tvStatus are
    // absent, only tvDate is named.
    missingId: {
      id = R.id.btnInfo;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.layoutApprove;
      LinearLayout layoutApprove = ViewBindings.findChildViewById(rootView, id);
      if (layoutApprove == null) {
        break missingId;
      }

      id = R.id.layoutCountDate;
      LinearLayout layoutCountDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDate == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // A null here means no view with this id exists below the root, whatever its type.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextViewCustom tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvApproveTitle;
      TextViewCustom tvApproveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveTitle == null) {
        break missingId;
      }

      id = R.id.tvCountDate;
      TextViewCustom tvCountDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDate == null) {
        break missingId;
      }

      id = R.id.tvCountDateTitle;
      TextViewCustom tvCountDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextViewCustom tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextViewCustom tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded; the cast still requires the root
      // itself to be a ConstraintLayout.
      return new VhWaitingApproveBinding((ConstraintLayout) rootView, btnInfo, imgProgress,
          layoutApprove, layoutCountDate, layoutDate, layoutStatus, lineBottom, lineTop, tvApprove,
          tvApproveTitle, tvCountDate, tvCountDateTitle, tvDate, tvDateTitle, tvStatus,
          tvStatusTitle);
    }
    // Only the failing path turns the id into its resource name, so successful binds do no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
