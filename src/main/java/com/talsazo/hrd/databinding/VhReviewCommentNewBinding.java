/*
 * Wraps vh_review_comment_new: five star icons, a profile image, name, date and comment texts and
 * a LinearLayout item container, all under a LinearLayout root. Each star is its own ImageView
 * field, so showing a rating means updating them one by one. inflate creates the tree, and bind
 * checks ten IDs in order. A binding is returned only when all ten resolve.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhReviewCommentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The stars are five separate fields rather than an array, and each has its own ID and its own
   * lookup in bind.
   */
  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  @NonNull
  public final ImageView iconStar4;

  @NonNull
  public final ImageView iconStar5;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * Found by ID among the root's descendants, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextViewCustom tvComment;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvName;

  private VhReviewCommentNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconStar1,
      @NonNull ImageView iconStar2, @NonNull ImageView iconStar3, @NonNull ImageView iconStar4,
      @NonNull ImageView iconStar5, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout layoutItem, @NonNull TextViewCustom tvComment,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.iconStar4 = iconStar4;
    this.iconStar5 = iconStar5;
    this.imgProfile = imgProfile;
    this.layoutItem = layoutItem;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhReviewCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReviewCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_review_comment_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhReviewCommentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The stars are resolved first, from 1 to 5, so a layout missing several stars reports the
      // lowest-numbered one. For example, if stars 2 and 4 are missing, the message names
      // icon_star_2.
      id = R.id.icon_star_1;
      ImageView iconStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.icon_star_2;
      ImageView iconStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.icon_star_3;
      ImageView iconStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.icon_star_4;
      ImageView iconStar4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar4 == null) {
        break missingId;
      }

      id = R.id.icon_star_5;
      ImageView iconStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar5 == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Located only after all five stars and the profile image resolved; an earlier failure skips
      // this lookup.
      id = R.id.layout_item;
      LinearLayout layoutItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextViewCustom tvComment = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new VhReviewCommentNewBinding((LinearLayout) rootView, iconStar1, iconStar2, iconStar3,
          iconStar4, iconStar5, imgProfile, layoutItem, tvComment, tvDate, tvName);
    }
    // id still holds the ID whose lookup failed, so the message names that view, for example
    // "<package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
