/*
 * Abstract data-binding base for the item_account_list layout. It exposes a TextViewCustom driven
 * by the bindable name string, and a removeAccountButton ImageView that no variable is bound to.
 * setName is implemented by ItemAccountListBindingImpl. Every static factory reaches
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public abstract class ItemAccountListBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCustom nameTextView;

  @NonNull
  public final ImageView removeAccountButton;

  @Bindable
  protected String mName;

  protected ItemAccountListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextViewCustom nameTextView,
      @NonNull ImageView removeAccountButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.removeAccountButton = removeAccountButton;
  }

  /**
   * ItemAccountListBindingImpl stores the value in mName, sets dirty bit 0x1, notifies property 9
   * and requests a rebind.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_account_list and returns its binding object, which is cast to
    // this type.
    return (ItemAccountListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAccountListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_account_list; the cast assumes it
    // belongs to this layout.
    return (ItemAccountListBinding)bind(component, view, R.layout.item_account_list);
  }
}
