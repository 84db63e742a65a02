/*
 * Binds the e-certificate topic views and copies two of its four String variables into text views.
 * The constructor collects the views into an array, which it splits into the superclass fields. It
 * then clears the tags on the bound views and invalidates everything. setInternal and setExternal
 * record a dirty bit, notify listeners and request a rebind. executeBindings later writes the
 * values whose bits are set into the internal and external count text views. The two
 * certificate-text-view setters only store their values, and executeBindings does not read them.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talsazo.hrd.R;

public class ViewFragmentECertificateTopicBindingImpl extends ViewFragmentECertificateTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are not listed here;
        // mapBindings fills them from views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.internalCertificateView, 3);
        sViewsWithIds.put(R.id.internalIcon, 4);
        sViewsWithIds.put(R.id.internalCheckBox, 5);
        sViewsWithIds.put(R.id.internalCheckArrow, 6);
        sViewsWithIds.put(R.id.externalCertificateView, 7);
        sViewsWithIds.put(R.id.externalIcon, 8);
        sViewsWithIds.put(R.id.externalCheckBox, 9);
        sViewsWithIds.put(R.id.externalCheckArrow, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewFragmentECertificateTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewFragmentECertificateTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order:
        // externalCertificateView comes from slot 7, while internalCountECertificate comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.talsazo.core.view.TextViewCustom) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.externalCountECertificate.setTag(null);
        this.internalCountECertificate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind. Both masks in executeBindings (0x14 and 0x12) include
                // it, so the next pass sets both text views.
                mDirtyFlags = 0x10L;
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
        // Variable ids 3, 5, 2 and 6 select the matching setter, and an unknown id returns false.
        // A non-String value throws a ClassCastException at the cast.
        if (3 == variableId) {
            setExternalCertificateTextView((String) variable);
        }
        else if (5 == variableId) {
            setInternal((String) variable);
        }
        else if (2 == variableId) {
            setExternal((String) variable);
        }
        else if (6 == variableId) {
            setInternalCertificateTextView((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExternalCertificateTextView(@Nullable String ExternalCertificateTextView) {
        this.mExternalCertificateTextView = ExternalCertificateTextView;
    }
    @Override
    public void setInternal(@Nullable String Internal) {
        this.mInternal = Internal;
        synchronized(this) {
            // Bit 0x2 stands for the internal value and bit 0x4 for the external value;
            // executeBindings tests them to choose which text view to update.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 5, the same id that setVariable routes to setInternal.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setExternal(@Nullable String External) {
        this.mExternal = External;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setInternalCertificateTextView(@Nullable String InternalCertificateTextView) {
        this.mInternalCertificateTextView = InternalCertificateTextView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter that runs during binding then
        // sets a fresh bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String internal = mInternal;
        java.lang.String external = mExternal;

        // Example: after only setExternal, dirtyFlags is 0x4. 0x4 & 0x14 is nonzero, so the
        // external text is set. 0x4 & 0x12 is 0, so the internal text is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.externalCountECertificate, external);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.internalCountECertificate, internal);
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor then replaces this with 0x10,
     * because the field initializer runs before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
