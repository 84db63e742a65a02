/*
 * Gives typed access to five child views of one inflated ConstraintLayout: a CodeScannerView, a
 * LinearLayout holding an image, and two custom text views. Either inflate overload creates the
 * tree and passes its root to bind. bind resolves each child by id in order and calls the private
 * constructor only when all are present, and getRoot returns the root that bind received.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ImageView imgGallery;

  /**
   * Only a reference is held; the binding itself neither starts nor configures the scanner.
   */
  @NonNull
  public final CodeScannerView scanner;

  @NonNull
  public final TextViewCustom tvGallery;

  @NonNull
  public final TextViewCustom tvHint;

  private FragmentScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGallery, @NonNull ImageView imgGallery,
      @NonNull CodeScannerView scanner, @NonNull TextViewCustom tvGallery,
      @NonNull TextViewCustom tvHint) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.imgGallery = imgGallery;
    this.scanner = scanner;
    this.tvGallery = tvGallery;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned for bind; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup that succeeds falls through to the next; for example, if scanner is absent, id
    // stays R.id.scanner and btnGallery and imgGallery are discarded.
    missingId: {
      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.scanner;
      CodeScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextViewCustom tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextViewCustom tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentScanQrCodeBinding((ConstraintLayout) rootView, btnGallery, imgGallery,
          scanner, tvGallery, tvHint);
    }
    // The full resource name of the id, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which is the type callers of bind must
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
