/*
 * Holds the single text child of a read-timestamp layout whose root is a LinearLayout. inflate
 * hands the inflated root to bind. bind returns a holder only if that child exists, and otherwise
 * throws, naming its id.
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

public final class ViewChatReadTimestampBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvSeen;

    @NonNull
    public static ViewChatReadTimestampBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the view comes back unattached and its root layout params from
        // the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatReadTimestampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params, and attaching is a separate step.
        // This keeps root as the inflated view passed to bind. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_chat_read_timestamp, parent, false);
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

    private ViewChatReadTimestampBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewCustom tvSeen) {
        this.rootView = rootView;
        this.tvSeen = tvSeen;
    }

    @NonNull
    public static ViewChatReadTimestampBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.tvSeen;
            // There is a single lookup, so a failure here always reports tvSeen.
            TextViewCustom tvSeen = ViewBindings.findChildViewById(rootView, id);
            if (tvSeen == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root.
            return new ViewChatReadTimestampBinding((LinearLayout) rootView, tvSeen);
        }
        // getResourceName converts the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
