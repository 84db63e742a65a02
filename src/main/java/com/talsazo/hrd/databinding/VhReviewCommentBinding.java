/*
 * Wraps vh_review_comment: a profile image, user-name and message texts, a RatingBar, a pen icon
 * and a RelativeLayout, all under a LinearLayout root. inflate builds the tree and delegates to
 * bind. bind checks six IDs in order and returns a binding only if every one resolves; otherwise
 * it throws with the missing ID's name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhReviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPen;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Looked up separately from iconPen, so the layout must define both IDs for binding to succeed.
   */
  @NonNull
  public final RelativeLayout layoutIconPen;

  /**
   * This is the platform RatingBar, exposed directly so callers use its standard rating methods.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextViewCustom txMessage;

  @NonNull
  public final TextViewCustom txUserName;

  private VhReviewCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconPen,
      @NonNull CircleImageView imgProfile, @NonNull RelativeLayout layoutIconPen,
      @NonNull RatingBar ratingBar, @NonNull TextViewCustom txMessage,
      @NonNull TextViewCustom txUserName) {
    this.rootView = rootView;
    this.iconPen = iconPen;
    this.imgProfile = imgProfile;
    this.layoutIconPen = layoutIconPen;
    this.ratingBar = ratingBar;
    this.txMessage = txMessage;
    this.txUserName = txUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhReviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_review_comment, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhReviewCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_pen;
      ImageView iconPen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPen == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_icon_pen;
      RelativeLayout layoutIconPen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIconPen == null) {
        break missingId;
      }

      // This resource ID is camelCase, unlike the snake_case IDs around it, and the lookup must
      // match it exactly.
      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tx_message;
      TextViewCustom txMessage = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (txMessage == null) {
        break missingId;
      }

      id = R.id.tx_user_name;
      TextViewCustom txUserName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (txUserName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new VhReviewCommentBinding((LinearLayout) rootView, iconPen, imgProfile, layoutIconPen,
          ratingBar, txMessage, txUserName);
    }
    // The resource name comes from the same ID that failed, so the message points at the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
