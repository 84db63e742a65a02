/*
 * Implements the document preview binding, which has no variables. The constructor maps ten views
 * by id, wraps the included loading layout in its own binding, and schedules one pass. That pass
 * only clears the dirty bits. setVariable reports success for any id, onFieldChange never reports
 * a change, and executeBindings only resets mDirtyFlags. As a result, these views are set up and
 * updated only by code that uses the public fields.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.R;

public class ActivityMaterialPreviewDocumentBindingImpl extends ActivityMaterialPreviewDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 come from these ids and slot 0 is the root, which gives the 11 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.btn_download_pdf, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
        sViewsWithIds.put(R.id.current_page, 5);
        sViewsWithIds.put(R.id.pdf_view, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.max_page, 8);
        sViewsWithIds.put(R.id.tv_page, 9);
        sViewsWithIds.put(R.id.pdf_layout, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialPreviewDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialPreviewDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The loading-layout slot is wrapped in its own binding only when
        // that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.talsazo.core.view.TextViewCustom) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.talsazo.core.view.TextViewCustom) bindings[5]
            , (bindings[1] != null) ? DialogProgressbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.talsazo.core.view.TextViewCustom) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (com.talsazo.core.view.TextViewCustom) bindings[9]
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag once it has been matched to slot 0, then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 only means a pass is pending.
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything, so setting any variable on this
        // binding has no effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
