/*
 * Binds the view_exo_player_vdo layout, whose views are placed straight into a caller-supplied
 * parent rather than under a root of their own. Its only inflate overload therefore requires a
 * parent, inflates into it, and then runs bind on that parent, so the binding's root is the parent
 * itself. bind looks up the six child views by id in order and throws with the resource name of
 * the first one missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewExoPlayerVdoBinding implements ViewBinding {
  /**
   * A plain View because it is whatever parent the layout was inflated into, not a view belonging
   * to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final ImageView exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private ViewExoPlayerVdoBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull ImageView exoShutter,
      @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExoPlayerVdoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails at once with the message "parent", before
    // inflation; without a parent there is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they already exist under
    // parent when bind searches it.
    inflater.inflate(R.layout.view_exo_player_vdo, parent);
    // Binding the parent means getRoot returns the caller's own ViewGroup, not a new view.
    return bind(parent);
  }

  @NonNull
  public static ViewExoPlayerVdoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      ImageView exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // rootView is not cast here, so any View can serve as root as long as all six children are
      // found beneath it.
      return new ViewExoPlayerVdoBinding(rootView, exoArtwork, exoContentFrame,
          exoControllerPlaceholder, exoOverlay, exoShutter, exoSubtitles);
    }
    // Reached only through a break; id still names the lookup that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
