/*
 * Binds the vh_learning_result_status layout, giving typed access to a RadioGroup, its two
 * AppCompatRadioButton options, a label and their container. bind fetches each view directly from
 * the root by ID, the buttons included, so the button fields do not depend on the group. Instances
 * are only created by bind, either called directly or reached through one of the inflate methods.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningResultStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutLearning;

  @NonNull
  public final AppCompatRadioButton radioFailed;

  /**
   * Only the group reference is held; which button is checked is not tracked by the binding and
   * must be read from the views.
   */
  @NonNull
  public final RadioGroup radioGroupLearning;

  @NonNull
  public final AppCompatRadioButton radioPass;

  @NonNull
  public final TextViewCustom tvLearning;

  private VhLearningResultStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutLearning, @NonNull AppCompatRadioButton radioFailed,
      @NonNull RadioGroup radioGroupLearning, @NonNull AppCompatRadioButton radioPass,
      @NonNull TextViewCustom tvLearning) {
    this.rootView = rootView;
    this.layoutLearning = layoutLearning;
    this.radioFailed = radioFailed;
    this.radioGroupLearning = radioGroupLearning;
    this.radioPass = radioPass;
    this.tvLearning = tvLearning;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningResultStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningResultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root, not parent.
    View root = inflater.inflate(R.layout.vh_learning_result_status, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningResultStatusBinding bind(@NonNull View rootView) {
    int id;
    // Order here is layout_learning, radio_failed, radio_group_learning, radio_pass, tv_learning,
    // so radio_failed is checked before the group that holds it.
    missingId: {
      id = R.id.layout_learning;
      LinearLayoutCompat layoutLearning = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearning == null) {
        break missingId;
      }

      id = R.id.radio_failed;
      AppCompatRadioButton radioFailed = ViewBindings.findChildViewById(rootView, id);
      if (radioFailed == null) {
        break missingId;
      }

      id = R.id.radio_group_learning;
      RadioGroup radioGroupLearning = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLearning == null) {
        break missingId;
      }

      id = R.id.radio_pass;
      AppCompatRadioButton radioPass = ViewBindings.findChildViewById(rootView, id);
      if (radioPass == null) {
        break missingId;
      }

      id = R.id.tv_learning;
      TextViewCustom tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root, matching getRoot's return type.
      return new VhLearningResultStatusBinding((LinearLayoutCompat) rootView, layoutLearning,
          radioFailed, radioGroupLearning, radioPass, tvLearning);
    }
    // Example: a layout lacking only radio_pass yields a message naming radio_pass, because the
    // three earlier lookups succeed and id was set to it just before the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
