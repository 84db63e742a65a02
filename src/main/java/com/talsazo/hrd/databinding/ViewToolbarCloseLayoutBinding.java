/*
 * Exposes a close button and a title text from a data-binding layout. Every inflate and bind entry
 * point routes through ViewDataBinding with this layout resource. The class is abstract, so the
 * objects these methods return are of a concrete subtype made by the data-binding runtime and cast
 * back to this type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public abstract class ViewToolbarCloseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextViewCustom title;

  /**
   * Called by subclasses; _localFieldCount is forwarded so the superclass can size its tracking of
   * observed fields.
   */
  protected ViewToolbarCloseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, TextViewCustom title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.title = title;
  }

  @NonNull
  public static ViewToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the non-deprecated overloads never supply one of their own.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ViewToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ViewToolbarCloseLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_toolbar_close_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ViewToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewToolbarCloseLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_toolbar_close_layout, null, false, component);
  }

  public static ViewToolbarCloseLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewToolbarCloseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the data-binding lookup returns for this layout id; the view is expected to
    // be the root of this layout.
    return (ViewToolbarCloseLayoutBinding) ViewDataBinding.bind(component, view,
        R.layout.view_toolbar_close_layout);
  }
}
