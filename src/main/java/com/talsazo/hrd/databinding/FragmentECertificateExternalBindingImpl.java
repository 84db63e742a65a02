/*
 * Connects the views of an e-certificate list layout to an ECertificateExternalViewModel and
 * copies four of its strings into them: the add button text, a total count, the search field hint
 * and a title. The constructor collects views into an eleven-slot array, hands them to the
 * superclass, clears their tags and calls invalidateAll. Later, setViewModel or a change callback
 * from the registered model sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings then takes and clears those bits and, when either low bit is set, reads
 * the getters and writes every view in one pass.
 */
package com.talsazo.hrd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentECertificateExternalBindingImpl extends FragmentECertificateExternalBinding {

    /**
     * No included layouts are declared, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views found by ID rather than by tag to their slot in the bindings array; it
     * is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 4 text view that receives getECertificateTotal().
     */
    @NonNull
    private final TextViewCustom mboundView4;
    /**
     * Bit 1 means the view model was set or changed, and bit 2 means a full rebind was asked for.
     * It starts with every bit set and is reset to 2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentECertificateExternalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 11 views: tagged views go in
        // by their tag index, and the rest by looking up their ID in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentECertificateExternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, which is the view model, followed by the
        // views by slot. Slot 5 is an included layout, so it is wrapped with
        // ViewNoResultBinding.bind, and emptyView becomes null when that view is absent.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[7], (TextViewCustom) bindings[2], (ImageView) bindings[8], (ViewNoResultBinding) (bindings[5] != null ? ViewNoResultBinding.bind((View) bindings[5]) : null), (ConstraintLayout) bindings[6], (RecyclerView) bindings[10], (EditTextCustom) bindings[1], (SwipeRefreshLayout) bindings[9], (TextViewCustom) bindings[3]);
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.addECertificateTextView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (TextViewCustom) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.searchEditText.setTag((Object) null);
        this.totalTitle.setTag((Object) null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views even before a view
        // model is set.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with this first ID lands in slot 5 and becomes emptyView, and the last
        // two keys fill slots 9 and 10, the swipe layout and the list.
        sViewsWithIds.put(2131362649, 5);
        sViewsWithIds.put(2131362848, 6);
        sViewsWithIds.put(2131361911, 7);
        sViewsWithIds.put(2131362396, 8);
        sViewsWithIds.put(2131364768, 9);
        sViewsWithIds.put(2131364475, 10);
    }

    /**
     * Registers the new model as observed field 0 before storing it, which moves the change
     * listener off the previous model; a null model only drops the registration. It then sets
     * dirty bit 1, reports variable id 11 (the id setVariable accepts) and schedules a rebind
     * rather than binding at once.
     */
    public void setViewModel(@Nullable ECertificateExternalViewModel ECertificateExternalViewModel) {
        updateRegistration(0, ECertificateExternalViewModel);
        this.mViewModel = ECertificateExternalViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Only local field 0, the model registered in setViewModel, is observed, so any other index
     * reports no change.
     */
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ECertificateExternalViewModel) object, fieldId);
    }

    /**
     * Only field id 0 marks the model dirty and returns true to ask for a rebind. Notifications
     * with other property ids return false and leave the views as they are.
     */
    private boolean onChangeViewModel(ECertificateExternalViewModel ECertificateExternalViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change arriving while views are written
     * sets a fresh bit for the next pass instead of being lost. Example: after setViewModel the
     * flags are 1, and 1 & 3 is nonzero, so all four getters are read. With a null model each
     * string is null, and every view gets null text or hint.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String resultTextView;
        String eCertificateTotal;
        String searchTextView;
        String addECertificateTextView;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ECertificateExternalViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                resultTextView = viewModel.getResultTextView();
            } else {
                resultTextView = null;
            }
            if (viewModel != null) {
                eCertificateTotal = viewModel.getECertificateTotal();
            } else {
                eCertificateTotal = null;
            }
            if (viewModel != null) {
                searchTextView = viewModel.getSearchTextView();
            } else {
                searchTextView = null;
            }
            if (viewModel != null) {
                addECertificateTextView = viewModel.getAddECertificateTextView();
            } else {
                addECertificateTextView = null;
            }
        } else {
            resultTextView = null;
            eCertificateTotal = null;
            searchTextView = null;
            addECertificateTextView = null;
        }
        // Uses the same mask as above, so views are only touched in a pass that actually read the
        // strings.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.addECertificateTextView, addECertificateTextView);
            TextViewBindingAdapter.setText(this.mboundView4, eCertificateTotal);
            this.searchEditText.setHint(searchTextView);
            TextViewBindingAdapter.setText(this.totalTitle, resultTextView);
        }
    }

    /**
     * Overwrites the flags with bit 2 alone, which mask 3 in executeBindings still catches, then
     * schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after any
     * setViewModel, model change or invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than 11 so the caller knows this layout has no such variable.
     * A value of another type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((ECertificateExternalViewModel) variable);
        return true;
    }
}
