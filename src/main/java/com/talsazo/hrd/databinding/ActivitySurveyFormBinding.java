/*
 * Binds the activity_survey_form layout: a LinearLayout root with back and next buttons, a bottom
 * layout, a loading view, a NoSwipePagerCustom, and an included toolbar wrapped as a
 * ViewToolbarBinding. The inflate overloads feed the new root to bind. bind resolves six children
 * in order and calls the private constructor only if all are present; the first missing id ends
 * binding with a NullPointerException.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.NoSwipePagerCustom;
import com.santalu.emptyview.EmptyView;

public final class ActivitySurveyFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnBack;

  @NonNull
  public final ButtonCustom btnNext;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final EmptyView loadingView;

  /**
   * A nested binding rather than a View, so the included toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding viewToolbar;

  @NonNull
  public final NoSwipePagerCustom vpSurveyForm;

  private ActivitySurveyFormBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom btnBack,
      @NonNull ButtonCustom btnNext, @NonNull LinearLayout layoutBottom,
      @NonNull EmptyView loadingView, @NonNull ViewToolbarBinding viewToolbar,
      @NonNull NoSwipePagerCustom vpSurveyForm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.viewToolbar = viewToolbar;
    this.vpSurveyForm = vpSurveyForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root for bind while still letting
    // parent supply LayoutParams.
    View root = inflater.inflate(R.layout.activity_survey_form, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnBack;
      ButtonCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ButtonCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      // Named viewToolbar1 to keep it apart from the binding built from it on the next step.
      // ViewToolbarBinding.bind runs before vp_survey_form is looked up, so a failure inside it is
      // reported first.
      View viewToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar1 == null) {
        break missingId;
      }
      ViewToolbarBinding binding_viewToolbar = ViewToolbarBinding.bind(viewToolbar1);

      id = R.id.vp_survey_form;
      NoSwipePagerCustom vpSurveyForm = ViewBindings.findChildViewById(rootView, id);
      if (vpSurveyForm == null) {
        break missingId;
      }

      // Reached only when all six children were found. If only vp_survey_form is missing, id still
      // holds R.id.vp_survey_form, and the lines below report it.
      return new ActivitySurveyFormBinding((LinearLayout) rootView, btnBack, btnNext, layoutBottom,
          loadingView, binding_viewToolbar, vpSurveyForm);
    }
    // Converts the failing id into its full resource name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
