/*
 * Binds the vh_session_date layout, a LinearLayout root holding one custom text view, tvDate.
 * inflate creates the tree and defers to bind. bind throws NullPointerException naming the id when
 * tvDate is absent, and otherwise wraps the root and text view together.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSessionDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvDate;

    private VhSessionDateBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSessionDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSessionDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent. Attachment, if asked for, is done by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.vh_session_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSessionDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // With a single required view, the block exits early only when tvDate is missing, so the
        // error always names tvDate.
        missingId: {
            id = R.id.tvDate;
            TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            return new VhSessionDateBinding((LinearLayout) rootView, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
