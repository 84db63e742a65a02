/*
 * Binds the four required children of a layout whose root is a LinearLayout.
 * ViewLearningPlaylistCurriculumBinding.bind calls this class's bind on the view it finds under
 * R.id.emptyView, and both inflate overloads also end in bind. A missing child id throws before
 * any object exists, naming that id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLearningPlaylistEmptyPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout BtnAddNewPlaylist;

  @NonNull
  public final ImageView icBtnAddNewPlaylist;

  @NonNull
  public final TextViewCustom tvBtnAddNewPlaylist;

  @NonNull
  public final TextViewCustom tvDescriptionAddPlaylist;

  /**
   * Private and called only from bind after all four lookups succeed, so every field is non-null
   * for the life of the object.
   */
  private ViewLearningPlaylistEmptyPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout BtnAddNewPlaylist, @NonNull ImageView icBtnAddNewPlaylist,
      @NonNull TextViewCustom tvBtnAddNewPlaylist,
      @NonNull TextViewCustom tvDescriptionAddPlaylist) {
    this.rootView = rootView;
    this.BtnAddNewPlaylist = BtnAddNewPlaylist;
    this.icBtnAddNewPlaylist = icBtnAddNewPlaylist;
    this.tvBtnAddNewPlaylist = tvBtnAddNewPlaylist;
    this.tvDescriptionAddPlaylist = tvDescriptionAddPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningPlaylistEmptyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningPlaylistEmptyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; with attach false the
    // inflated root comes back, which is the view bind needs.
    View root = inflater.inflate(R.layout.view_learning_playlist_empty_playlist, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningPlaylistEmptyPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out of this block past the return, leaving id set to the child that
    // was not found.
    missingId: {
      id = R.id.Btn_add_new_playlist;
      LinearLayout BtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.ic_btn_add_new_playlist;
      ImageView icBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_btn_add_new_playlist;
      TextViewCustom tvBtnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_description_add_playlist;
      TextViewCustom tvDescriptionAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAddPlaylist == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the root; a view of another class passes every lookup and
      // then throws ClassCastException here.
      return new ViewLearningPlaylistEmptyPlaylistBinding((LinearLayout) rootView,
          BtnAddNewPlaylist, icBtnAddNewPlaylist, tvBtnAddNewPlaylist, tvDescriptionAddPlaylist);
    }
    // When reached through the curriculum binding, this exception comes out of that class's bind
    // call and stops its remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
