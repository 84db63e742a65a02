/*
 * Binds the duration tab layout to typed fields: the root as layoutDuration, two LinearLayout
 * children, and two image-and-text views, each wrapped in a ViewLayoutImgTextviewBinding. Callers
 * get an instance from inflate or bind. bind fails with a NullPointerException naming the first
 * absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhDetailDurationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up. bind assigns it from the root itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutLearningPeriod;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Shares its binding type with viewLayoutImgTextView because both views are bound with
   * ViewLayoutImgTextviewBinding. The two are told apart only by the id used in bind.
   */
  @NonNull
  public final ViewLayoutImgTextviewBinding viewLayoutImg;

  @NonNull
  public final ViewLayoutImgTextviewBinding viewLayoutImgTextView;

  private VhDetailDurationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDuration, @NonNull LinearLayout layoutLearningPeriod,
      @NonNull LinearLayout layoutTime, @NonNull ViewLayoutImgTextviewBinding viewLayoutImg,
      @NonNull ViewLayoutImgTextviewBinding viewLayoutImgTextView) {
    this.rootView = rootView;
    this.layoutDuration = layoutDuration;
    this.layoutLearningPeriod = layoutLearningPeriod;
    this.layoutTime = layoutTime;
    this.viewLayoutImg = viewLayoutImg;
    this.viewLayoutImgTextView = viewLayoutImgTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailDurationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailDurationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.vh_detail_duration_tab, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailDurationTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root doubles as layoutDuration. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout layoutDuration = (ConstraintLayout) rootView;

      id = R.id.layoutLearningPeriod;
      LinearLayout layoutLearningPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearningPeriod == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.viewLayoutImg;
      View viewLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutImg == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so this nested bind runs before
      // viewLayoutImgTextView is even looked up.
      ViewLayoutImgTextviewBinding binding_viewLayoutImg = ViewLayoutImgTextviewBinding.bind(viewLayoutImg);

      id = R.id.viewLayoutImgTextView;
      View viewLayoutImgTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutImgTextView == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_viewLayoutImgTextView = ViewLayoutImgTextviewBinding.bind(viewLayoutImgTextView);

      return new VhDetailDurationTabBinding((ConstraintLayout) rootView, layoutDuration,
          layoutLearningPeriod, layoutTime, binding_viewLayoutImg, binding_viewLayoutImgTextView);
    }
    // For example, if layoutTime is missing, id still holds R.id.layoutTime when the block is
    // left, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
