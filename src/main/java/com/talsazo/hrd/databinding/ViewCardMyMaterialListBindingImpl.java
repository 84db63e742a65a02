/*
 * Concrete binding for view_card_my_material_list that resolves each view once at construction and
 * does no further work on rebinds. The public constructor has mapBindings walk the view tree into
 * a 21-slot array, using the static id table to place each view, and the private constructor casts
 * those slots into the parent's final fields. Dirty flags follow the ViewDataBinding cycle:
 * invalidateAll sets a bit and requests a rebind, and executeBindings only clears the flags.
 * setVariable reports true for every id yet stores nothing, and onFieldChange always reports no
 * change.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.hrd.R;

public class ViewCardMyMaterialListBindingImpl extends ViewCardMyMaterialListBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 1 because slot 0 holds the root card; the highest index, 20, is why the
        // array below has 21 slots.
        sViewsWithIds.put(R.id.layoutPicture, 1);
        sViewsWithIds.put(R.id.imgItemBackground, 2);
        sViewsWithIds.put(R.id.imgItem, 3);
        sViewsWithIds.put(R.id.layoutDetail, 4);
        sViewsWithIds.put(R.id.layoutEdit, 5);
        sViewsWithIds.put(R.id.editImageView, 6);
        sViewsWithIds.put(R.id.lineHeaderBetweenEditAndPreview, 7);
        sViewsWithIds.put(R.id.previewImageView, 8);
        sViewsWithIds.put(R.id.lineHeaderPreview, 9);
        sViewsWithIds.put(R.id.lineHeaderAtFooter, 10);
        sViewsWithIds.put(R.id.layoutTime, 11);
        sViewsWithIds.put(R.id.tvTimeLayoutTime, 12);
        sViewsWithIds.put(R.id.tvName, 13);
        sViewsWithIds.put(R.id.tvProviderName, 14);
        sViewsWithIds.put(R.id.layoutPublish, 15);
        sViewsWithIds.put(R.id.imgStatus, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.layoutRequestStatus, 18);
        sViewsWithIds.put(R.id.imgRequestStatus, 19);
        sViewsWithIds.put(R.id.requestStatusTextView, 20);
    }

    public ViewCardMyMaterialListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the 20 ids in the table; the count must exceed the largest
        // index or mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewCardMyMaterialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot number must match the table: editImageView is bindings[6] because
        // R.id.editImageView maps to 6, and layoutCard is bindings[0], the root. The 0 is the
        // local field count, as nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.talsazo.core.view.TextViewCustom) bindings[20]
            , (com.talsazo.core.view.TextViewCustom) bindings[13]
            , (com.talsazo.core.view.TextViewCustom) bindings[14]
            , (com.talsazo.core.view.TextViewCustom) bindings[17]
            , (com.talsazo.core.view.TextViewCustom) bindings[12]
            );
        // Clears the plain tag on the root card; setRootTag then attaches this binding to the root
        // view.
        this.layoutCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag set here cannot
        // interleave with a concurrent clear.
        synchronized(this) {
                // Sets only bit 0, the sole flag this class uses; it also overwrites the all-ones
                // start value of the field.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; it is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to report.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings becomes false; the views keep whatever
            // values callers set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
