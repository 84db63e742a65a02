/*
 * Holds typed references to the views of the external training information layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order. It then either passes all
 * eight children to the private constructor or throws, naming the first id it could not find. The
 * fields are final, so a binding always points at the same views it was built with.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentExternalTrainingInformationBinding implements ViewBinding {
  /**
   * The top view of the layout, the same object bind received; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnroll;

  @NonNull
  public final ConstraintLayout clEnrollView;

  @NonNull
  public final Group groupEnroll;

  @NonNull
  public final AppCompatImageView ivEnrollLock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvEnroll;

  @NonNull
  public final TextViewCustom tvEnrollSchedule;

  @NonNull
  public final View viewEnroll;

  private FragmentExternalTrainingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnroll, @NonNull ConstraintLayout clEnrollView,
      @NonNull Group groupEnroll, @NonNull AppCompatImageView ivEnrollLock,
      @NonNull RecyclerView recyclerView, @NonNull TextViewCustom tvEnroll,
      @NonNull TextViewCustom tvEnrollSchedule, @NonNull View viewEnroll) {
    this.rootView = rootView;
    this.clEnroll = clEnroll;
    this.clEnrollView = clEnrollView;
    this.groupEnroll = groupEnroll;
    this.ivEnrollLock = ivEnrollLock;
    this.recyclerView = recyclerView;
    this.tvEnroll = tvEnroll;
    this.tvEnrollSchedule = tvEnrollSchedule;
    this.viewEnroll = viewEnroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalTrainingInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no parent from which to build layout
    // params for the root; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalTrainingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root instead of parent;
    // parent, when given, only supplies layout params, and attaching is done by hand below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_external_training_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalTrainingInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before searching, so after any break id still holds the view that was
    // missing; reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.clEnroll;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class fails with ClassCastException here, not with the
      // missing-view error.
      ConstraintLayout clEnroll = ViewBindings.findChildViewById(rootView, id);
      if (clEnroll == null) {
        break missingId;
      }

      id = R.id.clEnrollView;
      ConstraintLayout clEnrollView = ViewBindings.findChildViewById(rootView, id);
      if (clEnrollView == null) {
        break missingId;
      }

      id = R.id.groupEnroll;
      Group groupEnroll = ViewBindings.findChildViewById(rootView, id);
      if (groupEnroll == null) {
        break missingId;
      }

      id = R.id.ivEnrollLock;
      AppCompatImageView ivEnrollLock = ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollLock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEnroll;
      TextViewCustom tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tvEnrollSchedule;
      TextViewCustom tvEnrollSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollSchedule == null) {
        break missingId;
      }

      // The resource name uses an underscore, view_enroll, while the field is viewEnroll.
      id = R.id.view_enroll;
      View viewEnroll = ViewBindings.findChildViewById(rootView, id);
      if (viewEnroll == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose top view is not a ConstraintLayout fails
      // with ClassCastException.
      return new FragmentExternalTrainingInformationBinding((ConstraintLayout) rootView, clEnroll,
          clEnrollView, groupEnroll, ivEnrollLock, recyclerView, tvEnroll, tvEnrollSchedule,
          viewEnroll);
    }
    // getResourceName gives the full package:type/entry form, and itself throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
