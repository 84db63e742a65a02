/*
 * Wraps the vh_learning_request_waiting_approve_item layout in an object with one final, typed
 * field per required child. Among them are the two TextViewCustom views named btnApprove and
 * btnReject, a CircleImageView profile image and several TextViewCustom labels. Both inflate
 * methods delegate to bind, which finds sixteen children one by one and throws on the first that
 * is missing. The seventeenth field, layoutItemMain, is not looked up at all but taken from the
 * root. Callers fill the labels and attach listeners through these fields after inflation.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhLearningRequestWaitingApproveItemBinding implements ViewBinding {
  /**
   * Same object as layoutItemMain, so getRoot() and layoutItemMain can be used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextViewCustom, so click handling is attached to a text view, not to a Button
   * subclass.
   */
  @NonNull
  public final TextViewCustom btnApprove;

  @NonNull
  public final TextViewCustom btnReject;

  @NonNull
  public final ImageView icDetail;

  /**
   * Typed with the CircleImageView library class, so the layout must use that class for this id or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutInfoTop;

  /**
   * Not found by id lookup in bind. It holds the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutItemMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextViewCustom tvAlready;

  @NonNull
  public final TextViewCustom tvCode;

  @NonNull
  public final TextViewCustom tvContentCode;

  @NonNull
  public final TextViewCustom tvContentName;

  @NonNull
  public final TextViewCustom tvEmail;

  @NonNull
  public final TextViewCustom tvExpireDate;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvRequestDate;

  private VhLearningRequestWaitingApproveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnApprove, @NonNull TextViewCustom btnReject,
      @NonNull ImageView icDetail, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout layoutInfoTop, @NonNull ConstraintLayout layoutItemMain,
      @NonNull View line, @NonNull TextViewCustom tvAlready, @NonNull TextViewCustom tvCode,
      @NonNull TextViewCustom tvContentCode, @NonNull TextViewCustom tvContentName,
      @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvExpireDate,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNumber,
      @NonNull TextViewCustom tvRequestDate) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.icDetail = icDetail;
    this.imgProfile = imgProfile;
    this.layoutInfoTop = layoutInfoTop;
    this.layoutItemMain = layoutItemMain;
    this.line = line;
    this.tvAlready = tvAlready;
    this.tvCode = tvCode;
    this.tvContentCode = tvContentCode;
    this.tvContentName = tvContentName;
    this.tvEmail = tvEmail;
    this.tvExpireDate = tvExpireDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRequestDate = tvRequestDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestWaitingApproveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent-derived layout params, which suits callers that
    // place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestWaitingApproveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so bind receives the item's own root.
    // The parent is added to afterwards and must then be non-null.
    View root = inflater.inflate(R.layout.vh_learning_request_waiting_approve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestWaitingApproveItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Children are checked in alphabetical order by id name. Example: if both tvEmail and tvName
    // are missing, the message names tvEmail, because its check comes first.
    missingId: {
      id = R.id.btnApprove;
      TextViewCustom btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextViewCustom btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.icDetail;
      ImageView icDetail = ViewBindings.findChildViewById(rootView, id);
      if (icDetail == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutInfoTop;
      LinearLayout layoutInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTop == null) {
        break missingId;
      }

      // No lookup and no null check here, so this entry can never trigger the missing-view
      // exception. A root that is not a ConstraintLayout fails with ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout layoutItemMain = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAlready;
      TextViewCustom tvAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextViewCustom tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvContentCode;
      TextViewCustom tvContentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCode == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextViewCustom tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextViewCustom tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextViewCustom tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutItemMain. This cast repeats
      // the one above and cannot fail at this point.
      return new VhLearningRequestWaitingApproveItemBinding((ConstraintLayout) rootView, btnApprove,
          btnReject, icDetail, imgProfile, layoutInfoTop, layoutItemMain, line, tvAlready, tvCode,
          tvContentCode, tvContentName, tvEmail, tvExpireDate, tvName, tvNumber, tvRequestDate);
    }
    // Only reached through a break, so id is the id whose lookup returned null. The
    // NullPointerException carries that resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
