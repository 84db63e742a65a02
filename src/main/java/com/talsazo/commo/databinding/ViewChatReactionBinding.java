/*
 * Wraps an inflated reaction layout with a LinearLayout root and exposes its two text children as
 * final fields. Both inflate overloads hand the inflated root to bind, which looks up each child
 * once and either builds the holder or throws, naming the first child it could not find.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatReactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvReaction;

    @NonNull
    public final TextViewCustom tvReactionCount;

    @NonNull
    public static ViewChatReactionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML have nothing to be resolved
        // against, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatReactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attaching is done by hand below,
        // so root is the inflated view itself and not the parent. attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.view_chat_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViewChatReactionBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewCustom tvReaction, @NonNull TextViewCustom tvReactionCount) {
        this.rootView = rootView;
        this.tvReaction = tvReaction;
        this.tvReactionCount = tvReactionCount;
    }

    @NonNull
    public static ViewChatReactionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.tvReaction;
            TextViewCustom tvReaction = ViewBindings.findChildViewById(rootView, id);
            if (tvReaction == null) {
                break missingId;
            }

            id = R.id.tvReactionCount;
            TextViewCustom tvReactionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReactionCount == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ViewChatReactionBinding((LinearLayout) rootView, tvReaction, tvReactionCount
                    );
        }
        // Only a break reaches this line, so id still names the failed lookup. For example, with
        // tvReactionCount absent, the message ends in a name of the form
        // package:id/tvReactionCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
