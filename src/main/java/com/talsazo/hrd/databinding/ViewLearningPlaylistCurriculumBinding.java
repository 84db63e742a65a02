/*
 * Wraps the view tree of the playlist curriculum layout in one object whose final fields hold each
 * required child, so callers reach views without repeated lookups. Both inflate overloads end in
 * bind, which looks up every child id in a fixed order. It wraps the three included subtrees in
 * their own binding objects, then either builds the instance through the private constructor or
 * throws naming the first id it could not find. The object keeps no state beyond these references,
 * and getRoot returns the scroll view at the top of the tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can call getRoot; every public field is final and is set
 * once by the private constructor, which is called only from bind.
 */
public final class ViewLearningPlaylistCurriculumBinding implements ViewBinding {
  /**
   * Top of the tree, typed NestedScrollView because bind casts the view it receives to that class;
   * it is reached through getRoot rather than as a public field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnEditName;

  @NonNull
  public final LinearLayout btnEditPicture;

  @NonNull
  public final LinearLayout btnRemovePicture;

  @NonNull
  public final TextViewCustom btnStartLearning;

  /**
   * Holds a nested binding rather than a view: bind finds the included view by id and hands it to
   * ViewLearningPlaylistEmptyPlaylistBinding.bind, so its children are reached as
   * emptyView.BtnAddNewPlaylist and the like, and its root through emptyView.getRoot().
   */
  @NonNull
  public final ViewLearningPlaylistEmptyPlaylistBinding emptyView;

  @NonNull
  public final ImageView imgItem;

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
  public final LinearLayout layoutEmptyPlaylist;

  @NonNull
  public final RelativeLayout layoutImageStack4;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final ConstraintLayout layoutPicture;

  @NonNull
  public final LinearLayout layoutRole;

  /**
   * This field and the next share one binding class, but each is built by
   * ViewSessionExpandBinding.bind on the view found under its own id, so they refer to two
   * separate subtrees.
   */
  @NonNull
  public final ViewSessionExpandBinding layoutSessionExpandAllPlayList;

  @NonNull
  public final ViewSessionExpandBinding layoutSessionExpandSecondContentList;

  @NonNull
  public final FlexboxLayout layoutTag;

  @NonNull
  public final ProgressBar progressBarBottomLayout;

  @NonNull
  public final TextViewCustom tvAmount;

  @NonNull
  public final TextViewCustom tvCollaboratorsAmount;

  @NonNull
  public final TextViewCustom tvLastUpdate;

  @NonNull
  public final TextViewCustom tvPlaylistDescription;

  @NonNull
  public final TextViewCustom tvPlaylistName;

  @NonNull
  public final TextViewCustom tvTag;

  private ViewLearningPlaylistCurriculumBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnEditName, @NonNull LinearLayout btnEditPicture,
      @NonNull LinearLayout btnRemovePicture, @NonNull TextViewCustom btnStartLearning,
      @NonNull ViewLearningPlaylistEmptyPlaylistBinding emptyView, @NonNull ImageView imgItem,
      @NonNull CircleImageView imgStack1, @NonNull CircleImageView imgStack2,
      @NonNull CircleImageView imgStack3, @NonNull CircleImageView imgStack4,
      @NonNull LinearLayout layoutCollaborators, @NonNull LinearLayout layoutEmptyPlaylist,
      @NonNull RelativeLayout layoutImageStack4, @NonNull FlexboxLayout layoutItemTag,
      @NonNull ConstraintLayout layoutPicture, @NonNull LinearLayout layoutRole,
      @NonNull ViewSessionExpandBinding layoutSessionExpandAllPlayList,
      @NonNull ViewSessionExpandBinding layoutSessionExpandSecondContentList,
      @NonNull FlexboxLayout layoutTag, @NonNull ProgressBar progressBarBottomLayout,
      @NonNull TextViewCustom tvAmount, @NonNull TextViewCustom tvCollaboratorsAmount,
      @NonNull TextViewCustom tvLastUpdate, @NonNull TextViewCustom tvPlaylistDescription,
      @NonNull TextViewCustom tvPlaylistName, @NonNull TextViewCustom tvTag) {
    this.rootView = rootView;
    this.btnEditName = btnEditName;
    this.btnEditPicture = btnEditPicture;
    this.btnRemovePicture = btnRemovePicture;
    this.btnStartLearning = btnStartLearning;
    this.emptyView = emptyView;
    this.imgItem = imgItem;
    this.imgStack1 = imgStack1;
    this.imgStack2 = imgStack2;
    this.imgStack3 = imgStack3;
    this.imgStack4 = imgStack4;
    this.layoutCollaborators = layoutCollaborators;
    this.layoutEmptyPlaylist = layoutEmptyPlaylist;
    this.layoutImageStack4 = layoutImageStack4;
    this.layoutItemTag = layoutItemTag;
    this.layoutPicture = layoutPicture;
    this.layoutRole = layoutRole;
    this.layoutSessionExpandAllPlayList = layoutSessionExpandAllPlayList;
    this.layoutSessionExpandSecondContentList = layoutSessionExpandSecondContentList;
    this.layoutTag = layoutTag;
    this.progressBarBottomLayout = progressBarBottomLayout;
    this.tvAmount = tvAmount;
    this.tvCollaboratorsAmount = tvCollaboratorsAmount;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPlaylistDescription = tvPlaylistDescription;
    this.tvPlaylistName = tvPlaylistName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the very view passed to bind, so adding it to a parent or changing it affects the
    // same tree the fields point into.
    return rootView;
  }

  @NonNull
  public static ViewLearningPlaylistCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file get no parent to
    // be applied against; the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningPlaylistCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the parent's
    // type while still returning the inflated root; inflating with attach true would return the
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_learning_playlist_curriculum, parent, false);
    // Attaching is done by hand after inflation, so a non-null parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; its root must be a NestedScrollView, or the cast
   * before the constructor throws ClassCastException after all lookups have run.
   */
  @NonNull
  public static ViewLearningPlaylistCurriculumBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing view can be reported after the block.
    int id;
    // The labeled block gives all lookups one exit: any null result breaks past the return
    // straight to the throw, so the constructor is reached only when all twenty-six lookups
    // succeed.
    missingId: {
      id = R.id.btn_edit_name;
      // The result type is inferred from the local variable, so an id that names a view of another
      // class fails here with ClassCastException rather than returning null.
      ImageView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.btn_edit_picture;
      LinearLayout btnEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPicture == null) {
        break missingId;
      }

      id = R.id.btn_remove_picture;
      LinearLayout btnRemovePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePicture == null) {
        break missingId;
      }

      id = R.id.btn_start_learning;
      TextViewCustom btnStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLearning == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because only its presence is checked at
      // this point; its children are resolved by the nested binding on the next line.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This nested bind runs before the lookups that follow, so a child missing inside the
      // included layout throws from that class with its own id, and the later ids here are never
      // checked.
      ViewLearningPlaylistEmptyPlaylistBinding binding_emptyView = ViewLearningPlaylistEmptyPlaylistBinding.bind(emptyView);

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_stack_1;
      CircleImageView imgStack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack1 == null) {
        break missingId;
      }

      id = R.id.img_stack_2;
      CircleImageView imgStack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack2 == null) {
        break missingId;
      }

      id = R.id.img_stack_3;
      CircleImageView imgStack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack3 == null) {
        break missingId;
      }

      id = R.id.img_stack_4;
      CircleImageView imgStack4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack4 == null) {
        break missingId;
      }

      id = R.id.layout_collaborators;
      LinearLayout layoutCollaborators = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollaborators == null) {
        break missingId;
      }

      id = R.id.layout_empty_playlist;
      LinearLayout layoutEmptyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPlaylist == null) {
        break missingId;
      }

      id = R.id.layout_image_stack_4;
      RelativeLayout layoutImageStack4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageStack4 == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layout_role;
      LinearLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

      id = R.id.layout_session_expand_all_play_list;
      View layoutSessionExpandAllPlayList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionExpandAllPlayList == null) {
        break missingId;
      }
      // Same pattern as emptyView: if a child is missing inside this subtree, the nested bind
      // throws before the second session subtree is looked up.
      ViewSessionExpandBinding binding_layoutSessionExpandAllPlayList = ViewSessionExpandBinding.bind(layoutSessionExpandAllPlayList);

      id = R.id.layout_session_expand_second_content_list;
      View layoutSessionExpandSecondContentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionExpandSecondContentList == null) {
        break missingId;
      }
      ViewSessionExpandBinding binding_layoutSessionExpandSecondContentList = ViewSessionExpandBinding.bind(layoutSessionExpandSecondContentList);

      id = R.id.layout_tag;
      FlexboxLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.progress_bar_bottom_layout;
      ProgressBar progressBarBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottomLayout == null) {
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

      id = R.id.tv_last_update;
      TextViewCustom tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_playlist_description;
      TextViewCustom tvPlaylistDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistDescription == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextViewCustom tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only once id has moved through every lookup down to R.id.tv_tag and each view was
      // found; the cast of rootView is the last check made.
      return new ViewLearningPlaylistCurriculumBinding((NestedScrollView) rootView, btnEditName,
          btnEditPicture, btnRemovePicture, btnStartLearning, binding_emptyView, imgItem, imgStack1,
          imgStack2, imgStack3, imgStack4, layoutCollaborators, layoutEmptyPlaylist,
          layoutImageStack4, layoutItemTag, layoutPicture, layoutRole,
          binding_layoutSessionExpandAllPlayList, binding_layoutSessionExpandSecondContentList,
          layoutTag, progressBarBottomLayout, tvAmount, tvCollaboratorsAmount, tvLastUpdate,
          tvPlaylistDescription, tvPlaylistName, tvTag);
    }
    // Reached only through a break, with id still holding the lookup that returned null; if
    // img_stack_3 were absent, the eight lookups before it succeed, id stays at R.id.img_stack_3,
    // and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the raw integer,
    // and the exception is unchecked, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
