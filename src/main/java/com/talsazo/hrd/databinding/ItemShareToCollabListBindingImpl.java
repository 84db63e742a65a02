/*
 * Concrete binding for the share-to-collaborator item that turns its three string variables into
 * view updates. Each setter stores its value, sets its own dirty bit under the object lock,
 * notifies property listeners and requests a rebind. executeBindings later takes and clears all
 * the bits at once, then refreshes only the views whose own bit or the full-refresh bit is set.
 * setVariable is the generic entry point and routes variable ids to the same setters.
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
import com.talsazo.hrd.util.binding.ImageViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemShareToCollabListBindingImpl extends ItemShareToCollabListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two containers and the remove button are found by id, in slots 4 to 6.
        // mapBindings fills slots 1 to 3 (avatar, name text and position text) from the views' own
        // tags, which is why those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.layout_user, 4);
        sViewsWithIds.put(R.id.layout_role, 5);
        sViewsWithIds.put(R.id.remove_position_button, 6);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the parent class has no public field
     * for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemShareToCollabListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShareToCollabListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from slot order: avatar is 1, role layout 5, user
        // layout 4, position text 3, name text 2 and remove button 6.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextViewCustom) bindings[3]
            , (TextViewCustom) bindings[2]
            , (ImageView) bindings[6]
            );
        this.avatarImageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.namePositionTextView.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit 0x8 set, so the first executeBindings writes all three
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    // variable ids: 4 = image, 10 = position, 9 = name
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each branch casts to String, so a non-String value for ids 4, 10 or 9 throws
            // ClassCastException. An unknown id returns false and changes nothing.
            if (4 == variableId) {
                setImage((String) variable);
            }
            else if (10 == variableId) {
                setPosition((String) variable);
            }
            else if (9 == variableId) {
                setName((String) variable);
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
        // Listener id 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 10, matching the position branch in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses id 9, matching the name branch in setVariable.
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
            // Taking and zeroing the flags under the lock means a setter that runs after this
            // point sets a fresh bit and triggers its own rebind, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set concurrently may be written
        // in this pass and then again in the next one.
        java.lang.String image = mImage;
        java.lang.String position = mPosition;
        java.lang.String name = mName;

        // 0x9 is image (0x1) or full refresh (0x8). For example, after only setName the flags are
        // 0x4, so 0x4 & 0x9 is 0 and the avatar is not reloaded.
        if ((dirtyFlags & 0x9L) != 0) {
                    ImageViewBinding.bindImageUrl(this.avatarImageView, image, null, 2131232069, true, false);
        }
        // 0xa is position (0x2) or full refresh (0x8). After setPosition alone, 0x2 & 0xa is 0x2,
        // so this text is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.namePositionTextView, position);
        }
        // 0xc is name (0x4) or full refresh (0x8). After setName alone, 0x4 & 0xc is 0x4, so only
        // this text is set.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): position
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
