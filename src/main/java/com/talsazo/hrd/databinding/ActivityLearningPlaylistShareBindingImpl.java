/*
 * Binds the playlist-share screen layout to a LearningPlaylistShareViewModel and keeps one text
 * view in step with the view model's name-position value. The constructor maps the inflated
 * hierarchy into a 16-slot array, hands the views to the superclass, and then marks everything
 * dirty. setViewModel and observed property changes set bit 0x1 of mDirtyFlags, and invalidateAll
 * sets bit 0x2; both request a rebind. executeBindings then takes and clears the flags under the
 * object lock and, when either bit is set, copies getNamePosition() into namePositionTextView.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLearningPlaylistShareBindingImpl extends ActivityLearningPlaylistShareBinding {

    /**
     * Null because no layout is registered as an include for mapBindings; the view in slot 2 is
     * wrapped separately in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 are not
        // listed; the constructor reads them and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131366102, 2);
        sViewsWithIds.put(2131361929, 3);
        sViewsWithIds.put(2131364878, 4);
        sViewsWithIds.put(2131365855, 5);
        sViewsWithIds.put(2131364665, 6);
        sViewsWithIds.put(2131361872, 7);
        sViewsWithIds.put(2131362635, 8);
        sViewsWithIds.put(2131366096, 9);
        sViewsWithIds.put(2131365974, 10);
        sViewsWithIds.put(2131362650, 11);
        sViewsWithIds.put(2131364529, 12);
        sViewsWithIds.put(2131361913, 13);
        sViewsWithIds.put(2131366190, 14);
        sViewsWithIds.put(2131362406, 15);
    }
    /**
     * Starts at -1, with every bit set, so a binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLearningPlaylistShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15: the root, the tagged text view and the fourteen
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLearningPlaylistShareBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration slot 0
        // used by setViewModel. Slot 2 may be null, and then the bottom-click include binding is
        // passed as null.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.talsazo.core.view.TextViewCustom) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.talsazo.core.view.EditTextCustom) bindings[8]
            , (com.santalu.emptyview.EmptyView) bindings[11]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.talsazo.core.view.TextViewCustom) bindings[5]
            , (com.talsazo.core.view.TextViewCustom) bindings[10]
            , (android.view.View) bindings[9]
            , bindings[2] != null ? com.talsazo.hrd.databinding.ViewBottomClickFullBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[14]
            );
        // initialize components
        this.namePositionTextView.setTag(null);
        // The tags that located views during mapping are cleared, and setRootTag then ties this
        // binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Forces a first pass so the text view is bound even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, since those setters may run on
        // other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Because 2 & 0x3 is non-zero, the next pass rebinds using
            // whatever mViewModel holds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this binding accepts; any other id returns false, so callers
        // can tell that nothing was set.
        if (11 == variableId) {
            setViewModel((com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel ViewModel) {
        // Registers the view model in local slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel ViewModel, int fieldId) {
        // Only fieldId 0 dirties the binding; a change reported under any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNamePosition = null;
        com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel viewModel = mViewModel;

        // For example, after setViewModel on a clean binding the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the name is read. With a null view model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.namePosition
                    viewModelNamePosition = viewModel.getNamePosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePositionTextView, viewModelNamePosition);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
