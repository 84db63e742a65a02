/*
 * Binds the e-certificate URL-link form layout to an AddECertificateUrlViewModel through the
 * data-binding library. The constructor maps the inflated tree into an 18-slot array, passes most
 * views to the superclass, keeps four views locally, and then marks everything dirty. Setting the
 * view model, or a whole-object change notice from it, sets dirty bit 0 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock, reads eleven strings from the
 * view model and writes them into texts and hints. The only shared mutable state is mDirtyFlags,
 * always touched inside synchronized(this).
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.BR;

public class ActivityECertificateUrlLinkBindingImpl extends ActivityECertificateUrlLinkBinding {

    /**
     * Null means this layout has no include table, so includes are resolved only through the id
     * map below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, so mapBindings places those
        // two views at slots 16 and 17 without a binding tag.
        sViewsWithIds = new SparseIntArray();
        // views without binding expressions: the toolbar include and the button at index 17
        sViewsWithIds.put(2131364881, 16);
        sViewsWithIds.put(2131362310, 17);
    }
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views 13, 4 and 9 have no public field; executeBindings feeds them contentNameTextLength,
     * urlTextLength and nameTextLength respectively.
     */
    @NonNull
    private final com.talsazo.core.view.TextViewCustom mboundView13;
    @NonNull
    private final com.talsazo.core.view.TextViewCustom mboundView4;
    @NonNull
    private final com.talsazo.core.view.TextViewCustom mboundView9;

    public ActivityECertificateUrlLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, so indices 0 to 17 are valid, matching the highest slot read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityECertificateUrlLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single id 0 used by
        // updateRegistration; slot 16 may be null, in which case no toolbar binding is created and
        // null is passed.
        super(bindingComponent, root, 1
            , (com.talsazo.core.view.ButtonCustom) bindings[17]
            , (com.talsazo.core.view.EditTextCustom) bindings[12]
            , (com.talsazo.core.view.TextViewCustom) bindings[11]
            , (com.talsazo.core.view.TextViewCustom) bindings[14]
            , (com.talsazo.core.view.TextViewCustom) bindings[3]
            , (com.talsazo.core.view.EditTextCustom) bindings[7]
            , (com.talsazo.core.view.TextViewCustom) bindings[8]
            , (com.talsazo.core.view.TextViewCustom) bindings[6]
            , (com.talsazo.core.view.TextViewCustom) bindings[10]
            , (com.talsazo.core.view.ButtonCustom) bindings[15]
            , bindings[16] != null ? ViewToolbarBinding.bind((android.view.View) bindings[16]) : null
            , (com.talsazo.core.view.EditTextCustom) bindings[2]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            , (com.talsazo.core.view.TextViewCustom) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they do
        // not stay on the views after binding.
        this.contentNameEditText.setTag(null);
        this.contentNameTextView.setTag(null);
        this.contentNameUnitCountTextLength.setTag(null);
        this.linkErrorMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.talsazo.core.view.TextViewCustom) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (com.talsazo.core.view.TextViewCustom) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.talsazo.core.view.TextViewCustom) bindings[9];
        this.mboundView9.setTag(null);
        this.nameEditText.setTag(null);
        this.nameErrorMessage.setTag(null);
        this.nameTextView.setTag(null);
        this.nameUnitCountTextLength.setTag(null);
        this.saveButton.setTag(null);
        this.urlLinkEditText.setTag(null);
        this.urlLinkTextView.setTag(null);
        this.urlUnitCountTextLength.setTag(null);
        // Links the root view to this binding so the library can find it from the view later.
        setRootTag(root);
        // Sets bit 1 so the first executeBindings pass runs even before any view model is set,
        // writing null into every bound text and hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops bit 0, but the 0x3 mask in executeBindings
                // covers both bits, so a full pass still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either bit 0 or bit 1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id except BR.viewModel, telling the caller this layout does not
        // use that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel ViewModel) {
        // Moves the change listener from the previous view model (local id 0) to the new one
        // before the field is stored; passing null just unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its viewModel variable changed; the rebind
        // is scheduled right after.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 (the view model) is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel ViewModel, int fieldId) {
        // Only a whole-object notice sets the flag; a notice for one named property returns false
        // and leaves the flags alone, so views refresh only on BR._all or a new setViewModel call.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintLinkEditText = null;
        java.lang.String viewModelCharacterLimitTextView = null;
        java.lang.String viewModelSaveTextView = null;
        java.lang.String viewModelLinkTextView = null;
        java.lang.String viewModelUrlTextLength = null;
        java.lang.String viewModelContentNameTextLength = null;
        java.lang.String viewModelHintNameEditText = null;
        java.lang.String viewModelContentNameTextView = null;
        java.lang.String viewModelHintContentNameEditText = null;
        java.lang.String viewModelNameTextView = null;
        java.lang.String viewModelNameTextLength = null;
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // meanwhile.
        com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel viewModel = mViewModel;

        // 0x3 tests both bits; after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the
        // reads run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model all eleven strings stay null and the setters below receive
                // null.
                if (viewModel != null) {
                    // read viewModel.hintLinkEditText
                    viewModelHintLinkEditText = viewModel.getHintLinkEditText();
                    // read viewModel.characterLimitTextView
                    viewModelCharacterLimitTextView = viewModel.getCharacterLimitTextView();
                    // read viewModel.saveTextView
                    viewModelSaveTextView = viewModel.getSaveTextView();
                    // read viewModel.linkTextView
                    viewModelLinkTextView = viewModel.getLinkTextView();
                    // read viewModel.urlTextLength
                    viewModelUrlTextLength = viewModel.getUrlTextLength();
                    // read viewModel.contentNameTextLength
                    viewModelContentNameTextLength = viewModel.getContentNameTextLength();
                    // read viewModel.hintNameEditText
                    viewModelHintNameEditText = viewModel.getHintNameEditText();
                    // read viewModel.contentNameTextView
                    viewModelContentNameTextView = viewModel.getContentNameTextView();
                    // read viewModel.hintContentNameEditText
                    viewModelHintContentNameEditText = viewModel.getHintContentNameEditText();
                    // read viewModel.nameTextView
                    viewModelNameTextView = viewModel.getNameTextView();
                    // read viewModel.nameTextLength
                    viewModelNameTextLength = viewModel.getNameTextLength();
                }
        }
        // Same mask as the reads, so views are written exactly when the values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentNameEditText.setHint(viewModelHintContentNameEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameTextView, viewModelContentNameTextView);
            // characterLimitTextView feeds three counters: this one, nameUnitCountTextLength and
            // urlUnitCountTextLength.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameUnitCountTextLength, viewModelCharacterLimitTextView);
            // hintLinkEditText feeds both this text and urlLinkEditText's hint; hintNameEditText
            // likewise feeds nameEditText's hint and nameErrorMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkErrorMessage, viewModelHintLinkEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelContentNameTextLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUrlTextLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelNameTextLength);
            this.nameEditText.setHint(viewModelHintNameEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameErrorMessage, viewModelHintNameEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelNameTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameUnitCountTextLength, viewModelCharacterLimitTextView);
            // The save button's label comes from saveTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelSaveTextView);
            this.urlLinkEditText.setHint(viewModelHintLinkEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlLinkTextView, viewModelLinkTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlUnitCountTextLength, viewModelCharacterLimitTextView);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
