/*
 * Exposes the two text children of a layout for a message's sent and unsent timestamp, whose root
 * is a LinearLayout. inflate builds the views and then defers to bind. bind resolves tvSend and
 * then tvUnsent and returns a holder only if both exist. Otherwise it throws with the resource
 * name of the first one absent.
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

public final class ViewChatUnsentTimestampBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvSend;

    @NonNull
    public final TextViewCustom tvUnsent;

    @NonNull
    public static ViewChatUnsentTimestampBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatUnsentTimestampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to resolve layout params. Attaching is done separately so
        // root stays the inflated view. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_chat_unsent_timestamp, parent, false);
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

    private ViewChatUnsentTimestampBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewCustom tvSend, @NonNull TextViewCustom tvUnsent) {
        this.rootView = rootView;
        this.tvSend = tvSend;
        this.tvUnsent = tvUnsent;
    }

    @NonNull
    public static ViewChatUnsentTimestampBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // tvSend is checked first, so if both views are absent the error names tvSend only.
            id = R.id.tvSend;
            TextViewCustom tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvUnsent;
            TextViewCustom tvUnsent = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsent == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; otherwise it throws ClassCastException.
            return new ViewChatUnsentTimestampBinding((LinearLayout) rootView, tvSend, tvUnsent);
        }
        // id still holds the lookup that broke out of the block. getResourceName resolves it into
        // the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
