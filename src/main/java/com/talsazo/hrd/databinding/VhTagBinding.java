/*
 * Binds the vh_tag layout, a LinearLayout root holding one required text view for the tag name, to
 * typed fields. inflate creates the view tree and passes it to bind. bind fails fast with the
 * view's resource name if tv_tag_name is absent, so a returned binding always has both references
 * set.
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

public final class VhTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom tvTagName;

    private VhTagBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvTagName) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the parent only supplies layout params; parent must
        // be non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.vh_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhTagBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_tag_name;
            TextViewCustom tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            // Only reached when tv_tag_name was found; the cast requires the layout root to be a
            // LinearLayout.
            return new VhTagBinding((LinearLayout) rootView, tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
