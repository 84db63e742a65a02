/*
 * Binds the fragment_organization layout's two required children, an included bar and a
 * RecyclerView, to typed fields. The inflate overloads build the tree and call bind. bind wraps
 * the bar in a LayoutBarBinding, finds the list, and builds the object only when both are present.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class FragmentOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final RecyclerView rvOrganization;

  private FragmentOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBarBinding layoutBar, @NonNull RecyclerView rvOrganization) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.rvOrganization = rvOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // A view missing inside the included bar throws from this nested bind before the list is
      // looked up.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      // The lookup uses the rv_organization id, not the field's name, so the layout must keep that
      // id for this binding to succeed.
      id = R.id.rv_organization;
      RecyclerView rvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganization == null) {
        break missingId;
      }

      return new FragmentOrganizationBinding((ConstraintLayout) rootView, binding_layoutBar,
          rvOrganization);
    }
    // Reached only by a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
