/*
 * Holds typed references to the dialog_version_custom layout: two RelativeLayout children, four
 * TextViewCustom children and the RelativeLayout root. Callers get an instance from inflate, which
 * inflates and delegates, or from bind on an existing tree. bind looks each child up by ID and
 * builds the holder only when none is missing; otherwise it throws a NullPointerException carrying
 * the first missing ID's resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogVersionCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNoThanks;

  @NonNull
  public final RelativeLayout btnUpdate;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvNothanks;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvUpdate;

  private DialogVersionCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNoThanks, @NonNull RelativeLayout btnUpdate,
      @NonNull TextViewCustom tvMessage, @NonNull TextViewCustom tvNothanks,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvUpdate) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnUpdate = btnUpdate;
    this.tvMessage = tvMessage;
    this.tvNothanks = tvNothanks;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps root as the layout's own top view. The
    // parent is still passed so that layout params suited to it apply.
    View root = inflater.inflate(R.layout.dialog_version_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups run in declaration order, and id is overwritten before each. At a break it
    // identifies exactly the child that was null, e.g. tv_nothanks if the two buttons and
    // tv_message were found.
    missingId: {
      id = R.id.btn_no_thanks;
      RelativeLayout btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_update;
      RelativeLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nothanks;
      TextViewCustom tvNothanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNothanks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextViewCustom tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all lookups, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view message.
      return new DialogVersionCustomBinding((RelativeLayout) rootView, btnNoThanks, btnUpdate,
          tvMessage, tvNothanks, tvTitle, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
