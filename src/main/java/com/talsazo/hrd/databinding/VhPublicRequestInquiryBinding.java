/*
 * Wraps one layout whose root is a CardView and keeps a typed reference to each of its views.
 * inflate inflates the resource, optionally adds the root to a parent, and passes the root to
 * bind. bind resolves each child id in a fixed order and throws at the first id that is absent,
 * naming it. The root is stored twice, as the private rootView and as the public layoutCard.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhPublicRequestInquiryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same CardView as layoutCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final TextViewCustom btnApprove;

  @NonNull
  public final TextViewCustom btnReject;

  @NonNull
  public final ImageView imgForm;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutApprove;

  /**
   * This is the root itself: bind fills it by casting, not by looking up an id.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final View lineType;

  @NonNull
  public final TextViewCustom tvAlready;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvContentName;

  @NonNull
  public final TextViewCustom tvExpireDate;

  @NonNull
  public final TextViewCustom tvExpireDateTitle;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvRequestDate;

  @NonNull
  public final TextViewCustom tvRequestDateTitle;

  @NonNull
  public final TextViewCustom tvUserId;

  @NonNull
  public final ConstraintLayout viewContentId;

  @NonNull
  public final LinearLayout viewExpire;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private VhPublicRequestInquiryBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull TextViewCustom btnApprove,
      @NonNull TextViewCustom btnReject, @NonNull ImageView imgForm,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutApprove,
      @NonNull CardView layoutCard, @NonNull LinearLayout layoutForm, @NonNull View lineType,
      @NonNull TextViewCustom tvAlready, @NonNull TextViewCustom tvContentId,
      @NonNull TextViewCustom tvContentName, @NonNull TextViewCustom tvExpireDate,
      @NonNull TextViewCustom tvExpireDateTitle, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvRequestDate, @NonNull TextViewCustom tvRequestDateTitle,
      @NonNull TextViewCustom tvUserId, @NonNull ConstraintLayout viewContentId,
      @NonNull LinearLayout viewExpire) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.imgForm = imgForm;
    this.imgProfile = imgProfile;
    this.layoutApprove = layoutApprove;
    this.layoutCard = layoutCard;
    this.layoutForm = layoutForm;
    this.lineType = lineType;
    this.tvAlready = tvAlready;
    this.tvContentId = tvContentId;
    this.tvContentName = tvContentName;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateTitle = tvExpireDateTitle;
    this.tvName = tvName;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestDateTitle = tvRequestDateTitle;
    this.tvUserId = tvUserId;
    this.viewContentId = viewContentId;
    this.viewExpire = viewExpire;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout parameters but without attaching, so that the returned
   * view is the layout's root. An attachToParent of true needs a non-null parent.
   */
  @NonNull
  public static VhPublicRequestInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_public_request_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: a CardView whose descendants carry every listed id. It either
   * returns a binding with all fields set or throws.
   */
  @NonNull
  public static VhPublicRequestInquiryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bgContentId;
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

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

      // Resource ids written with underscores map to camelCase fields. If this view is missing,
      // the message reports the resource entry img_form, not imgForm.
      id = R.id.img_form;
      ImageView imgForm = ViewBindings.findChildViewById(rootView, id);
      if (imgForm == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_approve;
      LinearLayout layoutApprove = ViewBindings.findChildViewById(rootView, id);
      if (layoutApprove == null) {
        break missingId;
      }

      // The root is cast to CardView between lookups. A non-CardView root fails with
      // ClassCastException only when every earlier lookup succeeded.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.lineType;
      // Declared as View, so a view of any type with this id satisfies it.
      View lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.tvAlready;
      TextViewCustom tvAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tvContentId;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextViewCustom tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextViewCustom tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvExpireDateTitle;
      TextViewCustom tvExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      TextViewCustom tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvRequestDateTitle;
      TextViewCustom tvRequestDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDateTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextViewCustom tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_content_id;
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      id = R.id.view_expire;
      LinearLayout viewExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewExpire == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field, so getRoot() and layoutCard return
      // the same object.
      return new VhPublicRequestInquiryBinding((CardView) rootView, bgContentId, btnApprove,
          btnReject, imgForm, imgProfile, layoutApprove, layoutCard, layoutForm, lineType, tvAlready,
          tvContentId, tvContentName, tvExpireDate, tvExpireDateTitle, tvName, tvRequestDate,
          tvRequestDateTitle, tvUserId, viewContentId, viewExpire);
    }
    // id holds whichever lookup broke out of the block. For example, if layout_approve is absent,
    // every lookup after it is skipped, and the message ends with id/layout_approve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
