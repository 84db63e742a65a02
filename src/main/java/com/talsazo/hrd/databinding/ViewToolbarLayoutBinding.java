/*
 * Declares the toolbar binding type, with a back button and a title view. Its static entry points
 * create a binding either by inflating the layout or by binding a view that is already inflated.
 * Each entry point without a component argument fetches the default component, then delegates to
 * its deprecated twin with a null component. Those twins call into ViewDataBinding, which produces
 * the concrete binding object, such as ViewToolbarLayoutBindingImpl.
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

public abstract class ViewToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextViewCustom title;

  /**
   * This constructor is called from subclasses.
   *
   * @param bindingComponent The binding components.
   * @param root The view to set bindings for.
   * @param localFieldCount The number of local fields to reserve in the binding.
   */
  protected ViewToolbarLayoutBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AppCompatImageView backButton,
      @NonNull TextViewCustom title) {
    // localFieldCount reserves slots for observed fields; the concrete subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.title = title;
  }

  @NonNull
  public static ViewToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fetched default component is not used; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ViewToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent is passed straight through, so here the inflation itself adds the root to
    // parent when it is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_layout, parent, attachToParent, bindingComponent);
  }

  public static ViewToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument deprecated form, which inflates with no parent and no attach.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_layout, null, false, bindingComponent);
  }

  public static ViewToolbarLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up a binding for view against this layout id and casts the result to this type.
    return (ViewToolbarLayoutBinding)bind(bindingComponent, view, R.layout.view_toolbar_layout);
  }
}
