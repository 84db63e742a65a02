/*
 * Holds ten public view references for the vh_rank_item layout, which has a LinearLayout root. The
 * views are an avatar, two images, a body ConstraintLayout, two LinearLayouts and four text views.
 * bind finds nine of them by ID among the root's descendants and takes the tenth, layoutParent,
 * straight from the root. Any absent ID aborts binding with a NullPointerException that names it.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgHeaderRank;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final ConstraintLayout layoutBodyRank;

  /**
   * Refers to the same object that getRoot returns; bind fills it from the root instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutRankPoint;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPointUnit;

  @NonNull
  public final TextViewCustom tvPosition;

  private VhRankItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgHeaderRank, @NonNull ImageView imgMedal,
      @NonNull ConstraintLayout layoutBodyRank, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout layoutRankPoint, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPoint, @NonNull TextViewCustom tvPointUnit,
      @NonNull TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgHeaderRank = imgHeaderRank;
    this.imgMedal = imgMedal;
    this.layoutBodyRank = layoutBodyRank;
    this.layoutParent = layoutParent;
    this.layoutRankPoint = layoutRankPoint;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointUnit = tvPointUnit;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_rank_item, parent, false);
    // parent.addView is called directly, so attachToParent being true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_header_rank;
      ImageView imgHeaderRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRank == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.layout_body_rank;
      ConstraintLayout layoutBodyRank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyRank == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is reused here by a cast.
      // This step has no null check and does not change id.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // Lookups resume after the root reuse; id is reassigned here, so an error from this point
      // names layout_rank_point or a later ID.
      id = R.id.layout_rank_point;
      LinearLayout layoutRankPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRankPoint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextViewCustom tvPoint = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextViewCustom tvPointUnit = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewCustom tvPosition = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root reaches the binding twice: once as the private rootView and once through the
      // public layoutParent field.
      return new VhRankItemBinding((LinearLayout) rootView, imgAvatar, imgHeaderRank, imgMedal,
          layoutBodyRank, layoutParent, layoutRankPoint, tvName, tvPoint, tvPointUnit, tvPosition);
    }
    // Reached only through a break, when id holds the last ID assigned. For example, if tv_point
    // is absent the message ends in "id/tv_point".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
