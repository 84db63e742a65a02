/*
 * Wraps the view_powered_by layout in a holder that exposes one image view and two text views
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind checks the
 * three children in order and throws NullPointerException naming the first absent ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewPoweredByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoweredBy;

  @NonNull
  public final AppCompatTextView tvPoweredBy;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The constructor is private so that only bind can create an instance, after all three lookups
   * succeed.
   */
  private ViewPoweredByBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPoweredBy, @NonNull AppCompatTextView tvPoweredBy,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivPoweredBy = ivPoweredBy;
    this.tvPoweredBy = tvPoweredBy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoweredByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoweredByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_powered_by, parent, false);
    // Throws NullPointerException when the flag is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoweredByBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break leaves id set to that child's ID for the error below.
    // For example, with tvPoweredBy absent, the message names tvPoweredBy and tvVersion is never
    // searched.
    missingId: {
      id = R.id.ivPoweredBy;
      AppCompatImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      AppCompatTextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewPoweredByBinding((ConstraintLayout) rootView, ivPoweredBy, tvPoweredBy,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
