/*
 * Wraps one inflated tree of R.layout.vh_home5_all_feed in 38 public final view fields plus the
 * private root. Callers reach the views without their own lookups. inflate builds the tree and
 * hands it to bind. bind resolves 37 of the views by ID beneath the root, one after another, and
 * takes the remaining one, mainLayout, by casting the root itself. The first lookup that returns
 * null stops the sequence and turns into an exception naming that ID. Only when every lookup
 * succeeds does bind call the private constructor, so a returned binding has no null fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhHome5AllFeedBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both come from the one rootView passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnMore;

  /**
   * frameLayout2 and frameLayout3 are typed ShapeableImageView. Whatever view carries these IDs in
   * the layout must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView frameLayout2;

  @NonNull
  public final ShapeableImageView frameLayout3;

  @NonNull
  public final ImageView imgClass;

  @NonNull
  public final ImageView imgContentType;

  @NonNull
  public final ShapeableImageView imgPicture;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ConstraintLayout instructorLayout;

  @NonNull
  public final ShapeableImageView ivContentProvider;

  @NonNull
  public final ShapeableImageView ivInstructor;

  /**
   * Filled from R.id.layout_class, not an ID spelled like the field, so renaming the ID in the
   * layout must be matched in bind.
   */
  @NonNull
  public final ConstraintLayout layoutClass;

  @NonNull
  public final ConstraintLayout layoutContentProvider;

  /**
   * layoutContentType, layoutDate and layoutPrice are LinearLayoutCompat, while the other layout
   * fields are ConstraintLayout. Changing a container's tag in the layout therefore means changing
   * the field and parameter types here too.
   */
  @NonNull
  public final LinearLayoutCompat layoutContentType;

  @NonNull
  public final LinearLayoutCompat layoutDate;

  /**
   * Filled from R.id.layout_point, the other field whose ID differs from its field name.
   */
  @NonNull
  public final ConstraintLayout layoutPoint;

  @NonNull
  public final LinearLayoutCompat layoutPrice;

  @NonNull
  public final ConstraintLayout layoutShadow;

  @NonNull
  public final ConstraintLayout layoutStatus;

  /**
   * Not looked up: bind casts the root into this field, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  /**
   * Each TextViewCustom field requires the view under its ID to be a TextViewCustom or subclass;
   * any other TextView type fails the assignment in bind.
   */
  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvCount;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDiscountPrice;

  @NonNull
  public final TextViewCustom tvDot;

  @NonNull
  public final TextViewCustom tvDot2;

  @NonNull
  public final TextViewCustom tvDot3;

  @NonNull
  public final TextViewCustom tvFollower;

  @NonNull
  public final TextViewCustom tvFollowing;

  @NonNull
  public final TextViewCustom tvMonth;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPrice;

  @NonNull
  public final TextViewCustom tvRatingReview;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvThird;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Arguments are matched by position only, so the order here must match the call in bind.
   * Swapping two same-typed parameters, such as tvDot and tvDot2, still compiles but leaves each
   * field pointing at the other view.
   */
  private VhHome5AllFeedBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnMore,
      @NonNull ShapeableImageView frameLayout2, @NonNull ShapeableImageView frameLayout3,
      @NonNull ImageView imgClass, @NonNull ImageView imgContentType,
      @NonNull ShapeableImageView imgPicture, @NonNull ImageView imgPoint,
      @NonNull ConstraintLayout instructorLayout, @NonNull ShapeableImageView ivContentProvider,
      @NonNull ShapeableImageView ivInstructor, @NonNull ConstraintLayout layoutClass,
      @NonNull ConstraintLayout layoutContentProvider,
      @NonNull LinearLayoutCompat layoutContentType, @NonNull LinearLayoutCompat layoutDate,
      @NonNull ConstraintLayout layoutPoint, @NonNull LinearLayoutCompat layoutPrice,
      @NonNull ConstraintLayout layoutShadow, @NonNull ConstraintLayout layoutStatus,
      @NonNull LinearLayoutCompat mainLayout, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvContentProvider, @NonNull TextViewCustom tvContentType,
      @NonNull TextViewCustom tvCount, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDiscountPrice, @NonNull TextViewCustom tvDot,
      @NonNull TextViewCustom tvDot2, @NonNull TextViewCustom tvDot3,
      @NonNull TextViewCustom tvFollower, @NonNull TextViewCustom tvFollowing,
      @NonNull TextViewCustom tvMonth, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPoint, @NonNull TextViewCustom tvPrice,
      @NonNull TextViewCustom tvRatingReview, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvThird, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imgClass = imgClass;
    this.imgContentType = imgContentType;
    this.imgPicture = imgPicture;
    this.imgPoint = imgPoint;
    this.instructorLayout = instructorLayout;
    this.ivContentProvider = ivContentProvider;
    this.ivInstructor = ivInstructor;
    this.layoutClass = layoutClass;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutContentType = layoutContentType;
    this.layoutDate = layoutDate;
    this.layoutPoint = layoutPoint;
    this.layoutPrice = layoutPrice;
    this.layoutShadow = layoutShadow;
    this.layoutStatus = layoutStatus;
    this.mainLayout = mainLayout;
    this.tvCategory = tvCategory;
    this.tvContentProvider = tvContentProvider;
    this.tvContentType = tvContentType;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDot = tvDot;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvRatingReview = tvRatingReview;
    this.tvStatus = tvStatus;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayoutCompat root, the same reference as mainLayout.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5AllFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5AllFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams; attaching is done by addView below. The
    // root, not the parent, is what bind receives, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_home5_all_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5AllFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before searching, so a break leaves id on the ID that failed.
    // Lookups follow field order, so for example a missing tvPrice is reported even if tvTitle,
    // checked later, is also missing.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      ShapeableImageView frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      ShapeableImageView frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.imgClass;
      ImageView imgClass = ViewBindings.findChildViewById(rootView, id);
      if (imgClass == null) {
        break missingId;
      }

      id = R.id.imgContentType;
      ImageView imgContentType = ViewBindings.findChildViewById(rootView, id);
      if (imgContentType == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ShapeableImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.imgPoint;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.instructorLayout;
      ConstraintLayout instructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorLayout == null) {
        break missingId;
      }

      id = R.id.ivContentProvider;
      ShapeableImageView ivContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivContentProvider == null) {
        break missingId;
      }

      id = R.id.ivInstructor;
      ShapeableImageView ivInstructor = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructor == null) {
        break missingId;
      }

      // Searches for layout_class; if absent, the message names layout_class, not layoutClass.
      id = R.id.layout_class;
      ConstraintLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.layoutContentProvider;
      ConstraintLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layoutContentType;
      LinearLayoutCompat layoutContentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentType == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayoutCompat layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // Searches for layout_point, so the message for a missing view names layout_point.
      id = R.id.layout_point;
      ConstraintLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayoutCompat layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      ConstraintLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a LinearLayoutCompat, a
      // ClassCastException is thrown here after the first 18 lookups succeed. That hides any
      // missing ID among the 19 that follow.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      // The 19 TextViewCustom lookups that follow work the same way; each sets id first and breaks
      // on null.
      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextViewCustom tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextViewCustom tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvDot2;
      TextViewCustom tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tvDot3;
      TextViewCustom tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextViewCustom tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextViewCustom tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextViewCustom tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextViewCustom tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRatingReview;
      TextViewCustom tvRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingReview == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextViewCustom tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Last check; passing it means all 37 lookups returned non-null and the constructor below
      // can run.
      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast repeats the mainLayout cast above, so both the root field and mainLayout hold the
      // same view.
      return new VhHome5AllFeedBinding((LinearLayoutCompat) rootView, btnMore, frameLayout2,
          frameLayout3, imgClass, imgContentType, imgPicture, imgPoint, instructorLayout,
          ivContentProvider, ivInstructor, layoutClass, layoutContentProvider, layoutContentType,
          layoutDate, layoutPoint, layoutPrice, layoutShadow, layoutStatus, mainLayout, tvCategory,
          tvContentProvider, tvContentType, tvCount, tvDate, tvDiscountPrice, tvDot, tvDot2, tvDot3,
          tvFollower, tvFollowing, tvMonth, tvName, tvPoint, tvPrice, tvRatingReview, tvStatus,
          tvThird, tvTitle);
    }
    // Reached only through a break. id is still the failed ID, and getResourceName gives it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
