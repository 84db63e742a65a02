/*
 * Gives typed access to the Likert survey screen: a next button inside a button container, a
 * section label, a FragmentContainerView for navigation and an included toolbar. inflate creates
 * the view tree and delegates to bind. bind finds the five children by id in order, wraps the
 * toolbar include in its own binding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityLikertSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnNext;

  /**
   * The container around the next button, bound as a separate view from btnNext.
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextViewCustom tvSection;

  /**
   * Private so that bind, which has already null-checked every view, is the only way to build one.
   */
  private ActivityLikertSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnNext, @NonNull ConstraintLayout clButton,
      @NonNull FragmentContainerView navHost, @NonNull ViewToolbarBinding toolbar,
      @NonNull TextViewCustom tvSection) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clButton = clButton;
    this.navHost = navHost;
    this.toolbar = toolbar;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikertSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikertSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; it is added to parent only when
    // the flag is set, and the flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_likert_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikertSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextViewCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.nav_host;
      // The navigation container is found under the id nav_host, not navHost.
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's view is wrapped right away, before the section label is looked up.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.tvSection;
      TextViewCustom tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityLikertSurveyBinding((ConstraintLayout) rootView, btnNext, clButton,
          navHost, binding_toolbar, tvSection);
    }
    // id still holds the lookup that failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
