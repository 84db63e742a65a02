/*
 * Binds the views of the vh_playlist_header layout to typed fields, so callers reach them without
 * doing their own lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up fifteen child views by id in a fixed order and hands them,
 * with the root, to the private constructor. It fails fast: the first id it cannot find ends the
 * search and is reported through a NullPointerException, so any instance that is returned holds
 * every view. Callers either inflate the layout here or call bind on a view already inflated from
 * this layout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree bind was given; another tree needs its own inflate or bind call.
 */
public final class VhPlaylistHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlaylist;

  /**
   * imgStack1 through imgStack4 are four separate lookups, checked in numeric order in bind, so a
   * layout that lacks both img_stack3 and img_stack4 reports img_stack3.
   */
  @NonNull
  public final CircleImageView imgStack1;

  @NonNull
  public final CircleImageView imgStack2;

  @NonNull
  public final CircleImageView imgStack3;

  @NonNull
  public final CircleImageView imgStack4;

  @NonNull
  public final LinearLayout layoutCollaborators;

  @NonNull
  public final RelativeLayout layoutImageStack4;

  @NonNull
  public final CardView layoutImg;

  @NonNull
  public final FlexboxLayout layoutTag;

  @NonNull
  public final TextViewCustom tvAmount;

  @NonNull
  public final TextViewCustom tvCollaboratorsAmount;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvFollowDuplicate;

  @NonNull
  public final TextViewCustom tvLastUpdate;

  @NonNull
  public final TextViewCustom tvPlaylistName;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private VhPlaylistHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlaylist, @NonNull CircleImageView imgStack1,
      @NonNull CircleImageView imgStack2, @NonNull CircleImageView imgStack3,
      @NonNull CircleImageView imgStack4, @NonNull LinearLayout layoutCollaborators,
      @NonNull RelativeLayout layoutImageStack4, @NonNull CardView layoutImg,
      @NonNull FlexboxLayout layoutTag, @NonNull TextViewCustom tvAmount,
      @NonNull TextViewCustom tvCollaboratorsAmount, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvFollowDuplicate, @NonNull TextViewCustom tvLastUpdate,
      @NonNull TextViewCustom tvPlaylistName) {
    this.rootView = rootView;
    this.imgPlaylist = imgPlaylist;
    this.imgStack1 = imgStack1;
    this.imgStack2 = imgStack2;
    this.imgStack3 = imgStack3;
    this.imgStack4 = imgStack4;
    this.layoutCollaborators = layoutCollaborators;
    this.layoutImageStack4 = layoutImageStack4;
    this.layoutImg = layoutImg;
    this.layoutTag = layoutTag;
    this.tvAmount = tvAmount;
    this.tvCollaboratorsAmount = tvCollaboratorsAmount;
    this.tvDescription = tvDescription;
    this.tvFollowDuplicate = tvFollowDuplicate;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPlaylistName = tvPlaylistName;
  }

  /**
   * Returns the same root object on every call; this is the view a caller adds to a parent when
   * inflate was used without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent at all, so the inflater has no parent to build layout params for the
   * root; use the three-argument form when the parent is known.
   */
  @NonNull
  public static VhPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but always with attachToRoot false, so parent only supplies layout
   * params; the actual attach happens through addView, and only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static VhPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_playlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * rootView must be a view inflated from vh_playlist_header whose root is a ConstraintLayout; any
   * lookup that returns null ends the search early.
   */
  @NonNull
  public static VhPlaylistHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if img_stack2 is absent, the search stops at the third lookup and
    // the message names img_stack2.
    missingId: {
      id = R.id.img_playlist;
      // findChildViewById searches below rootView and returns null when no view has the id; that
      // null is the signal each check here relies on.
      ImageView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.img_stack1;
      CircleImageView imgStack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack1 == null) {
        break missingId;
      }

      id = R.id.img_stack2;
      CircleImageView imgStack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack2 == null) {
        break missingId;
      }

      id = R.id.img_stack3;
      CircleImageView imgStack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack3 == null) {
        break missingId;
      }

      id = R.id.img_stack4;
      CircleImageView imgStack4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack4 == null) {
        break missingId;
      }

      id = R.id.layout_collaborators;
      LinearLayout layoutCollaborators = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollaborators == null) {
        break missingId;
      }

      id = R.id.layout_image_stack4;
      RelativeLayout layoutImageStack4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageStack4 == null) {
        break missingId;
      }

      id = R.id.layout_img;
      CardView layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      FlexboxLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewCustom tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_collaborators_amount;
      TextViewCustom tvCollaboratorsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollaboratorsAmount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_follow_duplicate;
      TextViewCustom tvFollowDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextViewCustom tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextViewCustom tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new VhPlaylistHeaderBinding((ConstraintLayout) rootView, imgPlaylist, imgStack1,
          imgStack2, imgStack3, imgStack4, layoutCollaborators, layoutImageStack4, layoutImg,
          layoutTag, tvAmount, tvCollaboratorsAmount, tvDescription, tvFollowDuplicate,
          tvLastUpdate, tvPlaylistName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result true, so callers see the problem at bind time instead
    // of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
