/*
 * Binds the vh_challenge_detail_item layout: a MaterialCardView root whose sixteen required
 * descendants become public final fields. These are a ConstraintLayout container, two dividers, a
 * ConstraintLayout Group, status images and text, a collapse button, a criteria container, an
 * achievements RelativeLayout and RecyclerView, a header text, a plain View and three
 * ChallengeItemView chips. inflate creates the card and delegates to bind, which looks the
 * children up one at a time in a fixed order. bind calls the private constructor only once every
 * lookup succeeds, so callers get either a fully populated binding or an exception naming the
 * first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeItemView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhChallengeDetailItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * MaterialCardView.
     */
    private final MaterialCardView rootView;
    public final ConstraintLayout clChallengeDetailRoot;
    public final ImageView dividerBottom;
    public final ImageView dividerTop;
    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes every view it
     * references in the layout.
     */
    public final Group groupCollapse;
    public final ImageView imgChallengeLeftStatus;
    public final ImageView imgChallengeRightStatus;
    public final ImageButton imgCollapsableButton;
    public final LinearLayoutCompat llCriteriaItems;
    public final RelativeLayout rlAchievementsGroup;
    /**
     * Held as a bare RecyclerView; this class sets no adapter on it.
     */
    public final RecyclerView rvAchievementsGroup;
    public final TextViewCustom tvChallengeMiddleStatus;
    public final TextViewCustom tvGroupHeader;
    /**
     * Typed as a plain View, so bind performs no cast for it and any view class in the layout is
     * accepted.
     */
    public final View vBlurBottom;
    /**
     * The three chips share the ChallengeItemView type and are told apart only by their ids.
     */
    public final ChallengeItemView vBowChip;
    public final ChallengeItemView vFlagChip;
    public final ChallengeItemView vStarChip;

    /**
     * Uses no parent, so the card's root layout_ attributes have no container to build params from
     * and the card stays detached.
     */
    public static VhChallengeDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VhChallengeDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment is done by addView below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_challenge_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // f2.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    /**
     * Private so that bind, after verifying every lookup, is the only place instances are created;
     * arguments follow the field order.
     */
    private VhChallengeDetailItemBinding(MaterialCardView rootView, ConstraintLayout clChallengeDetailRoot, ImageView dividerBottom, ImageView dividerTop, Group groupCollapse, ImageView imgChallengeLeftStatus, ImageView imgChallengeRightStatus, ImageButton imgCollapsableButton, LinearLayoutCompat llCriteriaItems, RelativeLayout rlAchievementsGroup, RecyclerView rvAchievementsGroup, TextViewCustom tvChallengeMiddleStatus, TextViewCustom tvGroupHeader, View vBlurBottom, ChallengeItemView vBowChip, ChallengeItemView vFlagChip, ChallengeItemView vStarChip) {
        this.rootView = rootView;
        this.clChallengeDetailRoot = clChallengeDetailRoot;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.groupCollapse = groupCollapse;
        this.imgChallengeLeftStatus = imgChallengeLeftStatus;
        this.imgChallengeRightStatus = imgChallengeRightStatus;
        this.imgCollapsableButton = imgCollapsableButton;
        this.llCriteriaItems = llCriteriaItems;
        this.rlAchievementsGroup = rlAchievementsGroup;
        this.rvAchievementsGroup = rvAchievementsGroup;
        this.tvChallengeMiddleStatus = tvChallengeMiddleStatus;
        this.tvGroupHeader = tvGroupHeader;
        this.vBlurBottom = vBlurBottom;
        this.vBowChip = vBowChip;
        this.vFlagChip = vFlagChip;
        this.vStarChip = vStarChip;
    }

    /**
     * Each lookup is nested inside the previous null check, so a failure stops further searching
     * and skips to the shared throw below.
     */
    public static VhChallengeDetailItemBinding bind(View rootView) {
        // id is reassigned before every lookup and left alone after a failure, which is how the
        // exception knows which view was missing. For example, if vFlagChip is absent, the last
        // assignment was R.id.vFlagChip and the message reports its name, even though vStarChip
        // was never searched for.
        int id = R.id.clChallengeDetailRoot;
        // findChildViewById searches the descendants of rootView, not rootView itself, so the
        // card's own id cannot satisfy any of these lookups.
        ConstraintLayout clChallengeDetailRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clChallengeDetailRoot != null) {
            id = R.id.dividerBottom;
            ImageView dividerBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom != null) {
                id = R.id.dividerTop;
                ImageView dividerTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = R.id.groupCollapse;
                    Group groupCollapse = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (groupCollapse != null) {
                        id = R.id.imgChallengeLeftStatus;
                        ImageView imgChallengeLeftStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgChallengeLeftStatus != null) {
                            id = R.id.imgChallengeRightStatus;
                            ImageView imgChallengeRightStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgChallengeRightStatus != null) {
                                id = R.id.imgCollapsableButton;
                                ImageButton imgCollapsableButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (imgCollapsableButton != null) {
                                    id = R.id.llCriteriaItems;
                                    LinearLayoutCompat llCriteriaItems = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                    if (llCriteriaItems != null) {
                                        id = R.id.rlAchievementsGroup;
                                        RelativeLayout rlAchievementsGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlAchievementsGroup != null) {
                                            id = R.id.rvAchievementsGroup;
                                            RecyclerView rvAchievementsGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (rvAchievementsGroup != null) {
                                                id = R.id.tvChallengeMiddleStatus;
                                                TextViewCustom tvChallengeMiddleStatus = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                                                if (tvChallengeMiddleStatus != null) {
                                                    id = R.id.tvGroupHeader;
                                                    TextViewCustom tvGroupHeader = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvGroupHeader != null) {
                                                        id = R.id.vBlurBottom;
                                                        View vBlurBottom = ViewBindings.findChildViewById(rootView, id);
                                                        if (vBlurBottom != null) {
                                                            id = R.id.vBowChip;
                                                            ChallengeItemView vBowChip = (ChallengeItemView) ViewBindings.findChildViewById(rootView, id);
                                                            if (vBowChip != null) {
                                                                id = R.id.vFlagChip;
                                                                ChallengeItemView vFlagChip = (ChallengeItemView) ViewBindings.findChildViewById(rootView, id);
                                                                if (vFlagChip != null) {
                                                                    id = R.id.vStarChip;
                                                                    ChallengeItemView vStarChip = (ChallengeItemView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (vStarChip != null) {
                                                                        // Reached only when all sixteen lookups are
                                                                        // non-null. The root must be a MaterialCardView, or
                                                                        // this cast throws ClassCastException instead of the
                                                                        // missing-view message.
                                                                        return new VhChallengeDetailItemBinding((MaterialCardView) rootView, clChallengeDetailRoot, dividerBottom, dividerTop, groupCollapse, imgChallengeLeftStatus, imgChallengeRightStatus, imgCollapsableButton, llCriteriaItems, rlAchievementsGroup, rvAchievementsGroup, tvChallengeMiddleStatus, tvGroupHeader, vBlurBottom, vBowChip, vFlagChip, vStarChip);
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
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example a
        // name ending in id/vStarChip, to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
