/*
 * Implements the external e-certificate binding by copying four strings from the current
 * ECertificateItem into text views whenever a rebind runs. setECertificate and invalidateAll set
 * mDirtyFlags bits under the object lock and request a rebind. executeBindings then takes and
 * clears those bits under the same lock, and updates the views only if bit 0x1 or 0x2 was set. The
 * see-detail image is located by id and receives no data.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.R;
import com.talsazo.hrd.util.binding.TextViewBindingKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemECertificateExternalBindingImpl extends ItemECertificateExternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is slot 5 in the mapBindings array, read back below as bindings[5].
        sViewsWithIds.put(R.id.e_certificate_seeDetail, 5);
    }

    public ItemECertificateExternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemECertificateExternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes decide which view lands in which field: 3 expiry date, 4 issue date, 2
        // name, 5 see-detail, 1 title, 0 root layout. Reordering them would swap the fields.
        super(bindingComponent, root, 0
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            , (com.talsazo.core.view.TextViewCustom) bindings[4]
            , (com.talsazo.core.view.TextViewCustom) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.eCertificateExpiryDate.setTag(null);
        this.eCertificateIssueDate.setTag(null);
        this.eCertificateName.setTag(null);
        this.eCertificateTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first rebind fill the views even if setECertificate is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setECertificate((com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setECertificate(@Nullable com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem ECertificate) {
        this.mECertificate = ECertificate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Views are not updated here. requestRebind schedules executeBindings, so several setter
        // calls made before it runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eCertificateUpdateDate = null;
        java.lang.String eCertificateName_ = null;
        java.lang.String eCertificateExportExpiredDate = null;
        com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem eCertificate = mECertificate;
        java.lang.String eCertificateContentName = null;

        // The 0x3 mask covers both flags. After only setECertificate the flags are 0x1, and 0x1 &
        // 0x3 = 1; after only invalidateAll they are 0x2, and 0x2 & 0x3 = 2; either path rebinds.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, and the views are bound with null.
                if (eCertificate != null) {
                    // read eCertificate.updateDate
                    eCertificateUpdateDate = eCertificate.getUpdateDate();
                    // read eCertificate.name
                    eCertificateName_ = eCertificate.getName();
                    // read eCertificate.expiryDate
                    eCertificateExportExpiredDate = eCertificate.getExpiryDate();
                    // read eCertificate.contentName
                    eCertificateContentName = eCertificate.getContentName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.eCertificateExpiryDate, eCertificateExportExpiredDate);
            TextViewBindingAdapter.setText(this.eCertificateIssueDate, eCertificateUpdateDate);
            // The name view gets contentName through TextViewBindingKt.bindTextValueWithDash.
            // Meanwhile the title gets getName and the issue date gets getUpdateDate.
            TextViewBindingKt.bindTextValueWithDash(this.eCertificateName, eCertificateContentName);
            TextViewBindingAdapter.setText(this.eCertificateTitle, eCertificateName_);
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): eCertificate
        flag 1 (0x2L): null
    flag mapping end*/
}
