/*
 * Wraps one inflated layout and exposes each of its named child views as a typed final field, so
 * callers can fill them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Otherwise it passes all the views to the private
 * constructor. The object holds no state beyond these references and never changes them after
 * construction.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned
 * exactly once there, and each is non-null because bind refuses to build an instance when any
 * lookup returns null.
 */
public final class VhClassesUnEnrollHeaderBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. It is the same object as the public
   * rootView field, since bind passes one cast reference for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Each view field's declared class must match the class the layout gives that id. If the view
   * exists but is another class, bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final TextViewCustom btnAddToPlaylist;

  @NonNull
  public final TextViewCustom btnCancelClass;

  @NonNull
  public final LinearLayout btnEnroll;

  @NonNull
  public final LinearLayout countEnrolled;

  @NonNull
  public final ImageView iconDuration;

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
  public final LinearLayout layoutDateEnd;

  /**
   * This container is a RelativeLayout, unlike the LinearLayout containers around it, so the
   * layout must declare this id with a compatible class.
   */
  @NonNull
  public final RelativeLayout layoutDateStart;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutEnrolled;

  /**
   * Both tag containers here are FlexboxLayout from the Flexbox library, so that dependency must
   * stay on the classpath for this class to load.
   */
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
   * Unlike the other fields, this is the root itself rather than a child. bind fills it with the
   * same reference as rootView_, so changing the root's class means changing both types.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvBatch;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvCluster;

  @NonNull
  public final TextViewCustom tvDateEnd;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvDuration;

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
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvSchool;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvTag2;

  @NonNull
  public final TextViewCustom tvUnlimited;

  @NonNull
  public final TextViewCustom tvViews;

  @NonNull
  public final TextViewCustom tvWaitingList;

  /**
   * Holds the binding object that ViewImageStackBinding.bind built from the child view with this
   * id. The inner views of that child are reached through this object rather than through this
   * class.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  /**
   * Parameters follow field order, and bind is the only caller. Because many parameters share a
   * type, swapping two in the call would still compile but would wire the wrong views to the
   * fields.
   */
  private VhClassesUnEnrollHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull TextViewCustom btnAddToPlaylist, @NonNull TextViewCustom btnCancelClass,
      @NonNull LinearLayout btnEnroll, @NonNull LinearLayout countEnrolled,
      @NonNull ImageView iconDuration, @NonNull ImageView iconLock, @NonNull ImageView iconPerson,
      @NonNull ImageView iconUnlimited, @NonNull ImageView iconViews, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutDateEnd, @NonNull RelativeLayout layoutDateStart,
      @NonNull LinearLayout layoutDuration, @NonNull LinearLayout layoutEnrolled,
      @NonNull FlexboxLayout layoutItemTag, @NonNull FlexboxLayout layoutItemTag2,
      @NonNull LinearLayout layoutTag, @NonNull ConstraintLayout layoutTag2,
      @NonNull LinearLayout layoutUnlimited, @NonNull LinearLayout layoutViews,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvBatch,
      @NonNull TextViewCustom tvCategory, @NonNull TextViewCustom tvCluster,
      @NonNull TextViewCustom tvDateEnd, @NonNull TextViewCustom tvDateStart,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvEnroll,
      @NonNull TextViewCustom tvEnrollSchedule, @NonNull TextViewCustom tvEnrolled,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvLevel,
      @NonNull TextViewCustom tvMandatory, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvOpenEnrollment, @NonNull TextViewCustom tvProvider,
      @NonNull TextViewCustom tvSchool, @NonNull TextViewCustom tvTag,
      @NonNull TextViewCustom tvTag2, @NonNull TextViewCustom tvUnlimited,
      @NonNull TextViewCustom tvViews, @NonNull TextViewCustom tvWaitingList,
      @NonNull ViewImageStackBinding viewImageStack) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind
    // having found every view first.
    this.rootView_ = rootView_;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnCancelClass = btnCancelClass;
    this.btnEnroll = btnEnroll;
    this.countEnrolled = countEnrolled;
    this.iconDuration = iconDuration;
    this.iconLock = iconLock;
    this.iconPerson = iconPerson;
    this.iconUnlimited = iconUnlimited;
    this.iconViews = iconViews;
    this.imgCover = imgCover;
    this.layoutDateEnd = layoutDateEnd;
    this.layoutDateStart = layoutDateStart;
    this.layoutDuration = layoutDuration;
    this.layoutEnrolled = layoutEnrolled;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTag2 = layoutItemTag2;
    this.layoutTag = layoutTag;
    this.layoutTag2 = layoutTag2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutViews = layoutViews;
    this.rootView = rootView;
    this.tvBatch = tvBatch;
    this.tvCategory = tvCategory;
    this.tvCluster = tvCluster;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDuration = tvDuration;
    this.tvEnroll = tvEnroll;
    this.tvEnrollSchedule = tvEnrollSchedule;
    this.tvEnrolled = tvEnrolled;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.tvOpenEnrollment = tvOpenEnrollment;
    this.tvProvider = tvProvider;
    this.tvSchool = tvSchool;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvUnlimited = tvUnlimited;
    this.tvViews = tvViews;
    this.tvWaitingList = tvWaitingList;
    this.viewImageStack = viewImageStack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that was passed to bind or produced by inflate.
    return rootView_;
  }

  @NonNull
  public static VhClassesUnEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhClassesUnEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. Passing parent
    // still lets LayoutInflater build layout parameters suited to it. Attaching is done by hand
    // below so that root is the layout's own top view, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.vh_classes_un_enroll_header, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark; otherwise
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static VhClassesUnEnrollHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried, skipping the constructor. Success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // Lookups run in this fixed order, and the first null decides the report. For example, if
      // both tvName and tvTag are absent, the message names tvName because it is checked earlier.
      id = R.id.btnAddToPlaylist;
      // findChildViewById searches the views under the root for this id and returns null when none
      // carries it.
      TextViewCustom btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btnCancelClass;
      TextViewCustom btnCancelClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelClass == null) {
        break missingId;
      }

      id = R.id.btnEnroll;
      LinearLayout btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.countEnrolled;
      LinearLayout countEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (countEnrolled == null) {
        break missingId;
      }

      id = R.id.iconDuration;
      ImageView iconDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDuration == null) {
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

      id = R.id.layoutDateEnd;
      LinearLayout layoutDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateEnd == null) {
        break missingId;
      }

      id = R.id.layoutDateStart;
      RelativeLayout layoutDateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateStart == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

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

      // The root itself is cast only here, after the first group of lookups. A root that is not a
      // LinearLayout raises ClassCastException only if every earlier child was found; otherwise
      // the missing-view error comes first.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvBatch;
      TextViewCustom tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCluster;
      TextViewCustom tvCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvCluster == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextViewCustom tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tvProvider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextViewCustom tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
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

      id = R.id.tvWaitingList;
      TextViewCustom tvWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingList == null) {
        break missingId;
      }

      id = R.id.viewImageStack;
      // Looked up as a plain View because the field stores a binding rather than the view, so this
      // check accepts any view class with this id.
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ViewImageStackBinding.bind is always given
      // a view that exists.
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      // rootView1 is passed twice, filling both rootView_ and rootView with one object. The
      // remaining arguments must follow the constructor's parameter order exactly.
      return new VhClassesUnEnrollHeaderBinding(rootView1, btnAddToPlaylist, btnCancelClass,
          btnEnroll, countEnrolled, iconDuration, iconLock, iconPerson, iconUnlimited, iconViews,
          imgCover, layoutDateEnd, layoutDateStart, layoutDuration, layoutEnrolled, layoutItemTag,
          layoutItemTag2, layoutTag, layoutTag2, layoutUnlimited, layoutViews, rootView1, tvBatch,
          tvCategory, tvCluster, tvDateEnd, tvDateStart, tvDuration, tvEnroll, tvEnrollSchedule,
          tvEnrolled, tvId, tvLevel, tvMandatory, tvName, tvOpenEnrollment, tvProvider, tvSchool,
          tvTag, tvTag2, tvUnlimited, tvViews, tvWaitingList, binding_viewImageStack);
    }
    // Reached only through a break. getResourceName turns the numeric id left from the failed
    // lookup into a name of the form package:id/entry, so the message shows a readable view name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned. A layout that lacks a required child always ends
    // here, so callers that want to handle a mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
