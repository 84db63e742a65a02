/*
 * Holds direct references to the children of the approver status row layout, so callers can read
 * and change them without repeated view lookups. An instance comes either from one of the inflate
 * methods or from passing an already inflated root to bind. Both paths end in bind, which finds
 * each required child by id and hands them all to the private constructor. If any child is
 * missing, bind throws instead of returning a partial object, so every public field on a returned
 * instance is non-null. The fields are final and are set only once, in the constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhApprovalResultApproverStatusBinding implements ViewBinding {
  /**
   * Top-level view, returned unchanged by getRoot; every field below is a descendant of it found
   * during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnApprove;

  @NonNull
  public final TextViewCustom btnReject;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final ImageView iconApproveInfo;

  @NonNull
  public final ImageView iconStatusInfo;

  @NonNull
  public final ImageView layoutStatus;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextViewCustom tvApproverInfo;

  @NonNull
  public final TextViewCustom tvApproverTitle;

  @NonNull
  public final TextViewCustom tvCommentInfo;

  @NonNull
  public final TextViewCustom tvCommentTitle;

  @NonNull
  public final TextViewCustom tvCountDateInfo;

  @NonNull
  public final TextViewCustom tvCountDateTitle;

  @NonNull
  public final TextViewCustom tvDateInfo;

  @NonNull
  public final TextViewCustom tvDateTitle;

  @NonNull
  public final TextViewCustom tvStatusInfo;

  @NonNull
  public final TextViewCustom tvStatusTitle;

  /**
   * Only bind calls this private constructor, and only after each argument was checked for null;
   * the arguments follow the order in which the fields are declared.
   */
  private VhApprovalResultApproverStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnApprove, @NonNull TextViewCustom btnReject,
      @NonNull ImageView icStatus, @NonNull ImageView iconApproveInfo,
      @NonNull ImageView iconStatusInfo, @NonNull ImageView layoutStatus, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextViewCustom tvApproverInfo,
      @NonNull TextViewCustom tvApproverTitle, @NonNull TextViewCustom tvCommentInfo,
      @NonNull TextViewCustom tvCommentTitle, @NonNull TextViewCustom tvCountDateInfo,
      @NonNull TextViewCustom tvCountDateTitle, @NonNull TextViewCustom tvDateInfo,
      @NonNull TextViewCustom tvDateTitle, @NonNull TextViewCustom tvStatusInfo,
      @NonNull TextViewCustom tvStatusTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.icStatus = icStatus;
    this.iconApproveInfo = iconApproveInfo;
    this.iconStatusInfo = iconStatusInfo;
    this.layoutStatus = layoutStatus;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvApproverInfo = tvApproverInfo;
    this.tvApproverTitle = tvApproverTitle;
    this.tvCommentInfo = tvCommentInfo;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCountDateInfo = tvCountDateInfo;
    this.tvCountDateTitle = tvCountDateTitle;
    this.tvDateInfo = tvDateInfo;
    this.tvDateTitle = tvDateTitle;
    this.tvStatusInfo = tvStatusInfo;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static VhApprovalResultApproverStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the new root through
   * addView.
   */
  @NonNull
  public static VhApprovalResultApproverStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent is still passed so the root gets LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.vh_approval_result_approver_status, parent, false);
    // Attaching by hand after inflation keeps root pointing at the row's view in both cases; with
    // a null parent this ends in NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated layout can still make bind throw if it lacks one of the required ids.
    return bind(root);
  }

  /**
   * findChildViewById searches only the root's descendants, so none of these ids can match the
   * root view itself.
   */
  @NonNull
  public static VhApprovalResultApproverStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup leaves the labeled block with break while id still holds the failing id,
    // which the code after the block turns into the message; reaching the return means all
    // eighteen lookups succeeded.
    missingId: {
      id = R.id.btnApprove;
      // The result type is inferred from the variable, so a view with this id whose class is not
      // TextViewCustom fails with ClassCastException instead of being reported as missing.
      TextViewCustom btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextViewCustom btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.icStatus;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.iconApproveInfo;
      ImageView iconApproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconApproveInfo == null) {
        break missingId;
      }

      id = R.id.iconStatusInfo;
      ImageView iconStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusInfo == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      ImageView layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // lineBottom and lineTop only need to be Views, so any widget class carrying these ids
      // passes the lookup.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvApproverInfo;
      TextViewCustom tvApproverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverInfo == null) {
        break missingId;
      }

      id = R.id.tvApproverTitle;
      TextViewCustom tvApproverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentInfo;
      TextViewCustom tvCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfo == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextViewCustom tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvCountDateInfo;
      TextViewCustom tvCountDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDateInfo == null) {
        break missingId;
      }

      id = R.id.tvCountDateTitle;
      TextViewCustom tvCountDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDateInfo;
      TextViewCustom tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextViewCustom tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusInfo;
      TextViewCustom tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextViewCustom tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // only after all the children were found.
      return new VhApprovalResultApproverStatusBinding((ConstraintLayout) rootView, btnApprove,
          btnReject, icStatus, iconApproveInfo, iconStatusInfo, layoutStatus, lineBottom, lineTop,
          tvApproverInfo, tvApproverTitle, tvCommentInfo, tvCommentTitle, tvCountDateInfo,
          tvCountDateTitle, tvDateInfo, tvDateTitle, tvStatusInfo, tvStatusTitle);
    }
    // Example: if btnApprove is found but btnReject is not, id still equals R.id.btnReject, and
    // getResourceName returns its full name in package:id/btnReject form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate see the same exception, since both inflate methods end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
