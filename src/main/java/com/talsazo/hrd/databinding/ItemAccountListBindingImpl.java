/*
 * Concrete binding for item_account_list, with a single bound variable, name. setName stores the
 * value, sets bit 0x1, notifies property 9 and requests a rebind. executeBindings takes a snapshot
 * of the bits, clears them and writes the name text when the name bit or the full-rebind bit 0x2
 * is set. The constructor maps three views and calls invalidateAll, so the first pass always
 * writes the text.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public class ItemAccountListBindingImpl extends ItemAccountListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // removeAccountButton is found by its id and placed at index 2 of the mapped array; slots
        // 0 and 1 (root and name text) are filled through the layout's binding tags.
        sViewsWithIds.put(R.id.removeAccountButton, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAccountListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the LinearLayout root, the name text and the remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextViewCustom) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and name text have their tags cleared; the button, found by id, is not
        // touched.
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has one variable, so the full-rebind bit is 0x2 here, not 0x4 as in
                // the filter-list binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending, which covers the all-ones starting value as well as 0x1 and
            // 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave the binding unchanged; id 9 with a non-String value
        // throws ClassCastException.
        boolean variableSet = true;
        // 9: name
        if (9 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // The snapshot is taken and cleared under the lock, so a setName during this pass sets
            // a fresh bit and gets another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // 0x3 is the name bit 0x1 with the full-rebind bit 0x2. For example, right after
        // construction dirtyFlags is 0x2, 0x2 & 0x3 is non-zero, and the text is set even while
        // name is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}
