/*
 * Abstract data binding for the external certificate list layout. It exposes the add-certificate
 * row and its text, a search field with its clear icon, a total title, a header container, a
 * pull-to-refresh wrapper around a RecyclerView and an included empty-result binding. It also
 * holds the external view model set through the abstract setViewModel. Public factories read and
 * discard the default component, then deprecated overloads call ViewDataBinding.inflateInternal or
 * bind with this layout id and cast the library's result.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalViewModel;

public abstract class FragmentECertificateExternalBinding extends ViewDataBinding {
    public final LinearLayoutCompat addECertificateLayout;
    public final TextViewCustom addECertificateTextView;
    public final ImageView clearEditText;
    /**
     * An included layout binding, not a plain view, so it carries its own bindings.
     */
    public final ViewNoResultBinding emptyView;
    public final ConstraintLayout headerViewLayout;
    public final RecyclerView recyclerView;
    public final EditTextCustom searchEditText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextViewCustom totalTitle;
    /**
     * Stays null until the concrete subclass's setViewModel stores a model.
     */
    protected ECertificateExternalViewModel mViewModel;

    public abstract void setViewModel(ECertificateExternalViewModel eCertificateExternalViewModel);

    /**
     * localFieldCount and the views come from the generated subclass, which resolves each one from
     * the mapped layout before calling here.
     */
    protected FragmentECertificateExternalBinding(Object obj, View view, int localFieldCount, LinearLayoutCompat addECertificateLayout, TextViewCustom addECertificateTextView, ImageView clearEditText, ViewNoResultBinding emptyView, ConstraintLayout headerViewLayout, RecyclerView recyclerView, EditTextCustom searchEditText, SwipeRefreshLayout swipeRefreshLayout, TextViewCustom totalTitle) {
        super(obj, view, localFieldCount);
        this.addECertificateLayout = addECertificateLayout;
        this.addECertificateTextView = addECertificateTextView;
        this.clearEditText = clearEditText;
        this.emptyView = emptyView;
        this.headerViewLayout = headerViewLayout;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalTitle = totalTitle;
    }

    public ECertificateExternalViewModel getViewModel() {
        return this.mViewModel;
    }

    public static FragmentECertificateExternalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component object; attachToParent is forwarded unchanged.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentECertificateExternalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentECertificateExternalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_e_certificate_external, viewGroup, attachToParent, obj);
    }

    public static FragmentECertificateExternalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload, so there is no parent and no attaching.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentECertificateExternalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentECertificateExternalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_e_certificate_external, null, false, obj);
    }

    public static FragmentECertificateExternalBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Same pattern for an existing view, which must have been inflated from this layout or the
        // cast fails.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentECertificateExternalBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentECertificateExternalBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_e_certificate_external);
    }
}
