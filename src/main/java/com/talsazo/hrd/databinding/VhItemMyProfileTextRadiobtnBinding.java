/*
 * Inflates or wraps a row layout and keeps typed references to a RadioGroup, a LinearLayout and
 * four text views inside it. Both inflate overloads route through bind. bind resolves each child
 * by id in a set order and calls the private constructor only after every lookup returns a view. A
 * layout lacking one of these ids makes bind throw with that id's resource name, so a returned
 * instance never has a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextRadiobtnBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom icOptional;

  public final LinearLayout layoutRadio;

  public final RadioGroup radioGroup;

  public final TextViewCustom tvDetail;

  public final TextViewCustom tvErrorField;

  public final TextViewCustom tvTitle;

  /**
   * Private; only bind calls it, passing views it has already checked are non-null.
   */
  private VhItemMyProfileTextRadiobtnBinding(ConstraintLayout rootView,
      TextViewCustom icOptional, LinearLayout layoutRadio, RadioGroup radioGroup,
      TextViewCustom tvDetail, TextViewCustom tvErrorField, TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.icOptional = icOptional;
    this.layoutRadio = layoutRadio;
    this.radioGroup = radioGroup;
    this.tvDetail = tvDetail;
    this.tvErrorField = tvErrorField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileTextRadiobtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextRadiobtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root; attaching is left to addView
    // below. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_radiobtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextRadiobtnBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: if icOptional and layoutRadio resolve but radioGroup does not, id equals
      // R.id.radioGroup at the break, so the message names radioGroup and the last three lookups
      // are skipped.
      id = R.id.icOptional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      id = R.id.layoutRadio;
      LinearLayout layoutRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvErrorField;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VhItemMyProfileTextRadiobtnBinding((ConstraintLayout) rootView, icOptional,
          layoutRadio, radioGroup, tvDetail, tvErrorField, tvTitle);
    }
    // Converts the last id tried, which is the missing one, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
