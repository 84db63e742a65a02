/*
 * Binds the vh_overview_content_provider layout, a ConstraintLayout root with an image, two text
 * views and an included header. bind resolves the three plain children, then finds the view_header
 * view and hands it to ViewOverviewCardHeaderBinding.bind. That call exposes the header's own
 * children through a nested binding, which callers reach through viewHeader's fields. The root
 * cast and construction come last, after the nested binding exists.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhOverviewContentProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvContentProvider;

  @NonNull
  public final TextView tvContentProviderNumber;

  /**
   * Holds the nested binding for the view_header subtree rather than the header view itself.
   */
  @NonNull
  public final ViewOverviewCardHeaderBinding viewHeader;

  private VhOverviewContentProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvContentProvider,
      @NonNull TextView tvContentProviderNumber,
      @NonNull ViewOverviewCardHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvContentProvider = tvContentProvider;
    this.tvContentProviderNumber = tvContentProviderNumber;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOverviewContentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverviewContentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_overview_content_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOverviewContentProviderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextView tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_content_provider_number;
      TextView tvContentProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProviderNumber == null) {
        break missingId;
      }

      id = R.id.view_header;
      // Looked up as a plain View because only its presence and id matter here; typed access to
      // its contents comes from the nested bind call below.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // This call runs before the enclosing binding is constructed, so whatever
      // ViewOverviewCardHeaderBinding.bind does with its input happens before any instance of this
      // class exists.
      ViewOverviewCardHeaderBinding binding_viewHeader = ViewOverviewCardHeaderBinding.bind(viewHeader);

      // The root cast to ConstraintLayout happens last, after all four lookups and the header
      // binding have succeeded.
      return new VhOverviewContentProviderBinding((ConstraintLayout) rootView, imageView,
          tvContentProvider, tvContentProviderNumber, binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
