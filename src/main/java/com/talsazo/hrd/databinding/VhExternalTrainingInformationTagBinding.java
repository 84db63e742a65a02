/*
 * Wraps a layout whose root view is itself a TextViewCustom and exposes it both as the root and as
 * tvTag. inflate creates the layout and passes the new root to bind, which only checks it for null
 * and casts it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingInformationTagBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom tvTag;

  private VhExternalTrainingInformationTagBinding(@NonNull TextViewCustom rootView,
      @NonNull TextViewCustom tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingInformationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingInformationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_external_training_information_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingInformationTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no lookup is needed. tvTag and getRoot return the same object,
    // and a root of any other type throws ClassCastException here.
    TextViewCustom tvTag = (TextViewCustom) rootView;

    return new VhExternalTrainingInformationTagBinding((TextViewCustom) rootView, tvTag);
  }
}
