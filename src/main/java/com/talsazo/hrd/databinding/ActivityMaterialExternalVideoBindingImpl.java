/*
 * Implements the external-video screen binding. The constructor locates views by slot, clears
 * their tags and schedules a first pass. setViewModel registers the model for change events and
 * sets a dirty bit. executeBindings copies the model's title text, error text and link-validity
 * flag onto two text views and the check-link image. Pending work is kept as bits in mDirtyFlags,
 * read and written while synchronized on the binding, and each pass takes and clears them
 * together. Only bit 0x1 (view model) and bit 0x4 (full refresh) lead to view updates, through the
 * 0x5 mask.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;

public class ActivityMaterialExternalVideoBindingImpl extends ActivityMaterialExternalVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are found by these ids. Slots 0 to 3 hold the root and the views the layout
        // marks as bound, which is why 10 slots are passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.youtube_player_view_content, 5);
        sViewsWithIds.put(R.id.default_view_you_tube_layout, 6);
        sViewsWithIds.put(R.id.default_view_you_tube_image_view, 7);
        sViewsWithIds.put(R.id.default_you_tube_text_view, 8);
        sViewsWithIds.put(R.id.external_link_edit_text, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialExternalVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialExternalVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, slot 0, used for the view model. The toolbar slot is
        // wrapped in its own binding only when that view was found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            , (com.talsazo.core.view.EditTextCustom) bindings[9]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (bindings[4] != null) ? ViewToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[5]
            );
        // Resets the tags on the bound views and the root once each has been matched to its slot.
        this.checkLinkImage.setTag(null);
        this.errorExternalLinkTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleExternalLinkTextView.setTag(null);
        // Tags the root with this binding so later lookups on the root view return this instance.
        setRootTag(root);
        // Schedules the first full pass, so the views show whatever view model has been set by the
        // time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 lies inside the 0x5 mask, the next pass
                // rewrites every bound view whatever other bits were set.
                mDirtyFlags = 0x4L;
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
        // Id 9 routes to setName and id 11 to setViewModel. Any other id returns false, so the
        // caller learns this layout has no such variable.
        boolean variableSet = true;
        if (9 == variableId) {
            setName((String) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
    }

    @Override
    public void setViewModel(@Nullable com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel ViewModel) {
        // Slot 0 moves the change listener from the old model to the new one, so later changes on
        // the model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then asks for a
        // pass that applies the new values.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, holding the view model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the model dirty. A change to a single property id
        // returns false and schedules no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives mid-pass then sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleExternalLinkTextViewViewModelTitleText = null;
        java.lang.String errorExternalLinkTextViewViewModelErrorText = null;
        int checkLinkImageViewVisibilityValue = 0;
        com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel viewModel = mViewModel;
        boolean viewModelValidLinkExternalVideo = false;
        java.lang.String viewModelErrorText = null;
        java.lang.String viewModelTitleText = null;

        // Example: a pass after setViewModel sees 0x1, and 0x1 & 0x5 is nonzero, so the model is
        // read. A pass with neither bit set skips every view update.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the locals keep their defaults: both texts are null and the
                // validity flag is false.
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel.isValidLinkExternalVideo()
                    viewModelValidLinkExternalVideo = viewModel.isValidLinkExternalVideo();
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelValidLinkExternalVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                titleExternalLinkTextViewViewModelTitleText = viewModelTitleText;
                errorExternalLinkTextViewViewModelErrorText = viewModelErrorText;


                // read viewModel.isValidLinkExternalVideo() ? View.VISIBLE : View.GONE
            checkLinkImageViewVisibilityValue = ((viewModelValidLinkExternalVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkLinkImage.setVisibility(checkLinkImageViewVisibilityValue);
            // The library's TextView adapter applies each text; a null value leaves that view
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorExternalLinkTextView, errorExternalLinkTextViewViewModelErrorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleExternalLinkTextView, titleExternalLinkTextViewViewModelTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isValidLinkExternalVideo() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isValidLinkExternalVideo() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
