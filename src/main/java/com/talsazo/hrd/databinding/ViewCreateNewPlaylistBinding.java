/*
 * Binds the view_create_new_playlist layout. inflate builds it, and bind finds three required
 * children, a LinearLayout, an ImageView and a text view, storing them with the LinearLayout root
 * in an immutable holder. Lookups run in a fixed order, and the first one that returns null ends
 * binding with a NullPointerException naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCreateNewPlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast to use it as a
   * ViewGroup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateNewPlaylist;

  @NonNull
  public final ImageView icBtnCreateNewPlaylist;

  @NonNull
  public final TextViewCustom tvBtnCreateNewPlaylist;

  private ViewCreateNewPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateNewPlaylist, @NonNull ImageView icBtnCreateNewPlaylist,
      @NonNull TextViewCustom tvBtnCreateNewPlaylist) {
    this.rootView = rootView;
    this.btnCreateNewPlaylist = btnCreateNewPlaylist;
    this.icBtnCreateNewPlaylist = icBtnCreateNewPlaylist;
    this.tvBtnCreateNewPlaylist = tvBtnCreateNewPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw a NullPointerException. A non-null
   * parent with false only lends its layout parameters to the inflated root.
   */
  @NonNull
  public static ViewCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_new_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateNewPlaylistBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // For example, if ic_btn_create_new_playlist is absent, btn_create_new_playlist has already
    // been found and id holds R.id.ic_btn_create_new_playlist. The message then ends in
    // id/ic_btn_create_new_playlist, and tv_btn_create_new_playlist is never searched.
    missingId: {
      id = R.id.btn_create_new_playlist;
      LinearLayout btnCreateNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewPlaylist == null) {
        break missingId;
      }

      id = R.id.ic_btn_create_new_playlist;
      ImageView icBtnCreateNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icBtnCreateNewPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_btn_create_new_playlist;
      TextViewCustom tvBtnCreateNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCreateNewPlaylist == null) {
        break missingId;
      }

      return new ViewCreateNewPlaylistBinding((LinearLayout) rootView, btnCreateNewPlaylist,
          icBtnCreateNewPlaylist, tvBtnCreateNewPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
