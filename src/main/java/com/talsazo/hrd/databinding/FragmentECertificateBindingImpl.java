/*
 * Generated binding that feeds a certificate view model's internal and external counts into the
 * included topic layout. Changes are tracked as bits in mDirtyFlags: 1 for the topic binding, 2
 * for the view model and 4 for a full invalidation. setViewModel, invalidateAll and the change
 * callbacks set bits and request a rebind. executeBindings later takes and clears the bits under
 * the instance lock, and it pushes values only when bit 2 or 4 is set.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateViewModel;

public class FragmentECertificateBindingImpl extends FragmentECertificateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // com.talsazo.hrd.databinding.FragmentECertificateBinding
    public void setViewModel(@Nullable ECertificateViewModel eCertificateViewModel) {
        // Local field 1 is the view model; re-registering replaces the observer of any earlier
        // model, and a null model is accepted.
        updateRegistration(1, eCertificateViewModel);
        this.mViewModel = eCertificateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 11 is the variable id that setVariable maps to the view model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    static {
        // Three binding slots: slot 0 is the root, which includes the topic layout into slot 1,
        // and the view pager is mapped by id into slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_fragment_e_certificate_topic"}, new int[]{1}, new int[]{R.layout.view_fragment_e_certificate_topic});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_pager, 2);
    }

    public FragmentECertificateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentECertificateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (ViewFragmentECertificateTopicBinding) bindings[1], (ViewPager2) bindings[2]);
        // Starts with every bit set, though invalidateAll at the end replaces this with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Links the included topic binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.topicLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits decide first; otherwise the answer comes from the included topic
            // binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.topicLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 4 lies inside the mask of 6 tested in
            // executeBindings, so the next pass still pushes both counts.
            this.mDirtyFlags = 4L;
        }
        this.topicLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 11 is known; any other id returns false without changing anything.
        if (11 != variableId) {
            return false;
        }
        setViewModel((ECertificateViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeTopicLayout((ViewFragmentECertificateTopicBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((ECertificateViewModel) object, fieldId);
    }

    private boolean onChangeTopicLayout(ViewFragmentECertificateTopicBinding viewFragmentECertificateTopicBinding, int fieldId) {
        // Only a change to all properties (BR._all) marks the topic binding dirty; any specific
        // field id returns false and sets nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(ECertificateViewModel eCertificateViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topicLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String externalCount;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ECertificateViewModel eCertificateViewModel = this.mViewModel;
        String internalCount = null;
        // Example: after setViewModel the flags are 2, and 2 & 6 is 2, so the counts are read.
        // With only bit 1 set, 1 & 6 is 0, and the topic layout keeps its old counts.
        long viewModelDirty = dirtyFlags & 6;
        if (viewModelDirty != 0) {
            if (eCertificateViewModel != null) {
                internalCount = eCertificateViewModel.getInternalCount();
                externalCount = eCertificateViewModel.getExternalCount();
            } else {
                // A null view model pushes null for both counts.
                externalCount = null;
            }
        } else {
            externalCount = null;
        }
        if (viewModelDirty != 0) {
            this.topicLayout.setExternal(externalCount);
            this.topicLayout.setInternal(internalCount);
        }
        // The included binding is executed on every pass, whether or not this binding had dirty
        // bits.
        ViewDataBinding.executeBindingsOn(this.topicLayout);
    }
}
