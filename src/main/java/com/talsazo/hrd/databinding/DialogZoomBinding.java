/*
 * Wraps the dialog_zoom layout, whose RelativeLayout root must contain a PhotoView with id
 * imgZoom. inflate builds the tree and passes it to bind, which returns the holder or throws a
 * NullPointerException naming imgZoom when that lookup finds nothing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DialogZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imgZoom;

  private DialogZoomBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView imgZoom) {
    this.rootView = rootView;
    this.imgZoom = imgZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. Attaching is done separately so that bind
    // receives the inflated root and not the parent; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgZoom;
      PhotoView imgZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgZoom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a RelativeLayout.
      return new DialogZoomBinding((RelativeLayout) rootView, imgZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
