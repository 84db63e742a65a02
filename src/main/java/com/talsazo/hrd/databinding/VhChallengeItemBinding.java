/*
 * Binds the vh_challenge_item layout: a LinearLayoutCompat row with an information image, a
 * ProgressBar, a type image and four TextViewCustom views for description, id, name and number.
 * inflate creates the row and calls bind, which resolves the seven children in declaration order.
 * bind builds the binding only when all seven are found, otherwise it throws with the missing id's
 * resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhChallengeItemBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as LinearLayoutCompat.
     */
    private final LinearLayoutCompat rootView;
    /**
     * btnInformation is bound as an ImageView, not a Button, so the cast in bind expects an
     * ImageView or subclass in the layout.
     */
    public final ImageView btnInformation;
    /**
     * Only the ProgressBar reference is held; no progress value is set by this class.
     */
    public final ProgressBar challengeProgressBar;
    public final ImageView imgType;
    public final TextViewCustom tvChallengeDescription;
    public final TextViewCustom tvChallengeId;
    public final TextViewCustom tvChallengeName;
    public final TextViewCustom tvNumber;

    /**
     * Convenience overload with no parent; the row is returned detached and without parent-derived
     * layout params.
     */
    public static VhChallengeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhChallengeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but never attached by the inflater, so the
        // addView below is the only attachment path.
        View root = inflater.inflate(R.layout.vh_challenge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    private VhChallengeItemBinding(LinearLayoutCompat rootView, ImageView btnInformation, ProgressBar challengeProgressBar, ImageView imgType, TextViewCustom tvChallengeDescription, TextViewCustom tvChallengeId, TextViewCustom tvChallengeName, TextViewCustom tvNumber) {
        this.rootView = rootView;
        this.btnInformation = btnInformation;
        this.challengeProgressBar = challengeProgressBar;
        this.imgType = imgType;
        this.tvChallengeDescription = tvChallengeDescription;
        this.tvChallengeId = tvChallengeId;
        this.tvChallengeName = tvChallengeName;
        this.tvNumber = tvNumber;
    }

    public static VhChallengeItemBinding bind(View rootView) {
        // The order of lookups matters only for the message: the first null stops the chain and id
        // still holds that view's id. For example, a missing challengeProgressBar reports
        // R.id.challengeProgressBar without checking the five later views.
        int id = R.id.btnInformation;
        ImageView btnInformation = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnInformation != null) {
            id = R.id.challengeProgressBar;
            ProgressBar challengeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (challengeProgressBar != null) {
                id = R.id.imgType;
                ImageView imgType = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgType != null) {
                    id = R.id.tvChallengeDescription;
                    TextViewCustom tvChallengeDescription = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                    if (tvChallengeDescription != null) {
                        id = R.id.tvChallengeId;
                        TextViewCustom tvChallengeId = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                        if (tvChallengeId != null) {
                            id = R.id.tvChallengeName;
                            TextViewCustom tvChallengeName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                            if (tvChallengeName != null) {
                                id = R.id.tvNumber;
                                TextViewCustom tvNumber = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                                if (tvNumber != null) {
                                    // The root cast requires a LinearLayoutCompat; any other root
                                    // type fails here with ClassCastException.
                                    return new VhChallengeItemBinding((LinearLayoutCompat) rootView, btnInformation, challengeProgressBar, imgType, tvChallengeDescription, tvChallengeId, tvChallengeName, tvNumber);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
