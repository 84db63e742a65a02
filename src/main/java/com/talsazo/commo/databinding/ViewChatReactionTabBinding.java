/*
 * Gives typed access to the two text children of a reaction tab layout whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind resolves the
 * children by id in a fixed order and stops at the first one absent, so callers get either a
 * complete holder or an exception.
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

public final class ViewChatReactionTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvCount;

    @NonNull
    public final TextViewCustom tvEmoji;

    @NonNull
    public static ViewChatReactionTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching; the result is a free-standing view the caller must
        // add somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatReactionTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the new root rather than the parent; the
        // optional addView afterwards keeps bind working on that root. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_chat_reaction_tab, parent, false);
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

    private ViewChatReactionTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewCustom tvCount, @NonNull TextViewCustom tvEmoji) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvEmoji = tvEmoji;
    }

    @NonNull
    public static ViewChatReactionTabBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // tvCount is looked up before tvEmoji, so if both are absent only tvCount is reported.
            id = R.id.tvCount;
            TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvEmoji;
            TextViewCustom tvEmoji = ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or the cast throws.
            return new ViewChatReactionTabBinding((LinearLayout) rootView, tvCount, tvEmoji);
        }
        // id holds whichever lookup broke out of the block; getResourceName turns it into the
        // readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
