/*
 * Binds the status guideline button layout: a text view used as the button plus an icon, under a
 * ConstraintLayout root. inflate creates the views and defers to bind. bind resolves both views by
 * id and throws NullPointerException naming the first one that is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhIdpStatusGuidelineButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextViewCustom. If the view with id btn_status_guideline is some other class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextViewCustom btnStatusGuideline;

  @NonNull
  public final ImageView icCatGuideLine;

  private VhIdpStatusGuidelineButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnStatusGuideline, @NonNull ImageView icCatGuideLine) {
    this.rootView = rootView;
    this.btnStatusGuideline = btnStatusGuideline;
    this.icCatGuideLine = icCatGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIdpStatusGuidelineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIdpStatusGuidelineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true, in which case parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vh_idp_status_guideline_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIdpStatusGuidelineButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_status_guideline;
      TextViewCustom btnStatusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusGuideline == null) {
        break missingId;
      }

      // If the icon is missing but the button text is present, id has already moved on to
      // ic_cat_guide_line, so that is the name reported.
      id = R.id.ic_cat_guide_line;
      ImageView icCatGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (icCatGuideLine == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new VhIdpStatusGuidelineButtonBinding((ConstraintLayout) rootView, btnStatusGuideline,
          icCatGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
