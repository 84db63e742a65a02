/*
 * Binds the vh_home5_learning_program layout, rooted in a LinearLayoutCompat, and exposes eleven
 * of its child views: two plain image views, two shapeable images, a ConstraintLayout container
 * and six custom text views. The inflate overloads build the view tree and hand it to bind, which
 * looks up each child by id and passes them all to the private constructor in one call. Instances
 * exist only when every lookup succeeds. The first id that cannot be found is reported by resource
 * name in a NullPointerException, and the remaining lookups are skipped.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhHome5LearningProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ShapeableImageView imgInstructor;

  @NonNull
  public final ShapeableImageView imgPicture;

  /**
   * A container view bound like any other child; the views inside it are reached through their own
   * fields, not through this one.
   */
  @NonNull
  public final ConstraintLayout instructorLayout;

  @NonNull
  public final TextViewCustom tvCount;

  @NonNull
  public final TextViewCustom tvDot;

  @NonNull
  public final TextViewCustom tvFollower;

  @NonNull
  public final TextViewCustom tvFollowing;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhHome5LearningProgramBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnMore, @NonNull ImageView imgIcon,
      @NonNull ShapeableImageView imgInstructor, @NonNull ShapeableImageView imgPicture,
      @NonNull ConstraintLayout instructorLayout, @NonNull TextViewCustom tvCount,
      @NonNull TextViewCustom tvDot, @NonNull TextViewCustom tvFollower,
      @NonNull TextViewCustom tvFollowing, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgIcon = imgIcon;
    this.imgInstructor = imgInstructor;
    this.imgPicture = imgPicture;
    this.instructorLayout = instructorLayout;
    this.tvCount = tvCount;
    this.tvDot = tvDot;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5LearningProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that will attach the root themselves; the view is inflated
    // without a parent and so without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5LearningProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view, and keeps the returned object the layout root rather than the
    // parent; the root is added to parent afterwards only when asked, and that case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.vh_home5_learning_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5LearningProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and this order decides which id is
      // reported when several views are missing at once: with btnMore and tvTitle both absent,
      // btnMore is named.
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgInstructor;
      ShapeableImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ShapeableImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.instructorLayout;
      ConstraintLayout instructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextViewCustom tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextViewCustom tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextViewCustom tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point because each null result broke out earlier; the cast
      // fails with ClassCastException if the layout root is not a LinearLayoutCompat.
      return new VhHome5LearningProgramBinding((LinearLayoutCompat) rootView, btnMore, imgIcon,
          imgInstructor, imgPicture, instructorLayout, tvCount, tvDot, tvFollower, tvFollowing,
          tvName, tvTitle);
    }
    // id holds the failed lookup, and getResourceName turns it into the package, type and entry
    // form so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
