/*
 * Binds the vh_onboard_start_learning layout, a LinearLayout root with an image and two text
 * views, all required. inflate creates the tree, and bind resolves the three children in order.
 * bind then returns a binding that holds final references, or throws with the name of the first
 * missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhOnboardStartLearningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStartLearning;

  @NonNull
  public final TextViewCustom tvStartLearning;

  @NonNull
  public final TextViewCustom tvStartLearningDesc;

  /**
   * Private, so instances come only from bind, after all three views were found non-null.
   */
  private VhOnboardStartLearningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStartLearning, @NonNull TextViewCustom tvStartLearning,
      @NonNull TextViewCustom tvStartLearningDesc) {
    this.rootView = rootView;
    this.imgStartLearning = imgStartLearning;
    this.tvStartLearning = tvStartLearning;
    this.tvStartLearningDesc = tvStartLearningDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOnboardStartLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnboardStartLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.vh_onboard_start_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnboardStartLearningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Three lookups run in order. For example, with img_start_learning present and
    // tv_start_learning missing, the block breaks at the second check and tv_start_learning_desc
    // is not searched.
    missingId: {
      id = R.id.img_start_learning;
      ImageView imgStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (imgStartLearning == null) {
        break missingId;
      }

      id = R.id.tv_start_learning;
      TextViewCustom tvStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearning == null) {
        break missingId;
      }

      id = R.id.tv_start_learning_desc;
      TextViewCustom tvStartLearningDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearningDesc == null) {
        break missingId;
      }

      return new VhOnboardStartLearningBinding((LinearLayout) rootView, imgStartLearning,
          tvStartLearning, tvStartLearningDesc);
    }
    // Runs only after a break; the numeric id is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
