/*
 * Gives typed access to the nine child views of the view_bottom_click_public_learning layout under
 * a ConstraintLayout root. The inflate methods create the layout and hand its root to bind, and
 * bind can also wrap a root that was inflated elsewhere. bind searches for each child by ID in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names it.
 * Otherwise every public field and getRoot refer into the same view tree, which the binding holds
 * until it is discarded.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomClickPublicLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two fields whose names start with btn are LinearLayout containers rather than Button
   * widgets, so the layout must declare them as LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnAddToPlaylist;

  @NonNull
  public final LinearLayout btnEnroll;

  @NonNull
  public final ImageView icAddToPlaylist;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutBottomPublicLearningSchedule;

  /**
   * line and view are typed only as View, so any widget type with these IDs is accepted by bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextViewCustom tvContentExpired;

  @NonNull
  public final TextViewCustom tvEnroll;

  @NonNull
  public final View view;

  private ViewBottomClickPublicLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddToPlaylist, @NonNull LinearLayout btnEnroll,
      @NonNull ImageView icAddToPlaylist, @NonNull ImageView icon,
      @NonNull LinearLayout layoutBottomPublicLearningSchedule, @NonNull View line,
      @NonNull TextViewCustom tvContentExpired, @NonNull TextViewCustom tvEnroll,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnEnroll = btnEnroll;
    this.icAddToPlaylist = icAddToPlaylist;
    this.icon = icon;
    this.layoutBottomPublicLearningSchedule = layoutBottomPublicLearningSchedule;
    this.line = line;
    this.tvContentExpired = tvContentExpired;
    this.tvEnroll = tvEnroll;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomClickPublicLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent and without layout params from a container; the caller
    // adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomClickPublicLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; parent only gives layout params, and the
    // view is added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_click_public_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomClickPublicLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that a break leaves the missing ID in it; the first
    // absent view in this order of nine is the one reported.
    missingId: {
      id = R.id.btn_add_to_playlist;
      LinearLayout btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_enroll;
      LinearLayout btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.ic_add_to_playlist;
      ImageView icAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_public_learning_schedule;
      LinearLayout layoutBottomPublicLearningSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPublicLearningSchedule == null) {
        break missingId;
      }

      id = R.id.line;
      // View is the most general type, so this lookup can fail only when the ID is absent, never
      // on a type mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content_expired;
      TextViewCustom tvContentExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvContentExpired == null) {
        break missingId;
      }

      id = R.id.tvEnroll;
      TextViewCustom tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; by this point all
      // nine children have been found, so the object is never built with only part of them.
      return new ViewBottomClickPublicLearningBinding((ConstraintLayout) rootView,
          btnAddToPlaylist, btnEnroll, icAddToPlaylist, icon, layoutBottomPublicLearningSchedule,
          line, tvContentExpired, tvEnroll, view);
    }
    // The numeric ID that failed is turned into its resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
