/*
 * Binds one item view from an item object and a Boolean flag that callers pass in through setters.
 * Each setter stores its value, sets a bit in mDirtyFlags (0x1 for the item, 0x2 for the flag;
 * invalidateAll uses 0x4 for everything) and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock. It then updates only the views whose inputs changed:
 * the item drives the check layout's visibility, the image and the upload text, and the flag
 * drives the upload layout's visibility.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.hrd.R;
import com.talsazo.hrd.util.binding.ImageViewBinding;

public class VhUgcDocImageCoverBindingImpl extends VhUgcDocImageCoverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 5);
        sViewsWithIds.put(2131363143, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView3;

    /**
     * mapBindings gathers views from root into a 7-slot array, with sViewsWithIds placing imgIcon
     * in slot 5; the private constructor casts each slot, so the slot numbers used here and there
     * must agree.
     */
    public VhUgcDocImageCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VhUgcDocImageCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talsazo.core.view.TextViewCustom) bindings[2]
            );
        this.layoutCheck.setTag(null);
        this.layoutUpload.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single full-invalidation bit, which
                // both the 0x5 and 0x6 masks in executeBindings match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of item, 7 that of isUploadCoverItem
        if (8 == variableId) {
            setItem((com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.ImageVideoList) variable);
        }
        else if (7 == variableId) {
            setIsUploadCoverItem((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false without marking anything dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.ImageVideoList Item) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new item;
        // a null item is accepted.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsUploadCoverItem(@Nullable java.lang.Boolean isUploadCoverItem) {
        // Same pattern as setItem, with bit 0x2 and property id 7; a null flag later unboxes to
        // false.
        this.mIsUploadCoverItem = isUploadCoverItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing mDirtyFlags inside the lock means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.ImageVideoList item = mItem;
        java.lang.Boolean isUploadCoverItem = mIsUploadCoverItem;
        java.lang.String itemGetName = null;
        java.lang.String itemGetImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsCover = false;
        int layoutCheckAndroidVisibilityVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUploadCoverItem = false;
        java.lang.Boolean itemIsCover = null;
        int layoutUploadAndroidVisibilityVISIBLEViewGONE = 0;

        // Mask 0x5 matches a changed item (0x1) or a full invalidation (0x4). With a null item,
        // isCover, name and image stay null and safeUnbox yields false, so layoutCheck becomes
        // GONE; an item whose isCover is true gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.isCover
                    itemIsCover = item.isCover();
                    // read item.name
                    itemGetName = item.getName();
                    // read item.image
                    itemGetImage = item.getImage();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isCover)
                androidxDatabindingViewDataBindingSafeUnboxItemIsCover = androidx.databinding.ViewDataBinding.safeUnbox(itemIsCover);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemIsCover) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read item.isCover ? View.VISIBLE : View.GONE
                layoutCheckAndroidVisibilityVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemIsCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 matches a changed flag (0x2) or a full invalidation; a null or false flag gives
        // GONE, and true gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isUploadCoverItem)
                androidxDatabindingViewDataBindingSafeUnboxIsUploadCoverItem = androidx.databinding.ViewDataBinding.safeUnbox(isUploadCoverItem);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUploadCoverItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isUploadCoverItem) ? View.VISIBLE : View.GONE
                layoutUploadAndroidVisibilityVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsUploadCoverItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutCheck.setVisibility(layoutCheckAndroidVisibilityVISIBLEViewGONE);
                 ImageViewBinding.bindImageUrl(this.mboundView3, itemGetImage, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpload, itemGetName);
        }
        // Example: after only setIsUploadCoverItem(true), the pending bits are 0x2, so only this
        // block runs and the image, text and check layout keep their previous state.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutUpload.setVisibility(layoutUploadAndroidVisibilityVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
