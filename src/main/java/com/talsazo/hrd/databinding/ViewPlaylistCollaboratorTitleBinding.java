/*
 * Wraps the view_playlist_collaborator_title layout, a LinearLayout root holding a nested
 * LinearLayout layoutRole and a TextViewCustom tvRoleHeader. inflate builds the view tree and
 * hands it to bind, which looks up layoutRole and then tvRoleHeader. A binding is built only when
 * both exist; otherwise bind throws a NullPointerException naming the first one it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewPlaylistCollaboratorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRole;

  @NonNull
  public final TextViewCustom tvRoleHeader;

  private ViewPlaylistCollaboratorTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRole, @NonNull TextViewCustom tvRoleHeader) {
    this.rootView = rootView;
    this.layoutRole = layoutRole;
    this.tvRoleHeader = tvRoleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistCollaboratorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaylistCollaboratorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; attaching, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.view_playlist_collaborator_title, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so it must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaylistCollaboratorTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run layoutRole then tvRoleHeader, and id tracks the one under test, so a missing
    // layoutRole is reported even if tvRoleHeader is missing too.
    missingId: {
      id = R.id.layoutRole;
      LinearLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

      id = R.id.tvRoleHeader;
      TextViewCustom tvRoleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewPlaylistCollaboratorTitleBinding((LinearLayout) rootView, layoutRole,
          tvRoleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
