/*
 * Abstract data-binding base for the item_account_filter_list layout. It exposes a CircleImageView
 * avatar and a TextViewCustom name, plus two bindable strings, image and name. The setters are
 * abstract, and ItemAccountFilterListBindingImpl implements them by storing the value and
 * scheduling a rebind. All static factories end in ViewDataBinding.inflateInternal or bind with
 * this layout's id, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAccountFilterListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextViewCustom nameTextView;

  @Bindable
  protected String mImage;

  @Bindable
  protected String mName;

  protected ItemAccountFilterListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CircleImageView avatarImageView,
      @NonNull TextViewCustom nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
  }

  /**
   * ItemAccountFilterListBindingImpl stores the value in mImage, sets dirty bit 0x1, notifies
   * property 4 and requests a rebind.
   */
  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  /**
   * ItemAccountFilterListBindingImpl stores the value in mName, sets dirty bit 0x2, notifies
   * property 9 and requests a rebind.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemAccountFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding object for it, which is cast
    // to this type here.
    return (ItemAccountFilterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_filter_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created detached and without container layout params.
    return (ItemAccountFilterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_filter_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountFilterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view belongs to; the cast assumes
    // the result is for this layout.
    return (ItemAccountFilterListBinding)bind(component, view, R.layout.item_account_filter_list);
  }
}
