/*
 * Connects the dialog_check_id_check_out layout to thirteen typed, final fields under a
 * ConstraintLayout root. The inflate overloads create the view tree and call bind. bind resolves
 * each child by ID in a fixed order and, only if all are present, passes them to the private
 * constructor. The mix of types, from MaterialButton and ShapeableImageView to plain TextView and
 * View, must match what the layout declares for each ID, because each lookup result is cast to its
 * field's type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCheckIdCheckOutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A ConstraintLayout Group, a helper that draws nothing itself; changing its visibility applies
   * to every view it references in the layout.
   */
  @NonNull
  public final Group groupDateTime;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ScrollView layoutBody;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  private DialogCheckIdCheckOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull Group groupDateTime,
      @NonNull ShapeableImageView imgBackground, @NonNull ImageView imgLogo,
      @NonNull ScrollView layoutBody, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvDetail,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.groupDateTime = groupDateTime;
    this.imgBackground = imgBackground;
    this.imgLogo = imgLogo;
    this.layoutBody = layoutBody;
    this.layoutHeader = layoutHeader;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckIdCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from its
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckIdCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, as bind needs. A true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_check_id_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckIdCheckOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run in ID order from btn_confirm to view_divider. If group_dateTime and tv_time are
    // both missing, only group_dateTime, checked second, is reported.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The ID keeps its mixed case, group_dateTime, and the R.id field name matches it exactly.
      id = R.id.group_dateTime;
      Group groupDateTime = ViewBindings.findChildViewById(rootView, id);
      if (groupDateTime == null) {
        break missingId;
      }

      id = R.id.img_background;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ScrollView layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCheckIdCheckOutBinding((ConstraintLayout) rootView, btnConfirm,
          groupDateTime, imgBackground, imgLogo, layoutBody, layoutHeader, tvDate, tvDateTitle,
          tvDetail, tvTime, tvTimeTitle, tvTitle, viewDivider);
    }
    // Reached only by a break; id still holds the failed lookup's ID, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
