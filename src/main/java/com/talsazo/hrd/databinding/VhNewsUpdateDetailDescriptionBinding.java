/*
 * Gives typed access to a layout whose LinearLayout root holds one required WebView. inflate
 * builds the layout and delegates to bind. bind returns an instance only once the WebView is found
 * and throws otherwise, so webView is never null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

/**
 * A view binding class for the layout file.
 */
public final class VhNewsUpdateDetailDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.webView. The class only holds the reference and never loads content into
     * it.
     */
    @NonNull
    public final WebView webView;

    private VhNewsUpdateDetailDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhNewsUpdateDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhNewsUpdateDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.vh_news_update_detail_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhNewsUpdateDetailDescriptionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast runs only after the WebView is found. A root of another type then
            // throws ClassCastException instead of the missing-ID exception.
            return new VhNewsUpdateDetailDescriptionBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
