/*
 * Binds the vh_profile5_my_team layout: two CircleImageView children and a nested
 * ConstraintLayout, each found by id below the root. inflate builds the tree and bind checks each
 * lookup in turn. bind returns the holder, or throws a NullPointerException naming the first id
 * that was missing.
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

import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhProfile5MyTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgRank;

  /**
   * Unlike the root, this is a child ConstraintLayout found by the layout_more id, so it is a
   * different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutMore;

  /**
   * Called only from bind, after every view was confirmed to exist.
   */
  private VhProfile5MyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgRank,
      @NonNull ConstraintLayout layoutMore) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgRank = imgRank;
    this.layoutMore = layoutMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5MyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params; addView attaches when attachToParent is true,
   * and then parent must not be null.
   */
  @NonNull
  public static VhProfile5MyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_profile5_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5MyTeamBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Lookups run img_avatar, img_rank, layout_more; if img_rank and layout_more are both missing,
    // only img_rank is reported.
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_rank;
      CircleImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.layout_more;
      ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new VhProfile5MyTeamBinding((ConstraintLayout) rootView, imgAvatar, imgRank,
          layoutMore);
    }
    // The message gives the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
