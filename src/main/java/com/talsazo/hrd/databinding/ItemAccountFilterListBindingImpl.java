/*
 * Concrete binding for item_account_filter_list. Each setter stores its string, sets a dirty bit,
 * fires a property-change notification and asks for a rebind. executeBindings later takes a
 * snapshot of the bits, clears them and pushes only the affected values to the avatar and the name
 * text. The constructor maps the three views from the root, clears their tags and calls
 * invalidateAll, so the first pass writes both views.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.util.binding.ImageViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Pending work lives in mDirtyFlags. Bit 0x1 means image changed, bit 0x2 name changed and bit 0x4 means a full rebind;
 * every read and write happens under this object's lock.
 */
public class ItemAccountFilterListBindingImpl extends ItemAccountFilterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAccountFilterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the ConstraintLayout root, 1 the avatar, 2 the name
        // text; both lookup tables are null because this layout has no includes and no views found
        // only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccountFilterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextViewCustom) bindings[2]
            );
        // Clears the tags that mapping used to find these views, so they no longer hold binding
        // markers.
        this.avatarImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // Puts the full-rebind bit in place, so the first executeBindings writes both avatar and
        // name even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: any pending image or name bit is
                // replaced, which loses nothing because both checks in executeBindings include
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value and the
            // 0x4 set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false, so a caller can tell the variable is
        // not part of this layout; a known id with a non-String value throws ClassCastException.
        boolean variableSet = true;
        // 4: image, 9: name
        if (4 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told first; the view update itself waits for the scheduled
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        java.lang.String name = mName;

        // 0x5 is 0x1 | 0x4, so the avatar reloads on an image change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBinding.bindImageUrl(this.avatarImageView, image, null, null, true, false);
        }
        // 0x6 is 0x2 | 0x4. For example, after only setName, dirtyFlags is 0x2: 0x2 & 0x5 is 0, so
        // the avatar is left alone, while 0x2 & 0x6 is 0x2, so the name text is set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
