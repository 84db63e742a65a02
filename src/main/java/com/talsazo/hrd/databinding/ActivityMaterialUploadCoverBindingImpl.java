/*
 * Implements the cover-upload binding. setViewModel registers the cover view model in observed
 * slot 0 and sets dirty bit 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings
 * reads the model's cover image value and passes it to ImageViewBinding.bindImageUrl for the cover
 * view. The bits live in mDirtyFlags and are read and written while synchronized on the binding.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;

public class ActivityMaterialUploadCoverBindingImpl extends ActivityMaterialUploadCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids. Slot 0 is the root and slot 1 the cover image, for
        // five slots in all.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.rvCover, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialUploadCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialUploadCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[2] != null) ? ViewToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            );
        // Resets the cover image's tag once it has been matched to its slot.
        this.imgCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask checked in executeBindings, so the first pass
                // reaches bindImageUrl even when no model is set.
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
        // Only id 11 is accepted and routed to setViewModel; other ids return false.
        if (11 == variableId) {
            setViewModel((com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel ViewModel) {
        // Slot 0 moves the change listener from the old model to the new one, so its whole-object
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel ViewModel, int fieldId) {
        // Only whole-object changes schedule a new pass; a single property notification returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change made during the pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgCover = null;
        com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel viewModel = mViewModel;

        // Example: setViewModel leaves 0x1 and invalidateAll leaves 0x2. Both 0x1 & 0x3 and 0x2 &
        // 0x3 are nonzero, so either one leads to an image update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the URL stays null, and that null is still passed to
                // bindImageUrl along with null and false for the remaining arguments.
                if (viewModel != null) {
                    // read viewModel.imgCover
                    viewModelImgCover = viewModel.getImgCover();
                }


                // bind the cover image URL
                com.talsazo.hrd.util.binding.ImageViewBinding.bindImageUrl(this.imgCover, viewModelImgCover, null, null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
