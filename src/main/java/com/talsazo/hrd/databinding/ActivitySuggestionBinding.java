/*
 * Holds typed references to the views of the activity_suggestion layout: a ConstraintLayout root
 * with an app bar and toolbar, a progress bar, the suggestion list, three custom text views, and a
 * no-content group with its icon. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up the nine required children by id in a fixed order and passes them to the
 * private constructor only if all are found. The fields are final, set once, and no other state is
 * kept; a missing child stops construction with a NullPointerException naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final AppBarLayout layoutBar;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextViewCustom tvDecs;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this constructor, and it does so after every view has been checked for null,
   * so all fields come from the same inflated tree.
   */
  private ActivitySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icIconNoResult, @NonNull AppBarLayout layoutBar,
      @NonNull LinearLayout layoutNoContent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSuggestion, @NonNull MaterialToolbar topAppBar,
      @NonNull TextViewCustom tvDecs, @NonNull TextViewCustom tvNoContent,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.icIconNoResult = icIconNoResult;
    this.layoutBar = layoutBar;
    this.layoutNoContent = layoutNoContent;
    this.progressBar = progressBar;
    this.rvSuggestion = rvSuggestion;
    this.topAppBar = topAppBar;
    this.tvDecs = tvDecs;
    this.tvNoContent = tvNoContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that depend on a parent's LayoutParams
    // are not applied, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the new root, which bind needs; attaching here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The normal return happens only inside this block, and every break leaves id set to the view
    // that was not found. For example, if tv_decs is absent, id is R.id.tv_decs at the break, and
    // tv_no_content and tv_title are never looked up.
    missingId: {
      id = R.id.ic_icon_no_result;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      AppBarLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_suggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextViewCustom tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children exist.
      return new ActivitySuggestionBinding((ConstraintLayout) rootView, icIconNoResult, layoutBar,
          layoutNoContent, progressBar, rvSuggestion, topAppBar, tvDecs, tvNoContent, tvTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names something like an :id/tv_title entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
