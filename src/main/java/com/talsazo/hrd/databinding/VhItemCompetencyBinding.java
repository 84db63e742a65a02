package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemCompetencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and stays non-null for the life of the
   * binding, so callers may read it without a null check.
   */
  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView icSuggestion;

  @NonNull
  public final TextViewCustom tvCurrentTitle;

  @NonNull
  public final TextViewCustom tvCurrentUser;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvTarget;

  private VhItemCompetencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icRight,
      @NonNull ImageView icSuggestion, @NonNull TextViewCustom tvCurrentTitle,
      @NonNull TextViewCustom tvCurrentUser, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNumber,
      @NonNull TextViewCustom tvTarget) {
    this.rootView = rootView;
    this.icRight = icRight;
    this.icSuggestion = icSuggestion;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvCurrentUser = tvCurrentUser;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no container layout params for the root; callers that
   * need them should use the three-argument form.
   */
  @NonNull
  public static VhItemCompetencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemCompetencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_item_competency, parent, false);
    // Attaching happens only here and only on request. parent is then required, because a null
    // parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemCompetencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // id is set before each search, so a failure at this first lookup still leaves id naming
      // ic_right for the message below.
      id = R.id.ic_right;
      ImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.ic_suggestion;
      ImageView icSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (icSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextViewCustom tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_user;
      TextViewCustom tvCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUser == null) {
        break missingId;
      }

      // tv_id is a layout id like the others. It is unrelated to the local id variable that tracks
      // the current lookup.
      id = R.id.tv_id;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextViewCustom tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      return new VhItemCompetencyBinding((LinearLayout) rootView, icRight, icSuggestion,
          tvCurrentTitle, tvCurrentUser, tvId, tvName, tvNumber, tvTarget);
    }
    // A missing tv_target, for example, yields a message ending in :id/tv_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
