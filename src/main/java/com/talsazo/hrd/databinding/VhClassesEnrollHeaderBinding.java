/*
 * Holds typed references to the header layout's root and its listed child views, so callers use
 * fields instead of repeated id lookups. A caller either has inflate build the tree from
 * R.layout.vh_classes_enroll_header, or hands an existing tree to bind; inflate always finishes by
 * calling bind. bind looks up each required id in a fixed order below the root, stops at the first
 * one it cannot find and throws with that id's resource name. As a result, a returned instance
 * never has a null field. The view_image_stack child is wrapped in its own ViewImageStackBinding
 * rather than kept as a plain View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class VhClassesEnrollHeaderBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out only through getRoot; bind stores the same
   * LinearLayout object here as in the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout btnAddToPlaylist;

  @NonNull
  public final TextViewCustom btnCancelClass;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final LinearLayout btnCheckIn;

  @NonNull
  public final ImageView icAddToPlaylist;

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

  @NonNull
  public final RelativeLayout layoutDateStart;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final RelativeLayout layoutEnrollLimited;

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
   * Same object as rootView_, since bind passes the root cast to LinearLayout for both constructor
   * arguments; it is exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvAddToPlaylist;

  @NonNull
  public final TextViewCustom tvBatch;

  @NonNull
  public final TextViewCustom tvCancelContent;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvCheckIn;

  @NonNull
  public final TextViewCustom tvCluster;

  @NonNull
  public final TextViewCustom tvDateEnd;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvDuration;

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

  /**
   * A nested binding rather than a View, so the children of the view_image_stack subtree are
   * reached through this object's own fields.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference exactly as
   * given with no checks of its own, relying on bind having already rejected any missing view.
   */
  private VhClassesEnrollHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout btnAddToPlaylist, @NonNull TextViewCustom btnCancelClass,
      @NonNull ImageView btnChat, @NonNull LinearLayout btnCheckIn,
      @NonNull ImageView icAddToPlaylist, @NonNull ImageView iconDuration,
      @NonNull ImageView iconLock, @NonNull ImageView iconPerson, @NonNull ImageView iconUnlimited,
      @NonNull ImageView iconViews, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutDateEnd, @NonNull RelativeLayout layoutDateStart,
      @NonNull LinearLayout layoutDuration, @NonNull RelativeLayout layoutEnrollLimited,
      @NonNull LinearLayout layoutHeaderBtn, @NonNull FlexboxLayout layoutItemTag,
      @NonNull FlexboxLayout layoutItemTag2, @NonNull LinearLayout layoutTag,
      @NonNull ConstraintLayout layoutTag2, @NonNull LinearLayout layoutUnlimited,
      @NonNull LinearLayout layoutViews, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvAddToPlaylist, @NonNull TextViewCustom tvBatch,
      @NonNull TextViewCustom tvCancelContent, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvCheckIn, @NonNull TextViewCustom tvCluster,
      @NonNull TextViewCustom tvDateEnd, @NonNull TextViewCustom tvDateStart,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvEnrolled,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvLevel,
      @NonNull TextViewCustom tvMandatory, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvProvider, @NonNull TextViewCustom tvSchool,
      @NonNull TextViewCustom tvTag, @NonNull TextViewCustom tvTag2,
      @NonNull TextViewCustom tvUnlimited, @NonNull TextViewCustom tvViews,
      @NonNull ViewImageStackBinding viewImageStack) {
    this.rootView_ = rootView_;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnCancelClass = btnCancelClass;
    this.btnChat = btnChat;
    this.btnCheckIn = btnCheckIn;
    this.icAddToPlaylist = icAddToPlaylist;
    this.iconDuration = iconDuration;
    this.iconLock = iconLock;
    this.iconPerson = iconPerson;
    this.iconUnlimited = iconUnlimited;
    this.iconViews = iconViews;
    this.imgCover = imgCover;
    this.layoutDateEnd = layoutDateEnd;
    this.layoutDateStart = layoutDateStart;
    this.layoutDuration = layoutDuration;
    this.layoutEnrollLimited = layoutEnrollLimited;
    this.layoutHeaderBtn = layoutHeaderBtn;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTag2 = layoutItemTag2;
    this.layoutTag = layoutTag;
    this.layoutTag2 = layoutTag2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutViews = layoutViews;
    this.rootView = rootView;
    this.tvAddToPlaylist = tvAddToPlaylist;
    this.tvBatch = tvBatch;
    this.tvCancelContent = tvCancelContent;
    this.tvCategory = tvCategory;
    this.tvCheckIn = tvCheckIn;
    this.tvCluster = tvCluster;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDuration = tvDuration;
    this.tvEnrolled = tvEnrolled;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.tvProvider = tvProvider;
    this.tvSchool = tvSchool;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvUnlimited = tvUnlimited;
    this.tvViews = tvViews;
    this.viewImageStack = viewImageStack;
  }

  /**
   * Returns the root view itself, not a copy; adding it to a parent or removing it acts on the
   * same tree these fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience form with no parent: because the root argument is null, LayoutInflater cannot
   * build layout params for the root from its layout attributes, so the caller must set them or
   * attach the view somewhere that supplies them.
   */
  @NonNull
  public static VhClassesEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed without attaching, so the root gets layout params suited to that parent
   * type while the caller still controls when it is added, as a list adapter needs; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static VhClassesEnrollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new view when asked to attach, and bind needs the inflated root
    // itself.
    View root = inflater.inflate(R.layout.vh_classes_enroll_header, parent, false);
    // Attaching is done here by hand so that the same root view is both added to the parent and
    // passed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces from bind as a NullPointerException after the view has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, but the root must be a LinearLayout and
   * every id listed below must be present somewhere beneath it.
   */
  @NonNull
  public static VhClassesEnrollHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // Each lookup writes its id first and breaks out on null; falling through every check reaches
    // the return, so code after the block runs only for a missing view.
    missingId: {
      id = R.id.btn_add_to_playlist;
      // ViewBindings.findChildViewById searches the root's child views, not the root itself, so an
      // id set on the root would not satisfy this check.
      LinearLayout btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_cancel_class;
      TextViewCustom btnCancelClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelClass == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      LinearLayout btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.ic_add_to_playlist;
      ImageView icAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.icon_duration;
      ImageView iconDuration = ViewBindings.findChildViewById(rootView, id);
      if (iconDuration == null) {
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

      id = R.id.icon_unlimited;
      ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlimited == null) {
        break missingId;
      }

      id = R.id.icon_views;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_date_end;
      LinearLayout layoutDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateEnd == null) {
        break missingId;
      }

      id = R.id.layout_date_start;
      RelativeLayout layoutDateStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateStart == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_enroll_limited;
      RelativeLayout layoutEnrollLimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnrollLimited == null) {
        break missingId;
      }

      id = R.id.layout_header_btn;
      LinearLayout layoutHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBtn == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layout_item_tag2;
      FlexboxLayout layoutItemTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag2 == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_tag2;
      ConstraintLayout layoutTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag2 == null) {
        break missingId;
      }

      id = R.id.layout_unlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.id.layout_views;
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      // The root needs no id lookup because it is the view passed in; the cast throws
      // ClassCastException, not the missing-id NullPointerException, if the root is some other
      // view type.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // Lookups resume in the same pattern; if, for example, tv_batch is absent, id holds
      // R.id.tv_batch and the later lookups are never attempted.
      id = R.id.tv_add_to_playlist;
      TextViewCustom tvAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextViewCustom tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_cancel_content;
      TextViewCustom tvCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelContent == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextViewCustom tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_cluster;
      TextViewCustom tvCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvCluster == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextViewCustom tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_enrolled;
      TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextViewCustom tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextViewCustom tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextViewCustom tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_unlimited;
      TextViewCustom tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextViewCustom tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its own child views are
      // resolved by ViewImageStackBinding.bind.
      id = R.id.view_image_stack;
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      // Runs only after the view is known to be non-null, so a failure inside the nested bind
      // comes from that subtree, not from this id.
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      // The root is cast a second time for rootView_ while rootView2 fills the public rootView
      // field, so both end up referring to the same LinearLayout.
      return new VhClassesEnrollHeaderBinding((LinearLayout) rootView, btnAddToPlaylist,
          btnCancelClass, btnChat, btnCheckIn, icAddToPlaylist, iconDuration, iconLock, iconPerson,
          iconUnlimited, iconViews, imgCover, layoutDateEnd, layoutDateStart, layoutDuration,
          layoutEnrollLimited, layoutHeaderBtn, layoutItemTag, layoutItemTag2, layoutTag,
          layoutTag2, layoutUnlimited, layoutViews, rootView2, tvAddToPlaylist, tvBatch,
          tvCancelContent, tvCategory, tvCheckIn, tvCluster, tvDateEnd, tvDateStart, tvDuration,
          tvEnrolled, tvId, tvLevel, tvMandatory, tvName, tvProvider, tvSchool, tvTag, tvTag2,
          tvUnlimited, tvViews, binding_viewImageStack);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // it into the full package:type/entry form, so a missing img_cover is reported by that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view; since lookups stop at
    // the first gap, fixing one id can reveal the next missing one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
