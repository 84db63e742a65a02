/*
 * Binds the views of the course-enroll header layout to typed fields so callers avoid repeated
 * view lookups. The inflate methods inflate R.layout.vh_course_enroll_header and pass the result
 * to bind. bind looks up every required child by its resource ID, wraps the nested image-stack
 * view in its own binding, and builds the immutable holder. The first absent view ends the
 * lookups, and a NullPointerException reports that view's resource name. Fields are set once in
 * the private constructor, so a binding always reflects the view tree it was created from.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Each public field is final and non-null after construction; a binding is tied to one inflated
 * view tree and is not rebound, so a new tree needs a new call to bind or inflate.
 */
public final class VhCourseEnrollHeaderBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the trailing underscore keeps it apart from the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout btnAddToPlaylist;

  @NonNull
  public final TextViewCustom btnCancelContent;

  @NonNull
  public final LinearLayout btnStartLearning;

  @NonNull
  public final ImageView icAddToPlaylist;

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

  @NonNull
  public final LinearLayout layoutAmountEnroll;

  @NonNull
  public final LinearLayout layoutHeaderBtn;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final FlexboxLayout layoutItemTag2;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final ConstraintLayout layoutTag2;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final LinearLayout layoutViews;

  /**
   * Holds the same LinearLayout object as rootView_, because bind passes the cast root for both;
   * it is not a separate child looked up by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvAddToPlaylist;

  @NonNull
  public final TextViewCustom tvCancelContent;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvEnroll;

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
  public final TextViewCustom tvPrice;

  @NonNull
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvStartDate;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvTag2;

  @NonNull
  public final TextViewCustom tvUnlimited;

  @NonNull
  public final TextViewCustom tvViews;

  /**
   * A nested binding rather than a raw view, so the image-stack children are reached through
   * viewImageStack's own fields.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * is non-null; arguments follow the field order exactly, so adding a view means changing the
   * parameters, the assignments and the call in bind together.
   */
  private VhCourseEnrollHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout btnAddToPlaylist, @NonNull TextViewCustom btnCancelContent,
      @NonNull LinearLayout btnStartLearning, @NonNull ImageView icAddToPlaylist,
      @NonNull ImageView iconLock, @NonNull ImageView iconPerson, @NonNull ImageView iconUnlimited,
      @NonNull ImageView iconViews, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutAmountEnroll, @NonNull LinearLayout layoutHeaderBtn,
      @NonNull FlexboxLayout layoutItemTag, @NonNull FlexboxLayout layoutItemTag2,
      @NonNull LinearLayout layoutTag, @NonNull ConstraintLayout layoutTag2,
      @NonNull LinearLayout layoutUnlimited, @NonNull LinearLayout layoutViews,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvAddToPlaylist,
      @NonNull TextViewCustom tvCancelContent, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvEnroll, @NonNull TextViewCustom tvEnrolled,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvLevel,
      @NonNull TextViewCustom tvMandatory, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPrice, @NonNull TextViewCustom tvProvider,
      @NonNull TextViewCustom tvStartDate, @NonNull TextViewCustom tvTag,
      @NonNull TextViewCustom tvTag2, @NonNull TextViewCustom tvUnlimited,
      @NonNull TextViewCustom tvViews, @NonNull ViewImageStackBinding viewImageStack) {
    this.rootView_ = rootView_;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnCancelContent = btnCancelContent;
    this.btnStartLearning = btnStartLearning;
    this.icAddToPlaylist = icAddToPlaylist;
    this.iconLock = iconLock;
    this.iconPerson = iconPerson;
    this.iconUnlimited = iconUnlimited;
    this.iconViews = iconViews;
    this.imgCover = imgCover;
    this.layoutAmountEnroll = layoutAmountEnroll;
    this.layoutHeaderBtn = layoutHeaderBtn;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTag2 = layoutItemTag2;
    this.layoutTag = layoutTag;
    this.layoutTag2 = layoutTag2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutViews = layoutViews;
    this.rootView = rootView;
    this.tvAddToPlaylist = tvAddToPlaylist;
    this.tvCancelContent = tvCancelContent;
    this.tvCategory = tvCategory;
    this.tvEnroll = tvEnroll;
    this.tvEnrolled = tvEnrolled;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvStartDate = tvStartDate;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvUnlimited = tvUnlimited;
    this.tvViews = tvViews;
    this.viewImageStack = viewImageStack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, which callers such as a ViewHolder pass where
    // the item's root view is needed.
    return rootView_;
  }

  /**
   * Inflates without a parent, so layout params from the XML root are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static VhCourseEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCourseEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.vh_course_enroll_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned holder wraps the same root that is now in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout containing all the listed IDs;
   * it throws NullPointerException for the first missing child and ClassCastException if the root
   * is another type.
   */
  @NonNull
  public static VhCourseEnrollHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call; only a fully successful pass reaches the return.
    missingId: {
      // id is updated before every lookup, so when a break happens it still holds the ID that
      // failed. For example, if iconLock is absent, the break leaves id equal to R.id.iconLock and
      // no later views are searched.
      id = R.id.btnAddToPlaylist;
      // findChildViewById searches the children of rootView and returns null when no view has this
      // ID; the local type must match the XML view's class, or the implicit cast fails at runtime.
      LinearLayout btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btnCancelContent;
      TextViewCustom btnCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelContent == null) {
        break missingId;
      }

      id = R.id.btnStartLearning;
      LinearLayout btnStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLearning == null) {
        break missingId;
      }

      id = R.id.icAddToPlaylist;
      ImageView icAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.iconLock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.iconPerson;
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

      id = R.id.layoutAmountEnroll;
      LinearLayout layoutAmountEnroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountEnroll == null) {
        break missingId;
      }

      // The XML ID is layout_header_btn while the field is layoutHeaderBtn; the field name is the
      // camel-case form of the ID, so renaming the ID in XML changes both this constant and the
      // field.
      id = R.id.layout_header_btn;
      LinearLayout layoutHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBtn == null) {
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

      // The root is taken by cast, not by lookup, because it is the view passed in; this cast is
      // what feeds the public rootView field.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAddToPlaylist;
      TextViewCustom tvAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.tvCancelContent;
      TextViewCustom tvCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelContent == null) {
        break missingId;
      }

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

      id = R.id.tvStartDate;
      TextViewCustom tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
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

      // Looked up as a plain View because it is an included layout whose contents are bound
      // separately below.
      id = R.id.viewImageStack;
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      // Delegates to ViewImageStackBinding.bind, so any checks on the included layout's own
      // children happen there, after all of this layout's lookups have succeeded.
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      // rootView is cast again here for rootView_, while root supplies the public rootView field;
      // both arguments refer to the same object.
      return new VhCourseEnrollHeaderBinding((LinearLayout) rootView, btnAddToPlaylist,
          btnCancelContent, btnStartLearning, icAddToPlaylist, iconLock, iconPerson, iconUnlimited,
          iconViews, imgCover, layoutAmountEnroll, layoutHeaderBtn, layoutItemTag, layoutItemTag2,
          layoutTag, layoutTag2, layoutUnlimited, layoutViews, root, tvAddToPlaylist,
          tvCancelContent, tvCategory, tvEnroll, tvEnrolled, tvId, tvLevel, tvMandatory, tvName,
          tvPrice, tvProvider, tvStartDate, tvTag, tvTag2, tvUnlimited, tvViews,
          binding_viewImageStack);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the readable form
    // package:id/name, for example ending in id/iconLock, which is more useful in a crash log than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // bound holder and need no null checks on the result or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
