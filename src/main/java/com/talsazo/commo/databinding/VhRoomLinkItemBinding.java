/*
 * Binds the views of the vh_room_link_item layout, an image plus title and URL labels, to final
 * fields of one holder. The inflate overloads load the layout and pass its root to bind. bind
 * looks up imgLink, tvTitle and tvUrl in that order, casts the root to ConstraintLayout and
 * returns the holder, or throws if any child is absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhRoomLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgLink;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvUrl;

  private VhRoomLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgLink, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvUrl) {
    this.rootView = rootView;
    this.imgLink = imgLink;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without the inflater attaching the
    // view; the addView below does that, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_room_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomLinkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.imgLink;
      ShapeableImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextViewCustom tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; another root type ends in
      // a ClassCastException here, after all three lookups succeed.
      return new VhRoomLinkItemBinding((ConstraintLayout) rootView, imgLink, tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
