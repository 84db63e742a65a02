/*
 * Holds typed references to the views of the fragment_mylibrary_content layout, so callers reach
 * them without repeated id lookups. A caller either passes an existing root view to bind or calls
 * one of the inflate overloads, which inflate the layout and hand its root to bind. bind looks up
 * each required child by id in a fixed order and wraps the two included layouts in their own
 * binding objects. It builds an instance only when all 31 lookups succeed; otherwise it throws,
 * naming the first id it did not find. Every field is final and is set once in the private
 * constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

/**
 * Implements ViewBinding, so code that handles bindings generically can reach the root view
 * through getRoot without knowing this class.
 */
public final class FragmentMylibraryContentBinding implements ViewBinding {
    /**
     * The view handed to bind, kept as the root; it is cast rather than found by id, so it is not
     * among the children that are checked.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnDoing;

    @NonNull
    public final LinearLayout btnDone;

    /**
     * Typed as TextViewCustom, not as a button widget, so the view carrying btn_handle_no_item
     * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextViewCustom btnHandleNoItem;

    @NonNull
    public final LinearLayout btnSuggestion;

    @NonNull
    public final LinearLayout btnToDo;

    @NonNull
    public final ImageView imgDoing;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final ImageView imgNoItem;

    @NonNull
    public final ImageView imgSuggestion;

    @NonNull
    public final ImageView imgToDo;

    @NonNull
    public final LinearLayout layoutNoContent;

    /**
     * The only container typed as LinearLayoutCompat; the layout must use that class or a subclass
     * at layout_no_item for the cast in bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat layoutNoItem;

    @NonNull
    public final LinearLayout layoutProgressGroup;

    /**
     * Holds the binding object for the included view at layout_search_filter, not the view itself,
     * so that view's children are reached through ViewSearchTotalBinding.
     */
    @NonNull
    public final ViewSearchTotalBinding layoutSearchFilter;

    @NonNull
    public final EmptyView loadingView;

    /**
     * Five separate lists with their own ids (rv_doing, rv_done, rv_item, rv_suggestion, rv_todo);
     * each is a distinct view, so configuring one leaves the others unchanged.
     */
    @NonNull
    public final RecyclerView rvDoing;

    @NonNull
    public final RecyclerView rvDone;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final RecyclerView rvSuggestion;

    @NonNull
    public final RecyclerView rvTodo;

    /**
     * Each label and its count are separate ids (tv_doing and tv_doing_count, and so on), so both
     * views of every pair must exist for bind to succeed.
     */
    @NonNull
    public final TextViewCustom tvDoing;

    @NonNull
    public final TextViewCustom tvDoingCount;

    @NonNull
    public final TextViewCustom tvDone;

    @NonNull
    public final TextViewCustom tvDoneCount;

    @NonNull
    public final TextViewCustom tvNoItemTitle;

    @NonNull
    public final TextViewCustom tvNoItemTitle2;

    @NonNull
    public final TextViewCustom tvSuggestion;

    @NonNull
    public final TextViewCustom tvSuggestionCount;

    @NonNull
    public final TextViewCustom tvToDo;

    @NonNull
    public final TextViewCustom tvToDoCount;

    /**
     * Like layoutSearchFilter, a nested binding built by ViewNoResultBinding.bind from the
     * included view at view_no_result.
     */
    @NonNull
    public final ViewNoResultBinding viewNoResult;

    /**
     * Only bind calls this private constructor, and bind passes only values it has already checked
     * against null, so every field of an instance is non-null; the annotations themselves are not
     * enforced at runtime.
     */
    private FragmentMylibraryContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDoing,
            @NonNull LinearLayout btnDone, @NonNull TextViewCustom btnHandleNoItem,
            @NonNull LinearLayout btnSuggestion, @NonNull LinearLayout btnToDo, @NonNull ImageView imgDoing,
            @NonNull ImageView imgDone, @NonNull ImageView imgNoItem, @NonNull ImageView imgSuggestion,
            @NonNull ImageView imgToDo, @NonNull LinearLayout layoutNoContent,
            @NonNull LinearLayoutCompat layoutNoItem, @NonNull LinearLayout layoutProgressGroup,
            @NonNull ViewSearchTotalBinding layoutSearchFilter, @NonNull EmptyView loadingView,
            @NonNull RecyclerView rvDoing, @NonNull RecyclerView rvDone, @NonNull RecyclerView rvItem,
            @NonNull RecyclerView rvSuggestion, @NonNull RecyclerView rvTodo, @NonNull TextViewCustom tvDoing,
            @NonNull TextViewCustom tvDoingCount, @NonNull TextViewCustom tvDone,
            @NonNull TextViewCustom tvDoneCount, @NonNull TextViewCustom tvNoItemTitle,
            @NonNull TextViewCustom tvNoItemTitle2, @NonNull TextViewCustom tvSuggestion,
            @NonNull TextViewCustom tvSuggestionCount, @NonNull TextViewCustom tvToDo,
            @NonNull TextViewCustom tvToDoCount, @NonNull ViewNoResultBinding viewNoResult) {
        this.rootView = rootView;
        this.btnDoing = btnDoing;
        this.btnDone = btnDone;
        this.btnHandleNoItem = btnHandleNoItem;
        this.btnSuggestion = btnSuggestion;
        this.btnToDo = btnToDo;
        this.imgDoing = imgDoing;
        this.imgDone = imgDone;
        this.imgNoItem = imgNoItem;
        this.imgSuggestion = imgSuggestion;
        this.imgToDo = imgToDo;
        this.layoutNoContent = layoutNoContent;
        this.layoutNoItem = layoutNoItem;
        this.layoutProgressGroup = layoutProgressGroup;
        this.layoutSearchFilter = layoutSearchFilter;
        this.loadingView = loadingView;
        this.rvDoing = rvDoing;
        this.rvDone = rvDone;
        this.rvItem = rvItem;
        this.rvSuggestion = rvSuggestion;
        this.rvTodo = rvTodo;
        this.tvDoing = tvDoing;
        this.tvDoingCount = tvDoingCount;
        this.tvDone = tvDone;
        this.tvDoneCount = tvDoneCount;
        this.tvNoItemTitle = tvNoItemTitle;
        this.tvNoItemTitle2 = tvNoItemTitle2;
        this.tvSuggestion = tvSuggestion;
        this.tvSuggestionCount = tvSuggestionCount;
        this.tvToDo = tvToDo;
        this.tvToDoCount = tvToDoCount;
        this.viewNoResult = viewNoResult;
    }

    /**
     * Returns the same object that was passed to bind, typed as LinearLayout to narrow the View
     * return type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and its layout_ attributes
     * produce no layout params until it is added to a container.
     */
    @NonNull
    public static FragmentMylibraryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called on it
     * directly; with a null parent that call throws NullPointerException.
     */
    @NonNull
    public static FragmentMylibraryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the inflated root, and bind needs the root.
        // Passing parent still lets the root's layout_ attributes produce layout params suited to
        // that container.
        View root = inflater.inflate(R.layout.fragment_mylibrary_content, parent, false);
        // Attaching by hand after inflation adds the root to parent once, and still leaves the
        // root itself as the value passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id checks live in bind, so a layout that lacks a required view makes inflate throw
        // from this call after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts a root that already contains this layout's views, for example one inflated
     * elsewhere; the root must be a LinearLayout, as it is cast just before construction.
     */
    @NonNull
    public static FragmentMylibraryContentBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup returns null the code after the block
        // still holds the id that failed.
        int id;
        // Each lookup nests inside the success of the one before it. A null at any depth skips
        // every deeper if, and control falls out of the block to the throw with id still naming
        // the failed lookup. Only the innermost return leaves bind normally.
        missingId: {
            id = R.id.btn_doing;
            // ViewBindings.findChildViewById returns null when no child of rootView has the id.
            // Its generic result is cast to the declared type at this assignment, so a view of the
            // wrong class throws ClassCastException instead of being reported as missing.
            LinearLayout btnDoing = ViewBindings.findChildViewById(rootView, id);
            if (btnDoing != null) {
                id = R.id.btn_done;
                LinearLayout btnDone = ViewBindings.findChildViewById(rootView, id);
                if (btnDone != null) {
                    id = R.id.btn_handle_no_item;
                    TextViewCustom btnHandleNoItem = ViewBindings.findChildViewById(rootView, id);
                    if (btnHandleNoItem != null) {
                        id = R.id.btn_suggestion;
                        LinearLayout btnSuggestion = ViewBindings.findChildViewById(rootView, id);
                        if (btnSuggestion != null) {
                            id = R.id.btn_to_do;
                            LinearLayout btnToDo = ViewBindings.findChildViewById(rootView, id);
                            if (btnToDo != null) {
                                id = R.id.img_doing;
                                ImageView imgDoing = ViewBindings.findChildViewById(rootView, id);
                                if (imgDoing != null) {
                                    id = R.id.img_done;
                                    ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
                                    if (imgDone != null) {
                                        id = R.id.img_no_item;
                                        ImageView imgNoItem = ViewBindings.findChildViewById(rootView, id);
                                        if (imgNoItem != null) {
                                            id = R.id.img_suggestion;
                                            ImageView imgSuggestion = ViewBindings.findChildViewById(rootView, id);
                                            if (imgSuggestion != null) {
                                                id = R.id.img_to_do;
                                                ImageView imgToDo = ViewBindings.findChildViewById(rootView, id);
                                                if (imgToDo != null) {
                                                    id = R.id.layout_no_content;
                                                    LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutNoContent != null) {
                                                        id = R.id.layout_no_item;
                                                        LinearLayoutCompat layoutNoItem = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutNoItem != null) {
                                                            id = R.id.layout_progress_group;
                                                            LinearLayout layoutProgressGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutProgressGroup != null) {
                                                                id = R.id.layout_search_filter;
                                                                // Looked up as a plain View because it is the root
                                                                // of an included layout; it is wrapped in a binding
                                                                // below rather than stored.
                                                                View layoutSearchFilter = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutSearchFilter != null) {
                                                                    // The include is bound before loading_view is
                                                                    // checked, so if ViewSearchTotalBinding.bind fails,
                                                                    // no later id is looked up and none of them appears
                                                                    // in a message.
                                                                    ViewSearchTotalBinding binding_layoutSearchFilter = ViewSearchTotalBinding.bind(layoutSearchFilter);
                                                                    id = R.id.loading_view;
                                                                    // EmptyView comes from the com.santalu.emptyview
                                                                    // library; here only its presence and type are
                                                                    // checked.
                                                                    EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (loadingView != null) {
                                                                        id = R.id.rv_doing;
                                                                        RecyclerView rvDoing = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rvDoing != null) {
                                                                            id = R.id.rv_done;
                                                                            RecyclerView rvDone = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rvDone != null) {
                                                                                id = R.id.rv_item;
                                                                                RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rvItem != null) {
                                                                                    id = R.id.rv_suggestion;
                                                                                    RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rvSuggestion != null) {
                                                                                        id = R.id.rv_todo;
                                                                                        RecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rvTodo != null) {
                                                                                            id = R.id.tv_doing;
                                                                                            TextViewCustom tvDoing = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvDoing != null) {
                                                                                                id = R.id.tv_doing_count;
                                                                                                TextViewCustom tvDoingCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDoingCount != null) {
                                                                                                    id = R.id.tv_done;
                                                                                                    TextViewCustom tvDone = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvDone != null) {
                                                                                                        id = R.id.tv_done_count;
                                                                                                        TextViewCustom tvDoneCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvDoneCount != null) {
                                                                                                            id = R.id.tv_no_item_title;
                                                                                                            TextViewCustom tvNoItemTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvNoItemTitle != null) {
                                                                                                                id = R.id.tv_no_item_title2;
                                                                                                                TextViewCustom tvNoItemTitle2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNoItemTitle2 != null) {
                                                                                                                    id = R.id.tv_suggestion;
                                                                                                                    TextViewCustom tvSuggestion = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvSuggestion != null) {
                                                                                                                        id = R.id.tv_suggestion_count;
                                                                                                                        TextViewCustom tvSuggestionCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvSuggestionCount != null) {
                                                                                                                            id = R.id.tv_to_do;
                                                                                                                            TextViewCustom tvToDo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvToDo != null) {
                                                                                                                                id = R.id.tv_to_do_count;
                                                                                                                                TextViewCustom tvToDoCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvToDoCount != null) {
                                                                                                                                    id = R.id.view_no_result;
                                                                                                                                    // Fetched as a plain View for the same reason as
                                                                                                                                    // layout_search_filter, then wrapped as the last
                                                                                                                                    // step before construction.
                                                                                                                                    View viewNoResult = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (viewNoResult != null) {
                                                                                                                                        ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);
                                                                                                                                        // Reached only when all 31 lookups found a view. The
                                                                                                                                        // root is cast to LinearLayout here, so a root of
                                                                                                                                        // another type throws ClassCastException at this
                                                                                                                                        // point, after every child check has passed.
                                                                                                                                        return new FragmentMylibraryContentBinding((LinearLayout) rootView, btnDoing, btnDone,
                                                                                                                                                btnHandleNoItem, btnSuggestion, btnToDo, imgDoing, imgDone, imgNoItem, imgSuggestion,
                                                                                                                                                imgToDo, layoutNoContent, layoutNoItem, layoutProgressGroup, binding_layoutSearchFilter,
                                                                                                                                                loadingView, rvDoing, rvDone, rvItem, rvSuggestion, rvTodo, tvDoing, tvDoingCount, tvDone,
                                                                                                                                                tvDoneCount, tvNoItemTitle, tvNoItemTitle2, tvSuggestion, tvSuggestionCount, tvToDo,
                                                                                                                                                tvToDoCount, binding_viewNoResult);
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
                    }
                }
            }
        }
        // For example, if the layout lacks btn_done: id becomes R.id.btn_done, btnDone is null,
        // the remaining ifs are skipped, and this line turns that id into its full resource name
        // ending in id/btn_done. An id unknown to the resources would make getResourceName throw
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and inflate yield either a complete
        // binding or an exception, never a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
