/*
 * Binds a LinearLayout root, a ProgressBar and three TextViewCustom children. The one-argument
 * inflate delegates with a null parent and no attach. The three-argument inflate inflates,
 * attaches through addView when asked, and calls bind. bind reuses the root as layoutProgress,
 * then looks up the four children in order and builds the binding only if all are present, else
 * throws a NullPointerException with the first missing id's name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhProgressMinimalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, assigned in bind, not a child found by id.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBarLayoutProgress;

  @NonNull
  public final TextViewCustom tvPercentLayoutProgress;

  @NonNull
  public final TextViewCustom tvProgressLayoutMaterial;

  @NonNull
  public final TextViewCustom tvProgressLayoutProgress;

  private VhProgressMinimalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBarLayoutProgress,
      @NonNull TextViewCustom tvPercentLayoutProgress,
      @NonNull TextViewCustom tvProgressLayoutMaterial,
      @NonNull TextViewCustom tvProgressLayoutProgress) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.progressBarLayoutProgress = progressBarLayoutProgress;
    this.tvPercentLayoutProgress = tvPercentLayoutProgress;
    this.tvProgressLayoutMaterial = tvProgressLayoutMaterial;
    this.tvProgressLayoutProgress = tvProgressLayoutProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProgressMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProgressMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the new root; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(2131559342, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProgressMinimalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root comes first, so a non-LinearLayout root fails with ClassCastException
      // before any child lookup runs.
      LinearLayout layoutProgress = (LinearLayout) rootView;

      // Example: if progressBarLayoutProgress is found but tvPercentLayoutProgress is not, the
      // second check breaks with id set to R.id.tvPercentLayoutProgress and the last two lookups
      // never run.
      id = R.id.progressBarLayoutProgress;
      ProgressBar progressBarLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tvPercentLayoutProgress;
      TextViewCustom tvPercentLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressLayoutMaterial;
      TextViewCustom tvProgressLayoutMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLayoutMaterial == null) {
        break missingId;
      }

      id = R.id.tvProgressLayoutProgress;
      TextViewCustom tvProgressLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLayoutProgress == null) {
        break missingId;
      }

      return new VhProgressMinimalBinding((LinearLayout) rootView, layoutProgress,
          progressBarLayoutProgress, tvPercentLayoutProgress, tvProgressLayoutMaterial,
          tvProgressLayoutProgress);
    }
    // The message carries the id's resource name, so the first failing view can be read straight
    // from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
