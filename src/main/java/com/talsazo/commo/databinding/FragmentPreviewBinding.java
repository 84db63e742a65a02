/*
 * Binds the fragment_preview layout's included toolbar and its ViewPager2 to typed fields. Both
 * inflate overloads build the tree and pass the root to bind. bind wraps the toolbar in a
 * ViewPreviewToolbarBinding, finds the pager, and builds the object only when both are found.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.commo.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPreviewToolbarBinding viewToolbar;

  @NonNull
  public final ViewPager2 vpPreview;

  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPreviewToolbarBinding viewToolbar, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attaching is done separately below and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar layout throws from this nested bind before the pager is
      // looked up.
      ViewPreviewToolbarBinding binding_viewToolbar = ViewPreviewToolbarBinding.bind(viewToolbar);

      id = R.id.vpPreview;
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, binding_viewToolbar, vpPreview);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
