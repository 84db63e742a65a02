/*
 * Wraps the inflated vh_live_comment_item layout, a LinearLayout root holding a delete control, a
 * circular profile image and three text views for the time, message and name. Both inflate
 * overloads hand the inflated root to bind. bind looks up the five children by id in the order
 * they are declared and builds the binding only when all of them exist. A missing view ends the
 * lookups at once and is named in the exception.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLiveCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextViewCustom tvCommentTime;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvName;

  private VhLiveCommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull CircleImageView imgProfile, @NonNull TextViewCustom tvCommentTime,
      @NonNull TextViewCustom tvMessage, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgProfile = imgProfile;
    this.tvCommentTime = tvCommentTime;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLiveCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the comment's own root rather than the
    // parent, so bind searches the right tree. The parent still supplies layout parameters, and
    // attaching afterwards calls addView on it, so it must be non-null then.
    View root = inflater.inflate(R.layout.vh_live_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveCommentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the throw below; id keeps the last id tried,
    // which names the missing view.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById returns null when no view with this id is found inside the root, and
      // that null is what sends control to the throw.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextViewCustom tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only after all five lookups succeed is the root cast to LinearLayout; another root type
      // fails here with ClassCastException instead of the missing-view error.
      return new VhLiveCommentItemBinding((LinearLayout) rootView, btnDelete, imgProfile,
          tvCommentTime, tvMessage, tvName);
    }
    // For example, an item with every view but tvCommentTime passes the first two checks, fails
    // the third, and gets a message ending in id/tvCommentTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
