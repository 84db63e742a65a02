/*
 * Binds the gamification tab layout to typed fields: a child ConstraintLayout, a point view
 * wrapped in a ViewLayoutImgTextviewBinding, and the root itself exposed as mainLayout. inflate
 * builds the views and hands the root to bind. bind throws if a required child is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhDetailGamificationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutGamification;

  @NonNull
  public final ViewLayoutImgTextviewBinding layoutPoint;

  /**
   * The same object as the root. bind assigns it from rootView rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private VhDetailGamificationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutGamification, @NonNull ViewLayoutImgTextviewBinding layoutPoint,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.layoutGamification = layoutGamification;
    this.layoutPoint = layoutPoint;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailGamificationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailGamificationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this root and not the parent. Attaching follows
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.vh_detail_gamification_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailGamificationTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.layoutGamification;
      ConstraintLayout layoutGamification = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamification == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      View layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }
      // Bound right after its lookup. The point view's own children are resolved by
      // ViewLayoutImgTextviewBinding.bind.
      ViewLayoutImgTextviewBinding binding_layoutPoint = ViewLayoutImgTextviewBinding.bind(layoutPoint);

      // Unlike the lookups above, this cast cannot break out of the block. A root of another type
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new VhDetailGamificationTabBinding((ConstraintLayout) rootView, layoutGamification,
          binding_layoutPoint, mainLayout);
    }
    // Example message: "Missing required view with ID: com.talsazo.hrd:id/layoutPoint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
