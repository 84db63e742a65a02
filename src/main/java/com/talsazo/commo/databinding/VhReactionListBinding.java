/*
 * Wraps one reaction-list row built from the vh_reaction_list layout. Either inflate path creates
 * the view tree and passes its root to bind, which finds five required children by ID and stores
 * them with the root in final fields. Callers that already hold a row view can call bind directly.
 * An instance is created only after every lookup succeeds, so no public field is ever null, and
 * the root has to be a ConstraintLayout for the cast in bind to hold.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhReactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextViewCustom tvEmoji;

  @NonNull
  public final TextViewCustom tvHint;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public static VhReactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container type, while
    // attaching is done separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_reaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhReactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull LinearLayout layoutName,
      @NonNull TextViewCustom tvEmoji, @NonNull TextViewCustom tvHint,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutName = layoutName;
    this.tvEmoji = tvEmoji;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @NonNull
  public static VhReactionListBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // Each step sets id before searching, so a break leaves id on the child that was not found. If
    // tvHint and tvName are both absent, the error cites tvHint because it is checked first.
    missingId: {
      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextViewCustom tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextViewCustom tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VhReactionListBinding((ConstraintLayout) rootView, imgProfile, layoutName, tvEmoji,
          tvHint, tvName);
    }
    // getResourceName gives the ID in its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
