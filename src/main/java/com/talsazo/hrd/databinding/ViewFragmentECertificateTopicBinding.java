/*
 * Declares the data-binding contract for the e-certificate topic layout: ten non-null views
 * covering an internal and an external certificate row, plus four bindable String variables. The
 * subclass implements the abstract setters and the binding logic. This class stores the views,
 * keeps the variable values in protected fields and returns them from getters. Each static inflate
 * and bind overload passes this layout's id to ViewDataBinding and casts the result to this type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public abstract class ViewFragmentECertificateTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout externalCertificateView;

  @NonNull
  public final AppCompatImageView externalCheckArrow;

  @NonNull
  public final AppCompatImageView externalCheckBox;

  @NonNull
  public final TextViewCustom externalCountECertificate;

  @NonNull
  public final AppCompatImageView externalIcon;

  @NonNull
  public final ConstraintLayout internalCertificateView;

  @NonNull
  public final AppCompatImageView internalCheckArrow;

  @NonNull
  public final AppCompatImageView internalCheckBox;

  @NonNull
  public final TextViewCustom internalCountECertificate;

  @NonNull
  public final AppCompatImageView internalIcon;

  /**
   * Written by the subclass setter and read by getExternal; it stays null until a value is set.
   */
  @Bindable
  protected String mExternal;

  @Bindable
  protected String mExternalCertificateTextView;

  @Bindable
  protected String mInternal;

  @Bindable
  protected String mInternalCertificateTextView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  protected ViewFragmentECertificateTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout externalCertificateView,
      AppCompatImageView externalCheckArrow, AppCompatImageView externalCheckBox,
      TextViewCustom externalCountECertificate, AppCompatImageView externalIcon,
      ConstraintLayout internalCertificateView, AppCompatImageView internalCheckArrow,
      AppCompatImageView internalCheckBox, TextViewCustom internalCountECertificate,
      AppCompatImageView internalIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.externalCertificateView = externalCertificateView;
    this.externalCheckArrow = externalCheckArrow;
    this.externalCheckBox = externalCheckBox;
    this.externalCountECertificate = externalCountECertificate;
    this.externalIcon = externalIcon;
    this.internalCertificateView = internalCertificateView;
    this.internalCheckArrow = internalCheckArrow;
    this.internalCheckBox = internalCheckBox;
    this.internalCountECertificate = internalCountECertificate;
    this.internalIcon = internalIcon;
  }

  /**
   * Each abstract setter leaves it to the subclass to decide whether a new value marks the views
   * for rebinding.
   */
  public abstract void setExternal(@Nullable String external);

  @Nullable
  public String getExternal() {
    return mExternal;
  }

  public abstract void setExternalCertificateTextView(@Nullable String externalCertificateTextView);

  @Nullable
  public String getExternalCertificateTextView() {
    return mExternalCertificateTextView;
  }

  public abstract void setInternal(@Nullable String internal);

  @Nullable
  public String getInternal() {
    return mInternal;
  }

  public abstract void setInternalCertificateTextView(@Nullable String internalCertificateTextView);

  @Nullable
  public String getInternalCertificateTextView() {
    return mInternalCertificateTextView;
  }

  @NonNull
  public static ViewFragmentECertificateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component delegate to the component-taking overload with null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFragmentECertificateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned binding's root view is detached.
    return ViewDataBinding.<ViewFragmentECertificateTopicBinding>inflateInternal(inflater, R.layout.view_fragment_e_certificate_topic, null, false, component);
  }

  @NonNull
  public static ViewFragmentECertificateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewFragmentECertificateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_fragment_e_certificate_topic into root and attaches
    // it only when attachToRoot is true.
    return ViewDataBinding.<ViewFragmentECertificateTopicBinding>inflateInternal(inflater, R.layout.view_fragment_e_certificate_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentECertificateTopicBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ViewFragmentECertificateTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from view_fragment_e_certificate_topic,
    // since that layout id is what ViewDataBinding.bind is given.
    return (ViewFragmentECertificateTopicBinding)bind(component, view, R.layout.view_fragment_e_certificate_topic);
  }
}
