/*
 * Gives typed access to the views of the view_bottom_click_playlist layout: a ConstraintLayout
 * root holding a Material FloatingActionButton, two ImageViews, a LinearLayout and a
 * TextViewCustom. The inflate methods create the layout and pass its root to bind, and bind can
 * also be called directly on a root that was inflated elsewhere. bind resolves the five children
 * by ID in a fixed order, throws as soon as one is absent, and otherwise returns a binding whose
 * public fields and getRoot all point into that one view tree.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewBottomClickPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatBtnChangePathStyle;

  @NonNull
  public final ImageView iconBackContent;

  @NonNull
  public final ImageView iconNextContent;

  @NonNull
  public final LinearLayout layoutBottomPlaylist;

  @NonNull
  public final TextViewCustom tvContentPosition;

  private ViewBottomClickPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatBtnChangePathStyle, @NonNull ImageView iconBackContent,
      @NonNull ImageView iconNextContent, @NonNull LinearLayout layoutBottomPlaylist,
      @NonNull TextViewCustom tvContentPosition) {
    this.rootView = rootView;
    this.floatBtnChangePathStyle = floatBtnChangePathStyle;
    this.iconBackContent = iconBackContent;
    this.iconNextContent = iconNextContent;
    this.layoutBottomPlaylist = layoutBottomPlaylist;
    this.tvContentPosition = tvContentPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomClickPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so it has no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomClickPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout params, and it is
    // added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_click_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomClickPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so breaking out of this block leaves the
    // missing ID in id for the error message built after it.
    missingId: {
      id = R.id.floatBtnChangePathStyle;
      // The found view is assigned as a FloatingActionButton, so the element with this ID must be
      // that class or a subclass of it; a different widget type throws ClassCastException instead
      // of the missing-view error.
      FloatingActionButton floatBtnChangePathStyle = ViewBindings.findChildViewById(rootView, id);
      if (floatBtnChangePathStyle == null) {
        break missingId;
      }

      id = R.id.icon_back_content;
      ImageView iconBackContent = ViewBindings.findChildViewById(rootView, id);
      if (iconBackContent == null) {
        break missingId;
      }

      id = R.id.icon_next_content;
      ImageView iconNextContent = ViewBindings.findChildViewById(rootView, id);
      if (iconNextContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom_playlist;
      LinearLayout layoutBottomPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_content_position;
      TextViewCustom tvContentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPosition == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the five children have
      // already been confirmed present when this line runs.
      return new ViewBottomClickPlaylistBinding((ConstraintLayout) rootView,
          floatBtnChangePathStyle, iconBackContent, iconNextContent, layoutBottomPlaylist,
          tvContentPosition);
    }
    // The ID that failed is turned into its resource name so the exception names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
