/*
 * Binds the form screen's layout, holding two TextViewCustom views, a ConstraintLayout, a
 * FragmentContainerView and a nested ViewToolbarBinding. inflate builds R.layout.activity_form and
 * passes the root to bind. bind finds each child by id in order and throws, naming the first one
 * that is absent. The toolbar is held as its own binding object, so its inner views are reached
 * through that object rather than through fields of this class.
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

public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnBack;

  @NonNull
  public final TextViewCustom btnNext;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * A binding for a nested layout rather than a single view; its root is the view that bind finds
   * under R.id.toolbar.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnBack, @NonNull TextViewCustom btnNext,
      @NonNull ConstraintLayout clButton, @NonNull FragmentContainerView navHost,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clButton = clButton;
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root, not the parent, is returned. When attaching is
    // requested, addView does it on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every public field is populated by bind, whether the root was attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextViewCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextViewCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it serves only as the root handed to
      // ViewToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind comes only after the null check, so ViewToolbarBinding.bind never receives
      // a null root from here.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // once all five lookups have succeeded.
      return new ActivityFormBinding((ConstraintLayout) rootView, btnBack, btnNext, clButton,
          navHost, binding_toolbar);
    }
    // Reached only by a break, with id naming the first missing view; for example, R.id.navHost if
    // both buttons and cl_button exist but the fragment container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
