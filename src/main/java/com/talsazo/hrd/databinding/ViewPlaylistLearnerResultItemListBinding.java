/*
 * Wraps the view_playlist_learner_result_item_list layout in a typed holder. Both inflate
 * overloads build the view tree and then pass it to bind. bind looks up six required children by
 * ID and stores them, with the root, in final fields. A tree that lacks any of those IDs therefore
 * fails in the same way whether it was inflated here or supplied by the caller.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewPlaylistLearnerResultItemListBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvCountProgress;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvOverAllProgress;

  /**
   * The constructor is private, so instances come only from bind, and only after every child
   * lookup has returned non-null.
   */
  private ViewPlaylistLearnerResultItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvCountProgress, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvOverAllProgress) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.line = line;
    this.progressBar = progressBar;
    this.tvCountProgress = tvCountProgress;
    this.tvName = tvName;
    this.tvOverAllProgress = tvOverAllProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistLearnerResultItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaylistLearnerResultItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. attachToRoot
    // is false so that the returned view is the layout's own root, never the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.view_playlist_learner_result_item_list, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaylistLearnerResultItemListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that failed. Only a run
    // in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCountProgress;
      TextViewCustom tvCountProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOverAllProgress;
      TextViewCustom tvOverAllProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllProgress == null) {
        break missingId;
      }

      return new ViewPlaylistLearnerResultItemListBinding((ConstraintLayout) rootView, imgProfile,
          line, progressBar, tvCountProgress, tvName, tvOverAllProgress);
    }
    // Example: if imgProfile and line are found but progressBar is not, id is R.id.progressBar
    // here. The message then ends with a resource name of the form package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
