/*
 * Binds the vh_paging_item_count layout, whose root is a single TextViewCustom with no looked-up
 * children, so bind only checks and casts the root.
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

public final class VhPagingItemCountBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  private VhPagingItemCountBinding(@NonNull TextViewCustom rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPagingItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPagingItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_paging_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPagingItemCountBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite the annotation, failing with a NullPointerException
    // whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here, and a root of any other type fails at this cast with a
    // ClassCastException.
    return new VhPagingItemCountBinding((TextViewCustom) rootView);
  }
}
