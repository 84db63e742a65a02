/*
 * Concrete data binding for the dialog_add_e_certificate layout. A static table maps each view ID
 * to a slot in the array that mapBindings fills from the inflated tree, and the constructor passes
 * those slots up in the order the parent constructor expects. The layout declares no variables and
 * no observable fields, so the dirty-flag cycle only marks the binding pending and then clears it.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.R;

public class DialogAddECertificateBindingImpl extends DialogAddECertificateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array; slot 0 is left for the root, which is
        // why the array below is sized 9 for 8 mapped IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.uploadFile, 4);
        sViewsWithIds.put(R.id.uploadFileTextView, 5);
        sViewsWithIds.put(R.id.orTextView, 6);
        sViewsWithIds.put(R.id.urlLink, 7);
        sViewsWithIds.put(R.id.urlLinkTextView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAddECertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and places each view whose ID is in sViewsWithIds at
        // its mapped index; sIncludes is null because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAddECertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the table above, not the argument order: closeButton is mapped to slot 2,
        // so bindings[2] is the first view argument, while titleTextView comes from bindings[1] as
        // the fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.talsazo.core.view.TextViewCustom) bindings[6]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.talsazo.core.view.TextViewCustom) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.talsazo.core.view.TextViewCustom) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag marks the root with this binding, so later
        // lookups from the view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag value 0x1 marks the single rebind case; requestRebind then schedules
                // executeBindings, which resets the flags to zero.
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
        // Returns true for any variableId and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so a pending rebind only clears the flags,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the parent constructor returns and before the rest of this
     * class's constructor body, so the constructor's invalidateAll overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
