/*
 * Binds the vh_challenge_detail_carousel layout, whose ConstraintLayout root holds a single
 * ChallengeDetailDashboardView exposed as a final field. Either inflate overload passes its result
 * to bind, which can also be called on a view tree inflated elsewhere.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailDashboardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhChallengeDetailCarouselBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build params
     * from and the view is left detached.
     */
    public static VhChallengeDetailCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhChallengeDetailCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_challenge_detail_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private VhChallengeDetailCarouselBinding(ConstraintLayout rootView, ChallengeDetailDashboardView vChallengeDetailDashboardView) {
        this.rootView = rootView;
        this.vChallengeDetailDashboardView = vChallengeDetailDashboardView;
    }

    public static VhChallengeDetailCarouselBinding bind(View rootView) {
        // This is the only required child; if the lookup returns null, the id is turned into its
        // resource name for the exception message.
        int id = R.id.vChallengeDetailDashboardView;
        ChallengeDetailDashboardView vChallengeDetailDashboardView = (ChallengeDetailDashboardView) ViewBindings.findChildViewById(rootView, id);
        if (vChallengeDetailDashboardView != null) {
            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException rather than the missing-view exception.
            return new VhChallengeDetailCarouselBinding((ConstraintLayout) rootView, vChallengeDetailDashboardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
