/*
 * Gives direct, typed access to the two circular images and the two text views of the playlist
 * collaborator item, which sit under a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind looks up each view under the root in a fixed order and fails fast with the resource
 * name of the first view it cannot find. The binding keeps no state beyond the final view
 * references, so it reflects only the view tree it was built from.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPlaylistCollaboratorsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgBackground;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextViewCustom tvCareer;

  @NonNull
  public final TextViewCustom tvName;

  private ItemPlaylistCollaboratorsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgBackground, @NonNull CircleImageView imgUser,
      @NonNull TextViewCustom tvCareer, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgUser = imgUser;
    this.tvCareer = tvCareer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistCollaboratorsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistCollaboratorsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false still lets parent supply layout params. Attaching happens separately,
    // so the method returns the item root rather than parent. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_playlist_collaborators_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistCollaboratorsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if tv_career is absent, id is R.id.tv_career and the
    // exception message names that resource.
    missingId: {
      id = R.id.img_background;
      CircleImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tv_career;
      TextViewCustom tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPlaylistCollaboratorsDetailBinding((ConstraintLayout) rootView, imgBackground,
          imgUser, tvCareer, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
