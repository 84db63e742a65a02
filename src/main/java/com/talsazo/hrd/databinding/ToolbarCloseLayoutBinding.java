/*
 * Binding for toolbar_close_layout built on the data-binding library: it exposes a closeButton
 * image and a title label as final fields and delegates inflation and binding to ViewDataBinding.
 * The non-deprecated inflate and bind overloads each call the deprecated one that takes a
 * component, passing null. The class is abstract, so the object returned comes from
 * ViewDataBinding rather than from a constructor here.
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

public abstract class ToolbarCloseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextViewCustom title;

  /**
   * Subclasses supply the binding component, root view and local field count to ViewDataBinding
   * along with the two views.
   */
  protected ToolbarCloseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextViewCustom title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.title = title;
  }

  @NonNull
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal, so any attaching happens during
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_close_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static ToolbarCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated without a parent and unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_close_layout, null, false, component);
  }

  public static ToolbarCloseLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ToolbarCloseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for the toolbar_close_layout resource is cast to this
    // type.
    return (ToolbarCloseLayoutBinding)bind(component, view, R.layout.toolbar_close_layout);
  }
}
