/*
 * Holds the views of the vh_public_request_learning_result_radio layout: a LinearLayout root with
 * a container, a label and a radio group with pass and failed buttons. inflate creates the
 * hierarchy and defers to bind. bind resolves the five children in order, throws with the first
 * missing id, and otherwise hands them to the private constructor. The binding keeps no selection
 * state of its own; any checked state lives in the RadioButton and RadioGroup views it points to.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestLearningResultRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLearning;

  @NonNull
  public final RadioButton radioFailed;

  /**
   * Found under R.id.radio_group_Learning. That id name, not the field name, appears in the
   * exception when the view is missing.
   */
  @NonNull
  public final RadioGroup radioGroupLearning;

  @NonNull
  public final RadioButton radioPass;

  @NonNull
  public final TextViewCustom tvLearning;

  private VhPublicRequestLearningResultRadioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLearning, @NonNull RadioButton radioFailed,
      @NonNull RadioGroup radioGroupLearning, @NonNull RadioButton radioPass,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestLearningResultRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestLearningResultRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_public_request_learning_result_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPublicRequestLearningResultRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.layoutLearning;
      LinearLayout layoutLearning = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearning == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing. With both
      // radioFailed and radioPass absent, the exception names radioFailed because it is checked
      // first.
      id = R.id.radioFailed;
      RadioButton radioFailed = ViewBindings.findChildViewById(rootView, id);
      if (radioFailed == null) {
        break missingId;
      }

      id = R.id.radio_group_Learning;
      RadioGroup radioGroupLearning = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLearning == null) {
        break missingId;
      }

      id = R.id.radioPass;
      RadioButton radioPass = ViewBindings.findChildViewById(rootView, id);
      if (radioPass == null) {
        break missingId;
      }

      id = R.id.tvLearning;
      TextViewCustom tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new VhPublicRequestLearningResultRadioBinding((LinearLayout) rootView, layoutLearning,
          radioFailed, radioGroupLearning, radioPass, tvLearning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
