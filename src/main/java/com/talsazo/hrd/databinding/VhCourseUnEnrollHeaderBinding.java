/*
 * Binds the vh_course_un_enroll_header layout to typed final fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order, wraps the two nested views layoutCompetency and viewImageStack with their own binding
 * classes, and hands everything to the private constructor. Either every field is filled or bind
 * throws, so a returned binding never holds nulls. getRoot gives back the LinearLayout root for
 * adding to a container.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds one final reference per required view of the layout; instances come only from bind,
 * because the constructor is private.
 */
public final class VhCourseUnEnrollHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree as returned by getRoot; bind passes the same cast LinearLayout as the
   * public rootView field, so both names refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextViewCustom btnAddToPlaylist;

  @NonNull
  public final TextViewCustom btnCancelClass;

  @NonNull
  public final LinearLayout btnEnroll;

  @NonNull
  public final LinearLayout countEnrolled;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconPerson;

  @NonNull
  public final ImageView iconUnlimited;

  @NonNull
  public final ImageView iconViews;

  @NonNull
  public final ImageView imgCover;

  /**
   * Binding for the nested layoutCompetency view, built by ItemCompetencyBinding.bind on that
   * view, so its inner children are reached through this object rather than through fields here.
   */
  @NonNull
  public final ItemCompetencyBinding layoutCompetency;

  @NonNull
  public final LinearLayout layoutEnrolled;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final FlexboxLayout layoutItemTag2;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final ConstraintLayout layoutTag2;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final LinearLayout layoutViews;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Same object as rootView_; bind fills it by casting the root it was given, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvEnroll;

  @NonNull
  public final TextViewCustom tvEnrollSchedule;

  @NonNull
  public final TextViewCustom tvEnrolled;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvLevel;

  @NonNull
  public final TextViewCustom tvMandatory;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvOpenEnrollment;

  @NonNull
  public final TextViewCustom tvPrice;

  @NonNull
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvReview;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvTag2;

  @NonNull
  public final TextViewCustom tvUnlimited;

  @NonNull
  public final TextViewCustom tvViews;

  @NonNull
  public final TextViewCustom tvWaitingCount;

  @NonNull
  public final TextViewCustom tvWaitingList;

  /**
   * Binding for the nested viewImageStack view, created by ViewImageStackBinding.bind in the same
   * way as layoutCompetency.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  /**
   * Only bind calls this, passing arguments in parameter order; many neighbouring parameters share
   * the TextViewCustom type, so reordering one side alone would swap views between fields without
   * a compile error.
   */
  private VhCourseUnEnrollHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom btnAddToPlaylist, @NonNull TextViewCustom btnCancelClass,
      @NonNull LinearLayout btnEnroll, @NonNull LinearLayout countEnrolled,
      @NonNull ImageView iconLock, @NonNull ImageView iconPerson, @NonNull ImageView iconUnlimited,
      @NonNull ImageView iconViews, @NonNull ImageView imgCover,
      @NonNull ItemCompetencyBinding layoutCompetency, @NonNull LinearLayout layoutEnrolled,
      @NonNull FlexboxLayout layoutItemTag, @NonNull FlexboxLayout layoutItemTag2,
      @NonNull LinearLayout layoutReview, @NonNull LinearLayout layoutTag,
      @NonNull ConstraintLayout layoutTag2, @NonNull LinearLayout layoutUnlimited,
      @NonNull LinearLayout layoutViews, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvEnroll, @NonNull TextViewCustom tvEnrollSchedule,
      @NonNull TextViewCustom tvEnrolled, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvLevel, @NonNull TextViewCustom tvMandatory,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvOpenEnrollment,
      @NonNull TextViewCustom tvPrice, @NonNull TextViewCustom tvProvider,
      @NonNull TextViewCustom tvReview, @NonNull TextViewCustom tvTag,
      @NonNull TextViewCustom tvTag2, @NonNull TextViewCustom tvUnlimited,
      @NonNull TextViewCustom tvViews, @NonNull TextViewCustom tvWaitingCount,
      @NonNull TextViewCustom tvWaitingList, @NonNull ViewImageStackBinding viewImageStack) {
    this.rootView_ = rootView_;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnCancelClass = btnCancelClass;
    this.btnEnroll = btnEnroll;
    this.countEnrolled = countEnrolled;
    this.iconLock = iconLock;
    this.iconPerson = iconPerson;
    this.iconUnlimited = iconUnlimited;
    this.iconViews = iconViews;
    this.imgCover = imgCover;
    this.layoutCompetency = layoutCompetency;
    this.layoutEnrolled = layoutEnrolled;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTag2 = layoutItemTag2;
    this.layoutReview = layoutReview;
    this.layoutTag = layoutTag;
    this.layoutTag2 = layoutTag2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutViews = layoutViews;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvEnroll = tvEnroll;
    this.tvEnrollSchedule = tvEnrollSchedule;
    this.tvEnrolled = tvEnrolled;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.tvOpenEnrollment = tvOpenEnrollment;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvReview = tvReview;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvUnlimited = tvUnlimited;
    this.tvViews = tvViews;
    this.tvWaitingCount = tvWaitingCount;
    this.tvWaitingList = tvWaitingList;
    this.viewImageStack = viewImageStack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, which bind obtained by casting the view it was
    // given.
    return rootView_;
  }

  @NonNull
  public static VhCourseUnEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root comes
    // back detached and its layout_ attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCourseUnEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root gets layout params suited to it, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.vh_course_un_enroll_header, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // that ask to attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required view in the order below and stops at the first one not found. The only
   * way out of the labelled block without returning is a break, so reaching the throw always means
   * a view was missing.
   */
  @NonNull
  public static VhCourseUnEnrollHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if btn_enroll is absent, the first two lookups succeed, id is R.id.btn_enroll
      // at the break, and the message names that resource.
      id = R.id.btnAddToPlaylist;
      // findChildViewById searches the views under rootView and returns null when none matches.
      // The result type is inferred from the variable, so a view of another class at this id fails
      // with ClassCastException instead of the missing-view error.
      TextViewCustom btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_cancel_class;
      TextViewCustom btnCancelClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelClass == null) {
        break missingId;
      }

      id = R.id.btn_enroll;
      LinearLayout btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.count_enrolled;
      LinearLayout countEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (countEnrolled == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_person;
      ImageView iconPerson = ViewBindings.findChildViewById(rootView, id);
      if (iconPerson == null) {
        break missingId;
      }

      id = R.id.iconUnlimited;
      ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlimited == null) {
        break missingId;
      }

      id = R.id.iconViews;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layoutCompetency;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View layoutCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetency == null) {
        break missingId;
      }
      // The child's own views are resolved by ItemCompetencyBinding.bind; this call comes after
      // the null check, so that bind never receives null.
      ItemCompetencyBinding binding_layoutCompetency = ItemCompetencyBinding.bind(layoutCompetency);

      id = R.id.layoutEnrolled;
      LinearLayout layoutEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnrolled == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutItemTag2;
      FlexboxLayout layoutItemTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag2 == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutTag2;
      ConstraintLayout layoutTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag2 == null) {
        break missingId;
      }

      id = R.id.layoutUnlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.id.layoutViews;
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEnroll;
      TextViewCustom tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tvEnrollSchedule;
      TextViewCustom tvEnrollSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollSchedule == null) {
        break missingId;
      }

      id = R.id.tvEnrolled;
      TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextViewCustom tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenEnrollment;
      TextViewCustom tvOpenEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenEnrollment == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextViewCustom tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextViewCustom tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextViewCustom tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextViewCustom tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextViewCustom tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tvWaitingCount;
      TextViewCustom tvWaitingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingCount == null) {
        break missingId;
      }

      id = R.id.tvWaitingList;
      TextViewCustom tvWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingList == null) {
        break missingId;
      }

      id = R.id.viewImageStack;
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      // Like layoutCompetency, the nested binding is built only after its view was found.
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      // The first argument and rootView_ are the same cast object, filling both the private root
      // field and the public rootView field.
      return new VhCourseUnEnrollHeaderBinding((LinearLayout) rootView, btnAddToPlaylist,
          btnCancelClass, btnEnroll, countEnrolled, iconLock, iconPerson, iconUnlimited, iconViews,
          imgCover, binding_layoutCompetency, layoutEnrolled, layoutItemTag, layoutItemTag2,
          layoutReview, layoutTag, layoutTag2, layoutUnlimited, layoutViews, ratingBar, rootView_,
          tvCategory, tvEnroll, tvEnrollSchedule, tvEnrolled, tvId, tvLevel, tvMandatory, tvName,
          tvOpenEnrollment, tvPrice, tvProvider, tvReview, tvTag, tvTag2, tvUnlimited, tvViews,
          tvWaitingCount, tvWaitingList, binding_viewImageStack);
    }
    // getResourceName turns the id saved at the failing step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
