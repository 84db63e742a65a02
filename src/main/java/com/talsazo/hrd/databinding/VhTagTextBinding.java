/*
 * Binds the vh_tag_text layout, a LinearLayout root with a single required tag-name text view, to
 * typed fields. Both inflate overloads hand the new tree to bind, which either returns a binding
 * holding the root and tv_tag_name or throws naming the absent id.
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

public final class VhTagTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvTagName;

    private VhTagTextBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvTagName) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhTagTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhTagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; when attachToParent is true, addView is
        // called on it, so it must not be null in that case.
        View root = inflater.inflate(R.layout.vh_tag_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhTagTextBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // tv_tag_name is the only required child, so it is the only id the error message can
            // name.
            id = R.id.tv_tag_name;
            TextViewCustom tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new VhTagTextBinding((LinearLayout) rootView, tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
