/*
 * Connects the internal e-certificate list views to an ECertificateInternalViewModel. A result
 * text and a total go into two text views held only here, and a search string becomes the hint of
 * searchEditText. Views are collected into a ten-slot array, handed to the base class by slot and
 * stored. setViewModel and model change callbacks set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later consumes those bits and writes all three strings
 * together.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentECertificateInternalBindingImpl extends FragmentECertificateInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views found by ID rather than by tag to slots 4 to 9 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 2 text view that receives getResultTextView().
     */
    @NonNull
    private final TextViewCustom mboundView2;
    /**
     * Slot 3 text view that receives getECertificateTotal().
     */
    @NonNull
    private final TextViewCustom mboundView3;
    /**
     * Bit 1 means the model was set or changed, and bit 2 means invalidateAll was called. The
     * constructor's invalidateAll replaces the initial all-ones value with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentECertificateInternalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: slots 0 to 3 are tagged views, and slots 4 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentECertificateInternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is an include, wrapped with ViewNoResultBinding.bind when present and passed as
        // null otherwise. Slot 6 is the clear image and slot 8 the swipe layout.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[7], (ImageView) bindings[6], (ViewNoResultBinding) (bindings[4] != null ? ViewNoResultBinding.bind((View) bindings[4]) : null), (LinearLayoutCompat) bindings[5], (RecyclerView) bindings[9], (EditTextCustom) bindings[1], (SwipeRefreshLayout) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextViewCustom) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextViewCustom) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.searchEditText.setTag((Object) null);
        setRootTag(root);
        // Ensures the first pass writes all three views even when no model is set.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with this first ID lands in slot 4 and becomes emptyView.
        sViewsWithIds.put(2131362649, 4);
        sViewsWithIds.put(2131362772, 5);
        sViewsWithIds.put(2131362396, 6);
        sViewsWithIds.put(2131362099, 7);
        sViewsWithIds.put(2131364768, 8);
        sViewsWithIds.put(2131364475, 9);
    }

    /**
     * Moves the listener to the new model before storing it, then sets bit 1, reports variable 11
     * and schedules a rebind instead of binding immediately.
     */
    public void setViewModel(@Nullable ECertificateInternalViewModel ECertificateInternalViewModel) {
        updateRegistration(0, ECertificateInternalViewModel);
        this.mViewModel = ECertificateInternalViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Any field index other than 0 is not observed by this binding and yields false.
     */
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ECertificateInternalViewModel) object, fieldId);
    }

    /**
     * Only a notification with id 0 counts as a change; other property ids return false without
     * touching the flags.
     */
    private boolean onChangeViewModel(ECertificateInternalViewModel ECertificateInternalViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags together so bits set during binding survive to the next pass.
     * Example: the flags are 2 after construction, and 2 & 3 = 2, so with no model all three
     * values are null and the views get null text and hint.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String eCertificateTotal;
        String resultTextView;
        String searchTextView;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ECertificateInternalViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                eCertificateTotal = viewModel.getECertificateTotal();
            } else {
                eCertificateTotal = null;
            }
            if (viewModel != null) {
                resultTextView = viewModel.getResultTextView();
            } else {
                resultTextView = null;
            }
            if (viewModel != null) {
                searchTextView = viewModel.getSearchTextView();
            } else {
                searchTextView = null;
            }
        } else {
            eCertificateTotal = null;
            resultTextView = null;
            searchTextView = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, resultTextView);
            TextViewBindingAdapter.setText(this.mboundView3, eCertificateTotal);
            this.searchEditText.setHint(searchTextView);
        }
    }

    /**
     * Replaces the flags with 2 rather than OR-ing it in; executeBindings handles it like bit 1,
     * since both fall within mask 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only id 11 is accepted; other ids return false, and an object of the wrong type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((ECertificateInternalViewModel) variable);
        return true;
    }
}
