/*
 * Abstract binding for the internal e-certificate list layout: it holds the layout's named views
 * and the current ECertificateInternalViewModel. Its static inflate and bind factories all resolve
 * the same layout resource through ViewDataBinding. The concrete subclass supplies setViewModel
 * and the binding logic, and passes the views in through the protected constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalViewModel;

public abstract class FragmentECertificateInternalBinding extends ViewDataBinding {
    public final LinearLayoutCompat btnFilterEcer;
    public final ImageView clearEditText;
    /**
     * Wrapper for the included layout; it is null when the layout has no view in that slot.
     */
    public final ViewNoResultBinding emptyView;
    public final LinearLayoutCompat filterLayout;
    public final RecyclerView recyclerView;
    public final EditTextCustom searchEditText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set only through setViewModel in the subclass and returned by getViewModel.
     */
    protected ECertificateInternalViewModel mViewModel;

    public abstract void setViewModel(@Nullable ECertificateInternalViewModel eCertificateInternalViewModel);

    @NonNull
    public static FragmentECertificateInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentECertificateInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentECertificateInternalBinding) ViewDataBinding.inflateInternal(inflater, 2131558761, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentECertificateInternalBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentECertificateInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentECertificateInternalBinding) ViewDataBinding.inflateInternal(inflater, 2131558761, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentECertificateInternalBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentECertificateInternalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentECertificateInternalBinding) ViewDataBinding.bind(component, view, 2131558761);
    }

    /**
     * i is the number of observed local fields, forwarded to ViewDataBinding; the subclass passes
     * 1.
     */
    protected FragmentECertificateInternalBinding(Object obj, View root, int i, LinearLayoutCompat btnFilterEcer2, ImageView clearEditText2, ViewNoResultBinding emptyView2, LinearLayoutCompat filterLayout2, RecyclerView recyclerView2, EditTextCustom searchEditText2, SwipeRefreshLayout swipeRefreshLayout2) {
        super(obj, root, i);
        this.btnFilterEcer = btnFilterEcer2;
        this.clearEditText = clearEditText2;
        this.emptyView = emptyView2;
        this.filterLayout = filterLayout2;
        this.recyclerView = recyclerView2;
        this.searchEditText = searchEditText2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    @Nullable
    public ECertificateInternalViewModel getViewModel() {
        return this.mViewModel;
    }
}
