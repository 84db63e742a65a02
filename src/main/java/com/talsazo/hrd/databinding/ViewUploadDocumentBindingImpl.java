/*
 * Binds an upload-document layout whose LinearLayoutCompat root holds an image and two text views.
 * mapBindings fills a four-slot array with the root in slot 0, and the constructor passes those
 * slots to the base class in the base's field order, not in slot order. The binding keeps no
 * variables, so its rebind cycle only sets and clears one dirty bit.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.R;

public class ViewUploadDocumentBindingImpl extends ViewUploadDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the order of these puts: image, upload text, then the accept-pdf
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_upload_document, 1);
        sViewsWithIds.put(R.id.tv_upload_document, 2);
        sViewsWithIds.put(R.id.tv_accept_pdf, 3);
    }

    public ViewUploadDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewUploadDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order. For example, slot 3 (tv_accept_pdf)
        // comes before slot 2 (tv_upload_document), and slot 0, the root, fills rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            , (com.talsazo.core.view.TextViewCustom) bindings[2]
            );
        // rootLayout is the root view, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used; hasPendingBindings reports true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Stores nothing and returns true for every id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
