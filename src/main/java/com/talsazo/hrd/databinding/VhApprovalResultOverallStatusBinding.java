/*
 * Wraps the overall status layout of an approval result so callers can reach its eight required
 * children as typed fields. Both inflate methods end in bind, which looks up each child by id and
 * stops at the first absent one, reporting it by resource name. Otherwise bind passes all of them
 * to the private constructor, so every field on a returned instance is non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhApprovalResultOverallStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextViewCustom, so bind requires the view under this id to be a TextViewCustom or
   * a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextViewCustom btnCancelRequest;

  @NonNull
  public final ImageView iconStatus;

  /**
   * The only child typed as a container; tvCommentTitle and tvCommentDetail are found from the
   * root's descendants like every other child, whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final TextViewCustom tvApprovalResult;

  @NonNull
  public final TextViewCustom tvCommentDetail;

  @NonNull
  public final TextViewCustom tvCommentTitle;

  @NonNull
  public final TextViewCustom tvOverallStatus;

  @NonNull
  public final TextViewCustom tvOverallStatusTitle;

  private VhApprovalResultOverallStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnCancelRequest, @NonNull ImageView iconStatus,
      @NonNull LinearLayout layoutComment, @NonNull TextViewCustom tvApprovalResult,
      @NonNull TextViewCustom tvCommentDetail, @NonNull TextViewCustom tvCommentTitle,
      @NonNull TextViewCustom tvOverallStatus, @NonNull TextViewCustom tvOverallStatusTitle) {
    this.rootView = rootView;
    this.btnCancelRequest = btnCancelRequest;
    this.iconStatus = iconStatus;
    this.layoutComment = layoutComment;
    this.tvApprovalResult = tvApprovalResult;
    this.tvCommentDetail = tvCommentDetail;
    this.tvCommentTitle = tvCommentTitle;
    this.tvOverallStatus = tvOverallStatus;
    this.tvOverallStatusTitle = tvOverallStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhApprovalResultOverallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhApprovalResultOverallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.vh_approval_result_overall_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhApprovalResultOverallStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out while id holds the failing id; reaching the return means all
    // eight lookups succeeded.
    missingId: {
      id = R.id.btnCancelRequest;
      TextViewCustom btnCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRequest == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tvApprovalResult;
      TextViewCustom tvApprovalResult = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalResult == null) {
        break missingId;
      }

      id = R.id.tvCommentDetail;
      TextViewCustom tvCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetail == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextViewCustom tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      TextViewCustom tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvOverallStatusTitle;
      TextViewCustom tvOverallStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatusTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of any other
      // class even after every child was found.
      return new VhApprovalResultOverallStatusBinding((LinearLayout) rootView, btnCancelRequest,
          iconStatus, layoutComment, tvApprovalResult, tvCommentDetail, tvCommentTitle,
          tvOverallStatus, tvOverallStatusTitle);
    }
    // Example: if btnCancelRequest, iconStatus and layoutComment are found but tvApprovalResult is
    // not, the break leaves id equal to R.id.tvApprovalResult, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
