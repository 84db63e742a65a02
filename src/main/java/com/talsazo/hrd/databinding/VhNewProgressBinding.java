/*
 * Holds typed references to the views of the vh_new_progress layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and hand its
 * root to bind. bind looks up twelve required children by ID and passes them, with the root, to
 * the private constructor. If any child is missing, bind throws a NullPointerException naming the
 * first ID it could not find, so a returned binding always has every field set. getRoot gives back
 * the top LinearLayout for the caller to display or attach.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhNewProgressBinding implements ViewBinding {
    @NonNull
    public final ImageView icProgressDetail;
    /**
     * Top of the inflated tree; it stays private and is exposed only through getRoot, the single
     * method the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutProgress;
    /**
     * bind fills this with the same root LinearLayout it uses for rootView, so this field and
     * getRoot refer to one object.
     */
    @NonNull
    public final LinearLayout layoutProgressBackground;
    @NonNull
    public final ProgressBar progressBarLayoutProgress;
    @NonNull
    public final TextViewCustom tvExpireStatus;
    @NonNull
    public final TextViewCustom tvOverride;
    @NonNull
    public final TextViewCustom tvOverride2;
    @NonNull
    public final TextViewCustom tvPercentLayoutProgress;
    @androidx.annotation.NonNull
    public final com.talsazo.core.view.TextViewCustom tvProgresTitleStatus;
    @NonNull
    public final com.talsazo.core.view.TextViewCustom tvProgressLayoutMaterial;
    @NonNull
    public final TextViewCustom tvProgressLayoutProgress;
    @NonNull
    public final TextViewCustom tvProgressTitle;
    @NonNull
    public final View viewLine1;

    /**
     * Only stores the views it is given. bind is the sole caller and has already checked each one
     * for null, so the argument order here must match the order bind passes them in.
     */
    private VhNewProgressBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar, @NonNull TextViewCustom textViewCustom, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull TextViewCustom textViewCustom5, @NonNull TextViewCustom textViewCustom6, @NonNull TextViewCustom textViewCustom7, @NonNull TextViewCustom textViewCustom8, @NonNull View view) {
        this.rootView = linearLayout;
        this.icProgressDetail = imageView;
        this.layoutProgress = linearLayout2;
        this.layoutProgressBackground = linearLayout3;
        this.progressBarLayoutProgress = progressBar;
        this.tvExpireStatus = textViewCustom;
        this.tvOverride = textViewCustom2;
        this.tvOverride2 = textViewCustom3;
        this.tvPercentLayoutProgress = textViewCustom4;
        this.tvProgresTitleStatus = textViewCustom5;
        this.tvProgressLayoutMaterial = textViewCustom6;
        this.tvProgressLayoutProgress = textViewCustom7;
        this.tvProgressTitle = textViewCustom8;
        this.viewLine1 = view;
    }

    @NonNull
    public static VhNewProgressBinding bind(@NonNull View view) {
        // Used only to build the exception message once a lookup has failed.
        String resourceName;
        // i is updated before each lookup to the ID being searched for, so whichever lookup fails,
        // the throw can report that exact ID.
        int i = R.id.ic_progress_detail;
        // findChildViewById searches below view for a child with this ID and returns null when
        // none matches. Each lookup sits inside the previous one's success branch, so the first
        // missing view stops the chain.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_progress_detail);
        if (imageView != null) {
            // The root is cast only after the first child is found; a root that is not a
            // LinearLayout fails here with a ClassCastException, not with the missing-view
            // message.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.layout_progress;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_progress);
            if (linearLayout2 != null) {
                i = R.id.progressBar_layout_progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar_layout_progress);
                if (progressBar != null) {
                    i = R.id.tv_expire_status;
                    TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_expire_status);
                    if (textViewCustom != null) {
                        i = R.id.tv_override;
                        TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_override);
                        if (textViewCustom2 != null) {
                            i = R.id.tv_override2;
                            TextViewCustom textViewCustom3 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_override2);
                            if (textViewCustom3 != null) {
                                i = R.id.tv_percent_layout_progress;
                                TextViewCustom textViewCustom4 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_percent_layout_progress);
                                if (textViewCustom4 != null) {
                                    i = R.id.tv_progres_title_status;
                                    TextViewCustom textViewCustom5 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_progres_title_status);
                                    if (textViewCustom5 != null) {
                                        i = R.id.tv_progress_layout_material;
                                        TextViewCustom textViewCustom6 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_progress_layout_material);
                                        if (textViewCustom6 != null) {
                                            i = R.id.tv_progress_layout_progress;
                                            TextViewCustom textViewCustom7 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_progress_layout_progress);
                                            if (textViewCustom7 != null) {
                                                i = R.id.tv_progress_title;
                                                TextViewCustom textViewCustom8 = (TextViewCustom) ViewBindings.findChildViewById(view, R.id.tv_progress_title);
                                                if (textViewCustom8 != null) {
                                                    i = R.id.view_line1;
                                                    // Kept as a plain View, so a child of any widget
                                                    // type with this ID satisfies the lookup.
                                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_line1);
                                                    if (findChildViewById != null) {
                                                        // linearLayout is passed in both the root position
                                                        // and the layoutProgressBackground position, which
                                                        // is why those two fields share one object.
                                                        return new VhNewProgressBinding(linearLayout, imageView, linearLayout2, linearLayout, progressBar, textViewCustom, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6, textViewCustom7, textViewCustom8, findChildViewById);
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
        } else {
            // Reached only when ic_progress_detail is missing. getResourceName turns the numeric
            // ID into its full resource name for the message.
            resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every later failed lookup falls out of the nested ifs to this point, with i still
        // holding the ID that failed. For example, a missing tv_override leaves i at
        // R.id.tv_override, so the message names that view.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VhNewProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhNewProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot is false so the call returns the inflated root itself rather than the
        // parent, which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.vh_new_progress, viewGroup, false);
        // When z is true the root is added to viewGroup by hand, so viewGroup must then be
        // non-null because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The freshly inflated tree goes through the same ID checks as any view handed to bind
        // directly.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
