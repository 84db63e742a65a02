/*
 * Implements the internal e-certificate binding, pushing eight strings from the current
 * ECertificateItem into the row's text views on each rebind. setECertificate stores the item and
 * invalidateAll resets state; each sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings swaps the flags to zero under that lock, then reads the item and sets
 * all eight texts if bit 0x1 or 0x2 was set. The see-detail image is bound by id only and never
 * receives data, and no observable fields are watched.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemECertificateInternalBindingImpl extends ItemECertificateInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.e_certificate_seeDetail, 9);
    }

    public ItemECertificateInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemECertificateInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes pick each field: code 2, download duration 6, expiry 7, id 4, issue 8, name
        // 3, see-detail 9, status 5, title 1, root 0. A wrong index would put one view into
        // another field.
        super(bindingComponent, root, 0
            , (com.talsazo.core.view.TextViewCustom) bindings[2]
            , (com.talsazo.core.view.TextViewCustom) bindings[6]
            , (com.talsazo.core.view.TextViewCustom) bindings[7]
            , (com.talsazo.core.view.TextViewCustom) bindings[4]
            , (com.talsazo.core.view.TextViewCustom) bindings[8]
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.talsazo.core.view.TextViewCustom) bindings[5]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.eCertificateCode.setTag(null);
        this.eCertificateDownloadDuratione.setTag(null);
        this.eCertificateExpiryDate.setTag(null);
        this.eCertificateId.setTag(null);
        this.eCertificateIssueDate.setTag(null);
        this.eCertificateName.setTag(null);
        this.eCertificateStatus.setTag(null);
        this.eCertificateTitle.setTag(null);
        // Tags are cleared on the eight text views and the root, but not on the see-detail image,
        // which mapBindings found by id. setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops a pending 0x1. This is harmless because
                // the 0x3 mask below treats both bits alike.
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
        if (1 == variableId) {
            // Variable id 1 is the only one handled; any other id returns false, so the caller
            // knows it was not applied. A value that is not an ECertificateItem throws
            // ClassCastException on the cast.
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
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, which matches the 0 local
        // fields passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setter running during the rebind sets
            // fresh bits and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String eCertificateProgressStatus = null;
        java.lang.String eCertificateFormatCode = null;
        java.lang.String eCertificateDetail = null;
        java.lang.String eCertificateExportExpiredDate = null;
        java.lang.String eCertificateDownloadDuration = null;
        java.lang.String eCertificateIssueDate = null;
        java.lang.String eCertificateId_ = null;
        java.lang.String eCertificateName = null;
        com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem eCertificate = mECertificate;

        // For example, with flags 0x1 after setECertificate, 0x1 & 0x3 = 1 and the texts are
        // refreshed. With flags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all eight strings null, so every text view is set from null.
                if (eCertificate != null) {
                    // read eCertificate.progressStatus
                    eCertificateProgressStatus = eCertificate.getProgressStatus();
                    // read eCertificate.formatCode()
                    eCertificateFormatCode = eCertificate.formatCode();
                    // read eCertificate.detail
                    eCertificateDetail = eCertificate.getDetail();
                    // read eCertificate.expiryDate
                    eCertificateExportExpiredDate = eCertificate.getExpiryDate();
                    // read eCertificate.downloadDuration
                    eCertificateDownloadDuration = eCertificate.getDownloadDuration();
                    // read eCertificate.issueDate
                    eCertificateIssueDate = eCertificate.getIssueDate();
                    // read eCertificate.id
                    eCertificateId_ = eCertificate.getId();
                    // read eCertificate.name
                    eCertificateName = eCertificate.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.eCertificateCode, eCertificateFormatCode);
            TextViewBindingAdapter.setText(this.eCertificateDownloadDuratione, eCertificateDownloadDuration);
            TextViewBindingAdapter.setText(this.eCertificateExpiryDate, eCertificateExportExpiredDate);
            TextViewBindingAdapter.setText(this.eCertificateId, eCertificateId_);
            TextViewBindingAdapter.setText(this.eCertificateIssueDate, eCertificateIssueDate);
            // The name view shows getDetail and the title view shows getName. The code view gets
            // formatCode() rather than a getter value.
            TextViewBindingAdapter.setText(this.eCertificateName, eCertificateDetail);
            TextViewBindingAdapter.setText(this.eCertificateStatus, eCertificateProgressStatus);
            TextViewBindingAdapter.setText(this.eCertificateTitle, eCertificateName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): eCertificate
        flag 1 (0x2L): null
    flag mapping end*/
}
