/*
 * Wraps the gamification_dropdown layout, whose root is a single TextViewCustom. inflate hands
 * that root to bind, which casts it and exposes the same view both as getRoot and as text1.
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

public final class GamificationDropdownBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom text1;

  private GamificationDropdownBinding(@NonNull TextViewCustom rootView,
      @NonNull TextViewCustom text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_dropdown, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationDropdownBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument, before the cast below could
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the text view itself, so text1 and getRoot
    // return the same object; a root of any other type throws ClassCastException.
    TextViewCustom text1 = (TextViewCustom) rootView;

    return new GamificationDropdownBinding((TextViewCustom) rootView, text1);
  }
}
