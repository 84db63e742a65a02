/*
 * Binds the vh_create_new_playlist layout to final fields for its logo image, an inner
 * ConstraintLayout and three text views. inflate builds the tree from that layout and hands its
 * root to bind. bind resolves each child by id and either returns a fully filled binding or throws
 * naming the first missing id. getRoot then gives back the root for placing in a container.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * layoutBackground is looked up under the root like the other children, while the root itself is
 * only cast, so the two ConstraintLayout fields come from different steps of bind.
 */
public final class VhCreateNewPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvGroupTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhCreateNewPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ConstraintLayout layoutBackground,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvGroupTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutBackground = layoutBackground;
    this.tvDesc = tvDesc;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and the caller adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when attachToParent is true, addView attaches
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vh_create_new_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCreateNewPlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Looked up second, so if both it and tvDesc are missing the error names layoutBackground.
      id = R.id.layoutBackground;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextViewCustom tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a wrong root class shows up as ClassCastException only
      // once every child was found.
      return new VhCreateNewPlaylistBinding((ConstraintLayout) rootView, imgLogo, layoutBackground,
          tvDesc, tvGroupTitle, tvTitle);
    }
    // id still holds the failing lookup's id, because each id is set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
