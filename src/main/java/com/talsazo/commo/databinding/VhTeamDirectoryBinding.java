/*
 * Inflates the vh_team_directory layout, or wraps an existing view from it, and exposes the root
 * ConstraintLayout with four children. These are a ShapeableImageView named layout, a RecyclerView
 * rvMembers and two TextViewCustom. The inflate overloads create the view, optionally attach it
 * and call bind. bind resolves the four ids in declaration order and returns a fully populated
 * binding, or throws naming the first missing id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhTeamDirectoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView layout;

  public final RecyclerView rvMembers;

  public final TextViewCustom tvMember;

  public final TextViewCustom tvPosition;

  public static VhTeamDirectoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhTeamDirectoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_team_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhTeamDirectoryBinding(ConstraintLayout rootView,
      ShapeableImageView layout, RecyclerView rvMembers,
      TextViewCustom tvMember, TextViewCustom tvPosition) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvMembers = rvMembers;
    this.tvMember = tvMember;
    this.tvPosition = tvPosition;
  }

  public static VhTeamDirectoryBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The field called layout is a ShapeableImageView found by R.id.layout, so its declared
      // type, not its name, decides what the lookup accepts.
      id = R.id.layout;
      ShapeableImageView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      // The RecyclerView is returned as found; bind sets neither an adapter nor a layout manager
      // on it.
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextViewCustom tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new VhTeamDirectoryBinding((ConstraintLayout) rootView, layout, rvMembers, tvMember,
          tvPosition);
    }
    // When, say, tvMember is the first missing view, id still holds R.id.tvMember here, so its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
