/*
 * Binds the upload-file layout to its view model. It maps the inflated view tree into an array,
 * keeps the view model as its single observed field, and on each rebind copies the view model's
 * label, hint, counter and button strings onto the views. setViewModel, or a whole-object change
 * notification from the view model, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the lock. If either bit is set, it reads every string from
 * the view model, leaving them null when there is none, and applies them. Bit 0x1 marks the view
 * model and bit 0x2 a full invalidation.
 */
package com.talsazo.hrd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;

public class ActivityECertificateUploadFileBindingImpl extends ActivityECertificateUploadFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so the toolbar at slot 16 is bound separately in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 16);
        sViewsWithIds.put(R.id.btnUpload, 17);
        sViewsWithIds.put(R.id.imgUpload, 18);
        sViewsWithIds.put(R.id.tvUpload, 19);
        sViewsWithIds.put(R.id.eCertificateImage, 20);
        sViewsWithIds.put(R.id.layoutPdfName, 21);
        sViewsWithIds.put(R.id.eCerPdfName, 22);
        sViewsWithIds.put(R.id.cancelButton, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These bound views have no public field in the base class: the root at slot 0 and the
     * counters at slots 13, 5 and 9, which show the description, name and content name lengths.
     */
    @NonNull
    private final com.talsazo.core.view.TextViewCustom mboundView13;
    @NonNull
    private final com.talsazo.core.view.TextViewCustom mboundView5;
    @NonNull
    private final com.talsazo.core.view.TextViewCustom mboundView9;

    public ActivityECertificateUploadFileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 24-slot array, indexes 0 to 23, matching the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityECertificateUploadFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the view model is observed, as local field 0, hence the 1. Each base-class field is
        // taken from its array slot; slot 16 is bound through ViewToolbarBinding only when it is
        // non-null, and otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.talsazo.core.view.ButtonCustom) bindings[23]
            , (com.talsazo.core.view.EditTextCustom) bindings[8]
            , (com.talsazo.core.view.TextViewCustom) bindings[7]
            , (com.talsazo.core.view.TextViewCustom) bindings[10]
            , (com.talsazo.core.view.EditTextCustom) bindings[12]
            , (com.talsazo.core.view.TextViewCustom) bindings[11]
            , (com.talsazo.core.view.TextViewCustom) bindings[14]
            , (com.talsazo.core.view.TextViewCustom) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.talsazo.core.view.EditTextCustom) bindings[3]
            , (com.talsazo.core.view.TextViewCustom) bindings[4]
            , (com.talsazo.core.view.TextViewCustom) bindings[2]
            , (com.talsazo.core.view.TextViewCustom) bindings[6]
            , (com.talsazo.core.view.ButtonCustom) bindings[15]
            , bindings[16] != null ? com.talsazo.hrd.databinding.ViewToolbarBinding.bind((View) bindings[16]) : null
            , (com.talsazo.core.view.TextViewCustom) bindings[19]
            , (com.talsazo.core.view.TextViewCustom) bindings[1]
            );
        // The bound views were located through their tags; clearing them leaves no leftover tag on
        // the views.
        this.contentNameEditText.setTag(null);
        this.contentNameTextView.setTag(null);
        this.contentNameUnitCountTextLength.setTag(null);
        this.descriptionEditText.setTag(null);
        this.descriptionTextView.setTag(null);
        this.descriptionUnitCountTextLength.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.talsazo.core.view.TextViewCustom) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (com.talsazo.core.view.TextViewCustom) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.talsazo.core.view.TextViewCustom) bindings[9];
        this.mboundView9.setTag(null);
        this.nameEditText.setTag(null);
        this.nameErrorMessage.setTag(null);
        this.nameTextView.setTag(null);
        this.nameUnitCountTextLength.setTag(null);
        this.saveButton.setTag(null);
        this.uploadFileTextView.setTag(null);
        // Ties this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings still passes the 0x3 mask and pushes values, which are null if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone is enough
                // because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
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
        // 11 is the variable id for viewModel, the same id that setViewModel later passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller that the variable
        // does not belong to this layout.
        if (11 == variableId) {
            setViewModel((com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel ViewModel) {
        // Registers ViewModel as observable local field 0 in place of any earlier one, so its
        // change notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(11);
        // Schedules executeBindings rather than binding immediately; several changes before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only one registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel ViewModel, int fieldId) {
        // Only a BR._all notification, meaning the whole object changed, marks the view model
        // dirty. A notification for a single property returns false and triggers no rebind.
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
        // Takes and clears the flags under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSaveTextView = null;
        java.lang.String viewModelHintContentNameTextView = null;
        java.lang.String viewModelCharacterLimitTextView = null;
        com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel viewModel = mViewModel;
        java.lang.String viewModelHintNameTextView = null;
        java.lang.String viewModelNameTextLength = null;
        java.lang.String viewModelContentNameTextView = null;
        java.lang.String viewModelDescriptionTextLength = null;
        java.lang.String viewModelUploadFileTextView = null;
        java.lang.String viewModelContentNameTextLength = null;
        java.lang.String viewModelDescriptionTextView = null;
        java.lang.String viewModelHintDescriptionTextView = null;
        java.lang.String viewModelNameTextView = null;

        // 0x3 covers both the view-model bit and the invalidation bit. After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so values are read. All strings are read together,
        // even when only one has changed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveTextView
                    viewModelSaveTextView = viewModel.getSaveTextView();
                    // read viewModel.hintNameTextView
                    viewModelHintNameTextView = viewModel.getHintNameTextView();
                    // read viewModel.characterLimitTextView
                    viewModelCharacterLimitTextView = viewModel.getCharacterLimitTextView();
                    // read viewModel.nameTextView
                    viewModelNameTextView = viewModel.getNameTextView();
                    // read viewModel.contentNameTextView
                    viewModelContentNameTextView = viewModel.getContentNameTextView();
                    // read viewModel.descriptionTextLength
                    viewModelDescriptionTextLength = viewModel.getDescriptionTextLength();
                    // read viewModel.hintDescriptionTextView
                    viewModelHintDescriptionTextView = viewModel.getHintDescriptionTextView();
                    // read viewModel.upLoadFileTextView
                    viewModelUploadFileTextView = viewModel.getUpLoadFileTextView();
                    // read viewModel.hintContentNameTextView
                    viewModelHintContentNameTextView = viewModel.getHintContentNameTextView();
                    // read viewModel.contentNameTextLength
                    viewModelContentNameTextLength = viewModel.getContentNameTextLength();
                    // read viewModel.nameTextLength
                    viewModelNameTextLength = viewModel.getNameTextLength();
                    // read viewModel.descriptionTextView
                    viewModelDescriptionTextView = viewModel.getDescriptionTextView();
                }
        }
        // Uses the same mask as the read above, so the values just read are applied in the same
        // pass; with no view model, every view gets null text or hints.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentNameEditText.setHint(viewModelHintContentNameTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameTextView, viewModelContentNameTextView);
            // characterLimitTextView feeds all three limit labels, for content name, description
            // and name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameUnitCountTextLength, viewModelCharacterLimitTextView);
            this.descriptionEditText.setHint(viewModelHintDescriptionTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescriptionTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionUnitCountTextLength, viewModelCharacterLimitTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDescriptionTextLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNameTextLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelContentNameTextLength);
            this.nameEditText.setHint(viewModelHintNameTextView);
            // hintNameTextView serves both as the name field's hint and as the text of
            // nameErrorMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameErrorMessage, viewModelHintNameTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelNameTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameUnitCountTextLength, viewModelCharacterLimitTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelSaveTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadFileTextView, viewModelUploadFileTextView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
