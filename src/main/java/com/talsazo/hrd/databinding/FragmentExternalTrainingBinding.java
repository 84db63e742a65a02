/*
 * Collects the views of the external training screen into final fields. These include three status
 * panels and a search and total bar that come from included layouts and are wrapped in their own
 * binding classes. inflate creates the layout without attaching it, optionally adds it to the
 * parent, then hands it to bind. bind looks up each child by ID in a fixed order and builds the
 * object only when every lookup succeeds. The first missing view ends the chain with a
 * NullPointerException that names that view's resource.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExternalTrainingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clEmpty;
    @NonNull
    public final ConstraintLayout clProgressBar;
    @NonNull
    public final AppCompatEditText etSearch;
    @NonNull
    public final AppCompatImageView ivEmpty;
    /**
     * This field and two others share one binding type, and each wraps a different included view
     * found in bind.
     */
    @NonNull
    public final LayoutStatusTodoDoingDoneBinding layoutDoing;
    @NonNull
    public final LayoutStatusTodoDoingDoneBinding layoutDone;
    /**
     * Binding for the included search and total bar.
     */
    @NonNull
    public final ViewSearchTotalBinding layoutSearchFilter;
    @NonNull
    public final LayoutStatusTodoDoingDoneBinding layoutTodo;
    @NonNull
    public final GridLayout layoutTodoDoingDone;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextViewCustom tvEmpty1;
    @NonNull
    public final TextViewCustom tvEmpty2;
    @NonNull
    public final TextViewCustom tvFilter;
    /**
     * Root view, returned by getRoot and taken from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragmentExternalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentExternalTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to inflate so the view is attached by addView below; when attachToParent is
        // true the parent must not be null.
        View root = inflater.inflate(2131558764, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which supplies every argument non-null.
     */
    private FragmentExternalTrainingBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout clEmpty2, @NonNull ConstraintLayout clProgressBar2, @NonNull AppCompatEditText etSearch2, @NonNull AppCompatImageView ivEmpty2, @NonNull LayoutStatusTodoDoingDoneBinding layoutDoing2, @NonNull LayoutStatusTodoDoingDoneBinding layoutDone2, @NonNull ViewSearchTotalBinding layoutSearchFilter2, @NonNull LayoutStatusTodoDoingDoneBinding layoutTodo2, @NonNull GridLayout layoutTodoDoingDone2, @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView2, @NonNull TextViewCustom tvEmpty12, @NonNull TextViewCustom tvEmpty22, @NonNull TextViewCustom tvFilter2) {
        this.rootView = rootView2;
        this.clEmpty = clEmpty2;
        this.clProgressBar = clProgressBar2;
        this.etSearch = etSearch2;
        this.ivEmpty = ivEmpty2;
        this.layoutDoing = layoutDoing2;
        this.layoutDone = layoutDone2;
        this.layoutSearchFilter = layoutSearchFilter2;
        this.layoutTodo = layoutTodo2;
        this.layoutTodoDoingDone = layoutTodoDoingDone2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.tvEmpty1 = tvEmpty12;
        this.tvEmpty2 = tvEmpty22;
        this.tvFilter = tvFilter2;
    }

    @NonNull
    public static FragmentExternalTrainingBinding bind(@NonNull View rootView2) {
        // i always holds the ID of the lookup in progress, so when a lookup returns null the
        // message at the end names exactly that view.
        int i = 2131362374;
        ConstraintLayout clEmpty2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, 2131362374);
        if (clEmpty2 != null) {
            i = 2131362386;
            ConstraintLayout clProgressBar2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, 2131362386);
            if (clProgressBar2 != null) {
                i = 2131362681;
                AppCompatEditText etSearch2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView2, 2131362681);
                if (etSearch2 != null) {
                    i = 2131363402;
                    AppCompatImageView ivEmpty2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, 2131363402);
                    if (ivEmpty2 != null) {
                        i = 2131363621;
                        // Included layouts are found as plain views and wrapped right away. A
                        // failure inside their own bind propagates from here rather than reaching
                        // the missing-view message.
                        View layoutDoing2 = ViewBindings.findChildViewById(rootView2, 2131363621);
                        if (layoutDoing2 != null) {
                            LayoutStatusTodoDoingDoneBinding layoutStatusTodoDoingDoneBindingBind = LayoutStatusTodoDoingDoneBinding.bind(layoutDoing2);
                            i = 2131363622;
                            View layoutDone2 = ViewBindings.findChildViewById(rootView2, 2131363622);
                            if (layoutDone2 != null) {
                                LayoutStatusTodoDoingDoneBinding layoutStatusTodoDoingDoneBindingBind2 = LayoutStatusTodoDoingDoneBinding.bind(layoutDone2);
                                i = 2131363949;
                                View layoutSearchFilter2 = ViewBindings.findChildViewById(rootView2, 2131363949);
                                if (layoutSearchFilter2 != null) {
                                    ViewSearchTotalBinding viewSearchTotalBindingBind = ViewSearchTotalBinding.bind(layoutSearchFilter2);
                                    i = 2131364028;
                                    View layoutTodo2 = ViewBindings.findChildViewById(rootView2, 2131364028);
                                    if (layoutTodo2 != null) {
                                        LayoutStatusTodoDoingDoneBinding layoutStatusTodoDoingDoneBindingBind3 = LayoutStatusTodoDoingDoneBinding.bind(layoutTodo2);
                                        i = 2131364029;
                                        // Example: if every view through layoutTodo is found but
                                        // this grid is missing, i holds the grid's ID and the
                                        // exception text names its resource.
                                        GridLayout layoutTodoDoingDone2 = (GridLayout) ViewBindings.findChildViewById(rootView2, 2131364029);
                                        if (layoutTodoDoingDone2 != null) {
                                            i = 2131364404;
                                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, 2131364404);
                                            if (progressBar2 != null) {
                                                i = 2131364475;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, 2131364475);
                                                if (recyclerView2 != null) {
                                                    i = 2131365230;
                                                    TextViewCustom tvEmpty12 = (TextViewCustom) ViewBindings.findChildViewById(rootView2, 2131365230);
                                                    if (tvEmpty12 != null) {
                                                        i = 2131365231;
                                                        TextViewCustom tvEmpty22 = (TextViewCustom) ViewBindings.findChildViewById(rootView2, 2131365231);
                                                        if (tvEmpty22 != null) {
                                                            i = 2131365286;
                                                            TextViewCustom tvFilter2 = (TextViewCustom) ViewBindings.findChildViewById(rootView2, 2131365286);
                                                            if (tvFilter2 != null) {
                                                                // Reached only when every lookup succeeded. The root
                                                                // is cast to ConstraintLayout, which throws
                                                                // ClassCastException if the layout's root is a
                                                                // different type.
                                                                return new FragmentExternalTrainingBinding((ConstraintLayout) rootView2, clEmpty2, clProgressBar2, etSearch2, ivEmpty2, layoutStatusTodoDoingDoneBindingBind, layoutStatusTodoDoingDoneBindingBind2, viewSearchTotalBindingBind, layoutStatusTodoDoingDoneBindingBind3, layoutTodoDoingDone2, progressBar2, recyclerView2, tvEmpty12, tvEmpty22, tvFilter2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the ID in i into the resource name
        // used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
