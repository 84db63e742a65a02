/*
 * Binds the views of the vh_overview_library_playlist layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree from that layout
 * and hands its root to bind. bind looks up every required child by id and stops at the first one
 * that is absent. Otherwise it passes the root and all the found children to the private
 * constructor. The resulting object holds only these references, so it stays usable for as long as
 * the bound view tree does.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class VhOverviewLibraryPlaylistBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayoutCompat,
   * so binding a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgArrowMaterialType;

  @NonNull
  public final ImageView imgArrowMyMaterial;

  @NonNull
  public final ImageView imgArrowPlaylist;

  @NonNull
  public final ImageView imgProgressByOthers;

  @NonNull
  public final ImageView imgProgressMyPlaylist;

  /**
   * Points at the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ConstraintLayout layoutMyMaterial;

  @NonNull
  public final ConstraintLayout playlistConstraintLayout;

  @NonNull
  public final CircularProgressIndicator progressByOthers;

  @NonNull
  public final CircularProgressIndicator progressMyPlaylist;

  @NonNull
  public final TextViewCustom tvByOther;

  @NonNull
  public final TextViewCustom tvCountByOther;

  @NonNull
  public final TextViewCustom tvCountMaterialType;

  @NonNull
  public final TextViewCustom tvCountMyPlaylist;

  @NonNull
  public final TextViewCustom tvMaterialType;

  @NonNull
  public final TextViewCustom tvMyCountMaterial;

  @NonNull
  public final TextViewCustom tvMyMaterial;

  @NonNull
  public final TextViewCustom tvMyPlaylist;

  @NonNull
  public final TextViewCustom tvPlaylist;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private VhOverviewLibraryPlaylistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgArrowMaterialType, @NonNull ImageView imgArrowMyMaterial,
      @NonNull ImageView imgArrowPlaylist, @NonNull ImageView imgProgressByOthers,
      @NonNull ImageView imgProgressMyPlaylist, @NonNull LinearLayoutCompat layout,
      @NonNull ConstraintLayout layoutMyMaterial,
      @NonNull ConstraintLayout playlistConstraintLayout,
      @NonNull CircularProgressIndicator progressByOthers,
      @NonNull CircularProgressIndicator progressMyPlaylist, @NonNull TextViewCustom tvByOther,
      @NonNull TextViewCustom tvCountByOther, @NonNull TextViewCustom tvCountMaterialType,
      @NonNull TextViewCustom tvCountMyPlaylist, @NonNull TextViewCustom tvMaterialType,
      @NonNull TextViewCustom tvMyCountMaterial, @NonNull TextViewCustom tvMyMaterial,
      @NonNull TextViewCustom tvMyPlaylist, @NonNull TextViewCustom tvPlaylist) {
    this.rootView = rootView;
    this.imgArrowMaterialType = imgArrowMaterialType;
    this.imgArrowMyMaterial = imgArrowMyMaterial;
    this.imgArrowPlaylist = imgArrowPlaylist;
    this.imgProgressByOthers = imgProgressByOthers;
    this.imgProgressMyPlaylist = imgProgressMyPlaylist;
    this.layout = layout;
    this.layoutMyMaterial = layoutMyMaterial;
    this.playlistConstraintLayout = playlistConstraintLayout;
    this.progressByOthers = progressByOthers;
    this.progressMyPlaylist = progressMyPlaylist;
    this.tvByOther = tvByOther;
    this.tvCountByOther = tvCountByOther;
    this.tvCountMaterialType = tvCountMaterialType;
    this.tvCountMyPlaylist = tvCountMyPlaylist;
    this.tvMaterialType = tvMaterialType;
    this.tvMyCountMaterial = tvMyCountMaterial;
    this.tvMyMaterial = tvMyMaterial;
    this.tvMyPlaylist = tvMyPlaylist;
    this.tvPlaylist = tvPlaylist;
  }

  /**
   * Narrows the View return type declared by ViewBinding to the actual LinearLayoutCompat root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container. Use the three-argument form when the view goes into a known ViewGroup.
   */
  @NonNull
  public static VhOverviewLibraryPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverviewLibraryPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent. parent is still used to build layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.vh_overview_library_playlist, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOverviewLibraryPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the exception after it. At that point id holds the last id tried.
    missingId: {
      // Lookups run in a fixed order, and only the first absent view is reported. For example, if
      // imgArrowMaterialType is found but imgArrowMyMaterial is not, id is left at
      // R.id.imgArrowMyMaterial and that name appears in the message.
      id = R.id.imgArrowMaterialType;
      ImageView imgArrowMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowMaterialType == null) {
        break missingId;
      }

      id = R.id.imgArrowMyMaterial;
      ImageView imgArrowMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowMyMaterial == null) {
        break missingId;
      }

      id = R.id.imgArrowPlaylist;
      ImageView imgArrowPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPlaylist == null) {
        break missingId;
      }

      id = R.id.imgProgressByOthers;
      ImageView imgProgressByOthers = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressByOthers == null) {
        break missingId;
      }

      id = R.id.imgProgressMyPlaylist;
      ImageView imgProgressMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressMyPlaylist == null) {
        break missingId;
      }

      // The root itself serves as layout, so there is no lookup or null check for it here.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.layoutMyMaterial;
      ConstraintLayout layoutMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyMaterial == null) {
        break missingId;
      }

      id = R.id.playlistConstraintLayout;
      ConstraintLayout playlistConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistConstraintLayout == null) {
        break missingId;
      }

      id = R.id.progressByOthers;
      CircularProgressIndicator progressByOthers = ViewBindings.findChildViewById(rootView, id);
      if (progressByOthers == null) {
        break missingId;
      }

      id = R.id.progressMyPlaylist;
      CircularProgressIndicator progressMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (progressMyPlaylist == null) {
        break missingId;
      }

      id = R.id.tvByOther;
      TextViewCustom tvByOther = ViewBindings.findChildViewById(rootView, id);
      if (tvByOther == null) {
        break missingId;
      }

      id = R.id.tvCountByOther;
      TextViewCustom tvCountByOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCountByOther == null) {
        break missingId;
      }

      id = R.id.tvCountMaterialType;
      TextViewCustom tvCountMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMaterialType == null) {
        break missingId;
      }

      id = R.id.tvCountMyPlaylist;
      TextViewCustom tvCountMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMyPlaylist == null) {
        break missingId;
      }

      id = R.id.tvMaterialType;
      TextViewCustom tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = R.id.tvMyCountMaterial;
      TextViewCustom tvMyCountMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCountMaterial == null) {
        break missingId;
      }

      id = R.id.tvMyMaterial;
      TextViewCustom tvMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMaterial == null) {
        break missingId;
      }

      id = R.id.tvMyPlaylist;
      TextViewCustom tvMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPlaylist == null) {
        break missingId;
      }

      id = R.id.tvPlaylist;
      TextViewCustom tvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylist == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view. The root is passed twice, once as
      // rootView and once as layout.
      return new VhOverviewLibraryPlaylistBinding((LinearLayoutCompat) rootView,
          imgArrowMaterialType, imgArrowMyMaterial, imgArrowPlaylist, imgProgressByOthers,
          imgProgressMyPlaylist, layout, layoutMyMaterial, playlistConstraintLayout,
          progressByOthers, progressMyPlaylist, tvByOther, tvCountByOther, tvCountMaterialType,
          tvCountMyPlaylist, tvMaterialType, tvMyCountMaterial, tvMyMaterial, tvMyPlaylist,
          tvPlaylist);
    }
    // getResourceName turns the numeric id into its full resource name, resolved through the
    // view's own resources, so the message points at the missing entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
