/*
 * Wraps an inflated vh_challenge_detail_badge view tree in typed fields: a ConstraintLayout root
 * with a circular badge image and a description text. Both inflate overloads end in bind, which
 * finds the two children by id and returns a binding only when both exist.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhChallengeDetailBadgeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CircleImageView imgBadgeIcon;
    public final TextViewCustom tvBadgeDescription;

    public static VhChallengeDetailBadgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhChallengeDetailBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflater the parent's layout-param type, while false leaves
        // attaching to the addView below. attachToParent true with a null parent fails at that
        // addView.
        View root = inflater.inflate(R.layout.vh_challenge_detail_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private VhChallengeDetailBadgeBinding(ConstraintLayout rootView, CircleImageView imgBadgeIcon, TextViewCustom tvBadgeDescription) {
        this.rootView = rootView;
        this.imgBadgeIcon = imgBadgeIcon;
        this.tvBadgeDescription = tvBadgeDescription;
    }

    public static VhChallengeDetailBadgeBinding bind(View rootView) {
        // id is overwritten before each lookup, so after a null result it still names the missing
        // view. For example, with the icon present and the description absent, the message cites
        // R.id.tvBadgeDescription.
        int id = R.id.imgBadgeIcon;
        CircleImageView imgBadgeIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgBadgeIcon != null) {
            id = R.id.tvBadgeDescription;
            TextViewCustom tvBadgeDescription = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeDescription != null) {
                return new VhChallengeDetailBadgeBinding((ConstraintLayout) rootView, imgBadgeIcon, tvBadgeDescription);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
