/*
 * Gives typed access to the views of the view_identification_step3 layout: under a LinearLayout
 * root it finds one ImageView and two TextViewCustom views. inflate creates the tree and calls
 * bind. bind looks up the three ids in order and either returns a binding holding all of them or
 * throws, naming the first id that is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewIdentificationStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconLarge;

  @NonNull
  public final TextViewCustom tvDescriptionStep3;

  @NonNull
  public final TextViewCustom tvHeaderStep3;

  /**
   * Private; only bind creates instances, after all three lookups have returned non-null.
   */
  private ViewIdentificationStep3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconLarge, @NonNull TextViewCustom tvDescriptionStep3,
      @NonNull TextViewCustom tvHeaderStep3) {
    this.rootView = rootView;
    this.imgIconLarge = imgIconLarge;
    this.tvDescriptionStep3 = tvDescriptionStep3;
    this.tvHeaderStep3 = tvHeaderStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentificationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentificationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_identification_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdentificationStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break from any lookup skips the ones after it and goes straight to the throw.
    missingId: {
      id = R.id.imgIconLarge;
      ImageView imgIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLarge == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStep3;
      TextViewCustom tvDescriptionStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionStep3 == null) {
        break missingId;
      }

      id = R.id.tvHeaderStep3;
      TextViewCustom tvHeaderStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStep3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ViewIdentificationStep3Binding((LinearLayout) rootView, imgIconLarge,
          tvDescriptionStep3, tvHeaderStep3);
    }
    // For example, with imgIconLarge found but tvDescriptionStep3 absent, id is
    // R.id.tvDescriptionStep3 and tvHeaderStep3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
