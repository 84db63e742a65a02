/*
 * Holds typed references to the five views of the pass-score item layout and offers static
 * factories that either inflate that layout or attach to a view that already exists. Each factory
 * returns the concrete binding that the data-binding runtime creates for the layout. Every inflate
 * and bind overload ends in the ViewDataBinding helpers with the item_pass_score layout id, so
 * callers never look views up by id themselves. The overloads without a component argument pass
 * null, which makes the runtime use its default component.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;

public abstract class ItemPassScoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final TextViewCustom regradeTextView;

  @NonNull
  public final TextViewCustom scoreTextView;

  @NonNull
  public final TextViewCustom sectionTextView;

  @NonNull
  public final TextViewCustom statusTextView;

  /**
   * Each final field is assigned once here, from the views the subclass has mapped.
   * _localFieldCount goes straight to ViewDataBinding, which uses it as the number of observed
   * local fields to track.
   */
  protected ItemPassScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBackground, TextViewCustom regradeTextView, TextViewCustom scoreTextView,
      TextViewCustom sectionTextView, TextViewCustom statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBackground = layoutBackground;
    this.regradeTextView = regradeTextView;
    this.scoreTextView = scoreTextView;
    this.sectionTextView = sectionTextView;
    this.statusTextView = statusTextView;
  }

  @NonNull
  public static ItemPassScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true, the inflated layout is added to root. When root is null,
    // LayoutInflater ignores the attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemPassScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPassScoreBinding>inflateInternal(inflater, com.talsazo.hrd.R.layout.item_pass_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPassScoreBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container until something adds it to one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemPassScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPassScoreBinding>inflateInternal(inflater, com.talsazo.hrd.R.layout.item_pass_score, null, false, component);
  }

  public static ItemPassScoreBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemPassScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from item_pass_score, because the runtime
    // resolves the binding by that layout id.
    return (ItemPassScoreBinding)bind(component, view, com.talsazo.hrd.R.layout.item_pass_score);
  }
}
