/*
 * Abstract data binding for the certificate screen layout, holding the included topic binding, the
 * ViewPager2 and the view model that a generated subclass stores in setViewModel. The public
 * factories read the default component, discard it, and delegate to the deprecated overloads with
 * a null component object. Those call ViewDataBinding.inflateInternal or bind with this layout id,
 * and cast the library's result to this type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateViewModel;

public abstract class FragmentECertificateBinding extends ViewDataBinding {
    public final ViewFragmentECertificateTopicBinding topicLayout;
    public final ViewPager2 viewPager;
    /**
     * Null until setViewModel runs; getViewModel returns it as stored.
     */
    protected ECertificateViewModel mViewModel;

    public abstract void setViewModel(ECertificateViewModel eCertificateViewModel);

    /**
     * localFieldCount tells the base class how many observable slots the subclass will register;
     * the two views arrive already resolved from the layout.
     */
    protected FragmentECertificateBinding(Object obj, View view, int localFieldCount, ViewFragmentECertificateTopicBinding viewFragmentECertificateTopicBinding, ViewPager2 viewPager2) {
        super(obj, view, localFieldCount);
        this.topicLayout = viewFragmentECertificateTopicBinding;
        this.viewPager = viewPager2;
    }

    public ECertificateViewModel getViewModel() {
        return this.mViewModel;
    }

    public static FragmentECertificateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentECertificateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // Attaching is left to the library here, so attachToParent is passed straight through.
        return (FragmentECertificateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_e_certificate, viewGroup, attachToParent, obj);
    }

    public static FragmentECertificateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload, so the layout is inflated with no parent and is not
        // attached.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentECertificateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentECertificateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_e_certificate, null, false, obj);
    }

    public static FragmentECertificateBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentECertificateBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must have been inflated from this layout, since the returned binding is cast to
        // this type.
        return (FragmentECertificateBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_e_certificate);
    }
}
