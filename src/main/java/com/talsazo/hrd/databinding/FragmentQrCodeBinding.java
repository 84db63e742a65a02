/*
 * Holds typed references to ten child views of one inflated ConstraintLayout, including a
 * TabLayout, a ViewPager2, a custom action bar and two custom text views. Either inflate overload
 * creates the view tree and passes its root to bind. bind resolves every child by id in
 * declaration order and calls the private constructor only when none is missing; otherwise it
 * throws with the first missing id. The root that bind received is the one getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.core.view.ActionBarView;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentQrCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final FrameLayout layoutLogo;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final TabLayout tlQrCode;

  @NonNull
  public final ActionBarView toolBar;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final ViewPager2 vpQrCode;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgQrcode, @NonNull ConstraintLayout layoutDownload,
      @NonNull FrameLayout layoutLogo, @NonNull ConstraintLayout layoutView,
      @NonNull TabLayout tlQrCode, @NonNull ActionBarView toolBar, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPosition, @NonNull ViewPager2 vpQrCode) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgQrcode = imgQrcode;
    this.layoutDownload = layoutDownload;
    this.layoutLogo = layoutLogo;
    this.layoutView = layoutView;
    this.tlQrCode = tlQrCode;
    this.toolBar = toolBar;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.vpQrCode = vpQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would then return parent rather than the
    // inflated root that bind expects; parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried; for example, if
    // tlQrCode is absent, id stays R.id.tlQrCode and the five views already found are dropped.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgQrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      ConstraintLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      FrameLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layoutView;
      ConstraintLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.tlQrCode;
      TabLayout tlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tlQrCode == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // findChildViewById returns its generic type, so the result is cast to ActionBarView here; a
      // view with this id but another class gives ClassCastException instead of the missing-view
      // message.
      ActionBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vpQrCode;
      ViewPager2 vpQrCode = ViewBindings.findChildViewById(rootView, id);
      if (vpQrCode == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is always reported
      // before a wrong root type.
      return new FragmentQrCodeBinding((ConstraintLayout) rootView, imgLogo, imgQrcode,
          layoutDownload, layoutLogo, layoutView, tlQrCode, toolBar, tvName, tvPosition, vpQrCode);
    }
    // The numeric id becomes its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, so callers that handle bind errors must
    // catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
