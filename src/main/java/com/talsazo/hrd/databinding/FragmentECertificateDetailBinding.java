/*
 * Abstract data binding for the certificate detail layout. It holds the name, image, content name
 * and description texts with their titles, a download button, a header line view and an included
 * toolbar binding, plus the detail view model set through the abstract setViewModel. The public
 * factories discard the default component and delegate to deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result.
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

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailViewModel;

public abstract class FragmentECertificateDetailBinding extends ViewDataBinding {
    public final TextViewCustom contentName;
    public final TextViewCustom contentNameTitle;
    public final TextViewCustom description;
    public final TextViewCustom descriptionTitle;
    public final ButtonCustom downloadButton;
    public final AppCompatImageView eCertificateImage;
    public final TextViewCustom eCertificateName;
    public final View lineHeader;
    /**
     * A binding of the included toolbar layout rather than a view, so it has its own bindings and
     * lifecycle owner to receive.
     */
    public final ViewToolbarLayoutBinding toolbar;
    /**
     * Holds whatever the last setViewModel call stored; it is null before that.
     */
    protected ECertificateDetailViewModel mViewModel;

    public abstract void setViewModel(ECertificateDetailViewModel eCertificateDetailViewModel);

    /**
     * Views arrive in the order declared here. The generated subclass picks each one from its own
     * slot in the mapped bindings array, so the parameter order must match those casts.
     */
    protected FragmentECertificateDetailBinding(Object obj, View view, int localFieldCount, TextViewCustom contentName, TextViewCustom contentNameTitle, TextViewCustom description, TextViewCustom descriptionTitle, ButtonCustom downloadButton, AppCompatImageView eCertificateImage, TextViewCustom eCertificateName, View lineHeader, ViewToolbarLayoutBinding toolbar) {
        super(obj, view, localFieldCount);
        this.contentName = contentName;
        this.contentNameTitle = contentNameTitle;
        this.description = description;
        this.descriptionTitle = descriptionTitle;
        this.downloadButton = downloadButton;
        this.eCertificateImage = eCertificateImage;
        this.eCertificateName = eCertificateName;
        this.lineHeader = lineHeader;
        this.toolbar = toolbar;
    }

    public ECertificateDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    public static FragmentECertificateDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentECertificateDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent is handed to the library, which attaches the inflated root when it is
        // true.
        return (FragmentECertificateDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_e_certificate_detail, viewGroup, attachToParent, obj);
    }

    public static FragmentECertificateDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentECertificateDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root gets no layout params from a container.
        return (FragmentECertificateDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_e_certificate_detail, null, false, obj);
    }

    public static FragmentECertificateDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentECertificateDetailBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must come from this layout for the cast to hold.
        return (FragmentECertificateDetailBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_e_certificate_detail);
    }
}
