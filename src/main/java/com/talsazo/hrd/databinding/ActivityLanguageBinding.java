/*
 * Holds typed references to the three views of the activity_language layout under a LinearLayout
 * root. The inflate methods inflate the layout and pass its root to bind. bind resolves btn_apply,
 * include_tool_bar and rv_language in that order, wraps the toolbar view in a ViewToolbarBinding,
 * and throws NullPointerException naming the first id that is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextViewCustom, so bind fails with ClassCastException if the view under btn_apply is
     * another class.
     */
    @NonNull
    public final TextViewCustom btnApply;

    @NonNull
    public final ViewToolbarBinding includeToolBar;

    @NonNull
    public final RecyclerView rvLanguage;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewCustom btnApply, @NonNull ViewToolbarBinding includeToolBar,
            @NonNull RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.includeToolBar = includeToolBar;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the error path reports the failing id.
        int id;
        missingId: {
            id = R.id.btn_apply;
            TextViewCustom btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.include_tool_bar;
            View includeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolBar == null) {
                break missingId;
            }
            // Reached only once the included view is known to be non-null.
            ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

            id = R.id.rv_language;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new ActivityLanguageBinding((LinearLayout) rootView, btnApply,
                    binding_includeToolBar, rvLanguage);
        }
        // For example, if rv_language is missing, the first two lookups succeed, id is left at
        // R.id.rv_language, and the message ends in id/rv_language.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
