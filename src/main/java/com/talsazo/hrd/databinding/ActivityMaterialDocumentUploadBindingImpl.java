/*
 * Implements the upload-document binding. It maps the inflated view tree into fixed slots, keeps
 * the view model and the included upload panel under observation, and on each rebind copies the
 * view model's progress into the progress bar. Setting the view model, or a change callback, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock and does only the work they select. The included upload binding is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * one, so the two stay in step.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;

public class ActivityMaterialDocumentUploadBindingImpl extends ActivityMaterialDocumentUploadBinding {

    /**
     * Slot 0, the root, contains one included data-bound layout, view_upload_document, whose
     * binding is placed in slot 4 of the 15-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_upload_document"},
            new int[] {4},
            new int[] {R.layout.view_upload_document});
        // Maps view ids to slots. Slot 1, the progress bar, has no entry here; mapBindings finds
        // it by its tag, which the constructor clears afterwards. Slots 2 and 3 hold the toolbar
        // and loading views, which are wrapped in view bindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.pdfGroupView, 5);
        sViewsWithIds.put(R.id.tvPage, 6);
        sViewsWithIds.put(R.id.pdfView, 7);
        sViewsWithIds.put(R.id.switchAllowDownload, 8);
        sViewsWithIds.put(R.id.tvAllowDownload, 9);
        sViewsWithIds.put(R.id.btnUploadDocumentLayout, 10);
        sViewsWithIds.put(R.id.btnUploadDocument, 11);
        sViewsWithIds.put(R.id.layout_progress, 12);
        sViewsWithIds.put(R.id.imgCloseUpload, 13);
        sViewsWithIds.put(R.id.tvPercent, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialDocumentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 15 entries, one for each slot index
        // the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialDocumentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included upload binding and 1 is
        // the view model. The toolbar and loading bindings become null if their slots are empty.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (bindings[3] != null) ? com.talsazo.hrd.databinding.DialogProgressbarBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (bindings[2] != null) ? com.talsazo.hrd.databinding.ViewToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (com.talsazo.core.view.TextViewCustom) bindings[9]
            , (com.talsazo.core.view.TextViewCustom) bindings[6]
            , (com.talsazo.core.view.TextViewCustom) bindings[14]
            , (com.talsazo.hrd.databinding.ViewUploadDocumentBinding) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Makes this binding the container of the upload panel's binding, so the panel's rebind
        // requests are handled through this one.
        setContainedBinding(this.uploadDocumentLayout);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass sets the progress bar
        // even before any view model is supplied; at that point it shows 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside the 0x6 mask in executeBindings, so
                // progress is rewritten even when neither observed field changed.
                mDirtyFlags = 0x4L;
        }
        uploadDocumentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts as well, because executeBindings is what
        // rebinds it.
        if (uploadDocumentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller the variable does not belong to
        // this layout. A value of the wrong type fails at the cast.
        if (BR.viewModelData == variableId) {
            setViewModelData((com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelData(@Nullable com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel ViewModelData) {
        // Moves the observation in slot 1 to the new value, so callbacks from the previous view
        // model no longer mark this binding dirty.
        updateRegistration(1, ViewModelData);
        this.mViewModelData = ViewModelData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that viewModelData changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModelData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        uploadDocumentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUploadDocumentLayout((com.talsazo.hrd.databinding.ViewUploadDocumentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelData((com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadDocumentLayout(com.talsazo.hrd.databinding.ViewUploadDocumentBinding UploadDocumentLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the panel dirty; a notification for a single
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel ViewModelData, int fieldId) {
        // As with the panel, only a BR._all notification sets bit 0x2; a change reported for one
        // property, such as progress, returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDataProgress = 0;
        com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel viewModelData = mViewModelData;

        // 0x6 covers the view-model bit 0x2 and the full-refresh bit 0x4. For example, flags 0x1
        // (only the panel changed) give 0x1 & 0x6 = 0, so the progress bar is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the progress stays at its default of 0.
                if (viewModelData != null) {
                    // read viewModelData.progress
                    viewModelDataProgress = viewModelData.getProgress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setProgress(viewModelDataProgress);
        }
        // Runs whatever the flags are, so the included panel is rebound on every pass of this
        // binding.
        executeBindingsOn(uploadDocumentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadDocumentLayout
        flag 1 (0x2L): viewModelData
        flag 2 (0x4L): null
    flag mapping end*/
}
