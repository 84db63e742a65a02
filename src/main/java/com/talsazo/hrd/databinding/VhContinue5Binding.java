/*
 * Wraps the vh_continue5 layout, a ConstraintLayout root holding a CardView, a ShapeableImageView,
 * a ProgressBar and four TextViewCustom children, in an object with a final field per child. Both
 * inflate overloads create the tree and end in bind, which can also be called on a tree from
 * elsewhere. bind looks up the seven ids in order and builds the binding only when every one is
 * found; otherwise it throws, naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhContinue5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView imgPicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvInprogressTitle;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhContinue5Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ShapeableImageView imgPicture, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvContentType, @NonNull TextViewCustom tvInprogressTitle,
      @NonNull TextViewCustom tvPercent, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgPicture = imgPicture;
    this.progressBar = progressBar;
    this.tvContentType = tvContentType;
    this.tvInprogressTitle = tvInprogressTitle;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhContinue5Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhContinue5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from the
    // parent's type without adding the view. addView below does the attaching.
    View root = inflater.inflate(R.layout.vh_continue5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhContinue5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookup order decides which id is reported. If cardView and tvTitle were both absent, the
    // break at cardView fires first and only cardView is named.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ShapeableImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // A missing progressBar is handled like any other child. Nothing in this layout is optional,
      // so every child must exist.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvInprogressTitle;
      TextViewCustom tvInprogressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressTitle == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast requires the inflated root to
      // be a ConstraintLayout.
      return new VhContinue5Binding((ConstraintLayout) rootView, cardView, imgPicture, progressBar,
          tvContentType, tvInprogressTitle, tvPercent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
