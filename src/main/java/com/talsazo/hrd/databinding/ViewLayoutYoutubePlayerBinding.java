/*
 * Wraps the view_layout_youtube_player layout: a ConstraintLayout root holding six required
 * children. They are two nested ConstraintLayouts, an AppCompatImageView, an AppCompatTextView, a
 * FrameLayout and a FragmentContainerView. The inflate overloads build the tree and call bind,
 * which resolves each child by id and returns the binding only if all six exist. The first missing
 * child aborts binding with a NullPointerException carrying its resource name. Four of the six ids
 * are snake_case resource names while every field is camelCase.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewLayoutYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound from R.id.default_view_you_tube_image_view; field names and resource ids
   * differ in case style, so search by the id when editing the layout.
   */
  @NonNull
  public final AppCompatImageView defaultViewYouTubeImageView;

  @NonNull
  public final ConstraintLayout defaultViewYouTubeLayout;

  @NonNull
  public final AppCompatTextView defaultYouTubeTextView;

  /**
   * This field is bound from R.id.layout_player, a second ConstraintLayout found under the root.
   */
  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * This binding only references the container view and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView youtubePlayerFragment;

  private ViewLayoutYoutubePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView defaultViewYouTubeImageView,
      @NonNull ConstraintLayout defaultViewYouTubeLayout,
      @NonNull AppCompatTextView defaultYouTubeTextView,
      @NonNull ConstraintLayout layoutPlayer, @NonNull FrameLayout loadingLayout,
      @NonNull FragmentContainerView youtubePlayerFragment) {
    this.rootView = rootView;
    this.defaultViewYouTubeImageView = defaultViewYouTubeImageView;
    this.defaultViewYouTubeLayout = defaultViewYouTubeLayout;
    this.defaultYouTubeTextView = defaultYouTubeTextView;
    this.layoutPlayer = layoutPlayer;
    this.loadingLayout = loadingLayout;
    this.youtubePlayerFragment = youtubePlayerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's ConstraintLayout root for bind; parent,
    // when given, supplies layout params only.
    View root = inflater.inflate(R.layout.view_layout_youtube_player, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutYoutubePlayerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The six lookups run in order; for example, if only loadingLayout is missing, the fifth break
    // runs with id equal to R.id.loadingLayout and the message names that resource.
    missingId: {
      id = R.id.default_view_you_tube_image_view;
      AppCompatImageView defaultViewYouTubeImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultViewYouTubeImageView == null) {
        break missingId;
      }

      id = R.id.default_view_you_tube_layout;
      ConstraintLayout defaultViewYouTubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultViewYouTubeLayout == null) {
        break missingId;
      }

      id = R.id.default_you_tube_text_view;
      AppCompatTextView defaultYouTubeTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultYouTubeTextView == null) {
        break missingId;
      }

      id = R.id.layout_player;
      ConstraintLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.youtubePlayerFragment;
      FragmentContainerView youtubePlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewLayoutYoutubePlayerBinding((ConstraintLayout) rootView,
          defaultViewYouTubeImageView, defaultViewYouTubeLayout, defaultYouTubeTextView,
          layoutPlayer, loadingLayout, youtubePlayerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
