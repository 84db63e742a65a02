/*
 * Generated binding that fills the certificate detail screen from its view model. Three labels
 * come from the view model, and the name, content name, detail text and image URL come from the
 * item it exposes. Dirty bits work as in the other certificate binding: 1 marks the included
 * toolbar, 2 the view model and 4 a full invalidation. executeBindings updates views only when bit
 * 2 or 4 is set. Each pass also runs the toolbar's own bindings.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.BR;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailViewModel;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem;
import com.talsazo.hrd.util.binding.ImageViewBinding;

public class FragmentECertificateDetailBindingImpl extends FragmentECertificateDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // com.talsazo.hrd.databinding.FragmentECertificateDetailBinding
    public void setViewModel(@Nullable ECertificateDetailViewModel eCertificateDetailViewModel) {
        // Registering local field 1 replaces any earlier model's observer; null is allowed and
        // later blanks every bound text.
        updateRegistration(1, eCertificateDetailViewModel);
        this.mViewModel = eCertificateDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    static {
        // Ten slots: slot 0 is the root, which includes the toolbar into slot 8, and the header
        // line is mapped by id into slot 9. The constructor reads slots 1 to 7 for the remaining
        // views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_toolbar_layout"}, new int[]{8}, new int[]{R.layout.view_toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.line_header, 9);
    }

    public FragmentECertificateDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FragmentECertificateDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order: 1 name, 2 image, 3 download button, 4 content name title, 5 content name, 6
        // description title, 7 description, 8 toolbar, 9 header line. A slot mismatch would bind
        // the wrong view or fail its cast.
        super(dataBindingComponent, view, 2, (TextViewCustom) bindings[5], (TextViewCustom) bindings[4], (TextViewCustom) bindings[7], (TextViewCustom) bindings[6], (ButtonCustom) bindings[3], (AppCompatImageView) bindings[2], (TextViewCustom) bindings[1], (View) bindings[9], (ViewToolbarLayoutBinding) bindings[8]);
        this.mDirtyFlags = -1L;
        // Resets the tag on each bound view once it has been mapped into its slot.
        this.contentName.setTag(null);
        this.contentNameTitle.setTag(null);
        this.description.setTag(null);
        this.descriptionTitle.setTag(null);
        this.downloadButton.setTag(null);
        this.eCertificateImage.setTag(null);
        this.eCertificateName.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which still falls inside the mask of 6, so the
            // next pass rewrites every bound view.
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11, the view model, is accepted; other ids return false and change
        // nothing.
        if (11 != variableId) {
            return false;
        }
        setViewModel((ECertificateDetailViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeToolbar((ViewToolbarLayoutBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((ECertificateDetailViewModel) object, fieldId);
    }

    private boolean onChangeToolbar(ViewToolbarLayoutBinding viewToolbarLayoutBinding, int fieldId) {
        // Only a BR._all notification from the toolbar sets bit 1, and bit 1 alone does not
        // refresh this screen's views.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(ECertificateDetailViewModel eCertificateDetailViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so updates made while binding queue
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ECertificateDetailViewModel eCertificateDetailViewModel = this.mViewModel;
        long viewModelDirty = dirtyFlags & 6;
        int contentNameTitleVisibility = 0;
        String contentNameText = null;
        String contentNameTitleText;
        String downloadText;
        String nameText;
        String certificateUrl;
        String detailText;
        String descriptionTitleText;
        int descriptionTitleVisibility;
        if (viewModelDirty != 0) {
            ECertificateItem eCertificateItem;
            // Without a view model, both the item and the three labels stay null.
            if (eCertificateDetailViewModel != null) {
                eCertificateItem = eCertificateDetailViewModel.getECertificate();
                contentNameTitleText = eCertificateDetailViewModel.getContentNameTextView();
                downloadText = eCertificateDetailViewModel.getDownloadTextView();
                descriptionTitleText = eCertificateDetailViewModel.getDescriptionTextView();
            } else {
                descriptionTitleText = null;
                eCertificateItem = null;
                contentNameTitleText = null;
                downloadText = null;
            }
            // A null item leaves contentNameText at its initial null, along with the other item
            // fields.
            if (eCertificateItem != null) {
                contentNameText = eCertificateItem.getContentName();
                nameText = eCertificateItem.getName();
                certificateUrl = eCertificateItem.getCertificateUrl();
                detailText = eCertificateItem.getDetail();
            } else {
                detailText = null;
                nameText = null;
                certificateUrl = null;
            }
            // A null string counts as not empty here, so a missing content name keeps its title
            // visible while an empty one hides it.
            boolean contentNameEmpty = contentNameText != null ? contentNameText.isEmpty() : false;
            if (viewModelDirty != 0) {
                dirtyFlags |= contentNameEmpty ? 16L : 8L;
            }
            boolean detailEmpty = detailText != null ? detailText.isEmpty() : false;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= detailEmpty ? 64L : 32L;
            }
            // Titles are hidden when their content is an empty string
            contentNameTitleVisibility = contentNameEmpty ? 8 : 0;
            // 8 and 0 are View.GONE and View.VISIBLE. For example, a detail of "" gives 8 and
            // hides the description title, while null or "text" gives 0.
            descriptionTitleVisibility = detailEmpty ? 8 : 0;
        } else {
            // When the view model bits are clear these defaults go unused, because the block that
            // writes views is skipped by the same mask.
            descriptionTitleVisibility = 0;
            descriptionTitleText = null;
            detailText = null;
            contentNameTitleText = null;
            downloadText = null;
            nameText = null;
            certificateUrl = null;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.contentName, contentNameText);
            TextViewBindingAdapter.setText(this.contentNameTitle, contentNameTitleText);
            this.contentNameTitle.setVisibility(contentNameTitleVisibility);
            TextViewBindingAdapter.setText(this.description, detailText);
            TextViewBindingAdapter.setText(this.descriptionTitle, descriptionTitleText);
            this.descriptionTitle.setVisibility(descriptionTitleVisibility);
            TextViewBindingAdapter.setText(this.downloadButton, downloadText);
            // The certificate URL drives the image; it is null whenever the view model or its item
            // is absent.
            ImageViewBinding.bindImageUrl(this.eCertificateImage, certificateUrl, null, null, false, false);
            TextViewBindingAdapter.setText(this.eCertificateName, nameText);
        }
        // Runs on every pass, so toolbar changes still reach the screen when this binding's own
        // view bits are clear.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
