/*
 * Concrete binding for the pass-score item. It maps the layout's views into an array, hands them
 * to the parent's fields and runs the dirty-flag cycle of ViewDataBinding. The layout declares no
 * variables, so its one flag only marks a full refresh. Running the bindings just clears that flag
 * and writes nothing to any view.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public class ItemPassScoreBindingImpl extends ItemPassScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are found by view id, and slot 0 is the root. That is why mapBindings below
        // is asked for five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_text_view, 1);
        sViewsWithIds.put(R.id.score_text_view, 2);
        sViewsWithIds.put(R.id.regrade_text_view, 3);
        sViewsWithIds.put(R.id.status_text_view, 4);
    }

    public ItemPassScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPassScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: regrade is slot 3,
        // score is 2, section is 1 and status is 4. This matches the id table above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextViewCustom) bindings[3]
            , (TextViewCustom) bindings[2]
            , (TextViewCustom) bindings[1]
            , (TextViewCustom) bindings[4]
            );
        // Removes the tag the inflated root carries once the root has been mapped into slot 0.
        this.layoutBackground.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs right after super returns and sets every bit.
        // This call narrows the flags to the single full-refresh bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Zeroing the flags under the lock is the whole bind pass, because this layout has no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
