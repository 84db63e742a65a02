/*
 * Holds the views of the action_bar layout and builds itself either by inflating that layout or by
 * binding an existing view tree. Both inflate paths end in bind, which looks up the left icon, the
 * two right icons and the title in field order. The first view not found stops the lookup with an
 * exception naming its resource. The root must be a ConstraintLayout.
 */
package com.talsazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.core.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of action_bar: a title between a left icon and two right icons.
 */
public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconLeft;

  @NonNull
  public final AppCompatImageView ivIconRight;

  @NonNull
  public final AppCompatImageView ivIconRightSecond;

  @NonNull
  public final TextViewCustom tvTitle;

  private ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIconLeft, @NonNull AppCompatImageView ivIconRight, @NonNull AppCompatImageView ivIconRightSecond, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.ivIconRightSecond = ivIconRightSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from that parent
    // and returns the inflated root itself, which bind needs. The root is added by hand only when
    // asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first view that was not
    // found. With only tvTitle absent, the three icons are found and the message names tvTitle's
    // resource.
    missingId: {
      id = R.id.ivIconLeft;
      AppCompatImageView ivIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.ivIconRight;
      AppCompatImageView ivIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.ivIconRightSecond;
      AppCompatImageView ivIconRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRightSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActionBarBinding((ConstraintLayout) rootView, ivIconLeft, ivIconRight, ivIconRightSecond, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
