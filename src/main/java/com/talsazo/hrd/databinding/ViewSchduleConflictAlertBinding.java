/*
 * Binds a layout whose root is a NestedScrollView to twelve typed view fields: an alert block with
 * icon, header and description, a content card with a picture, id, name and date-time, a section
 * header and a RecyclerView. inflate inflates the layout resource and hands its root to bind; bind
 * can also be called on an existing view. bind resolves each child by id in a fixed order and
 * constructs the object only when all twelve are found. If any is missing, it throws a
 * NullPointerException naming that id. Callers reach the scroll container through getRoot and the
 * children through the public final fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewSchduleConflictAlertBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView icAlert;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final ConstraintLayout layoutAlert;

    @NonNull
    public final ConstraintLayout layoutNewContentCard;

    /**
     * A CardView, separate from imgItem, so the card container and the image inside it can be
     * handled on their own.
     */
    @NonNull
    public final CardView layoutPicture;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextViewCustom tvAlertDescription;

    @NonNull
    public final TextViewCustom tvAlertHeader;

    @NonNull
    public final TextViewCustom tvContentDateTime;

    @NonNull
    public final TextViewCustom tvContentName;

    @NonNull
    public final TextViewCustom tvHeaderSection;

    @NonNull
    public final TextViewCustom tvId;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned non-null.
     */
    private ViewSchduleConflictAlertBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView icAlert, @NonNull ImageView imgItem,
            @NonNull ConstraintLayout layoutAlert, @NonNull ConstraintLayout layoutNewContentCard,
            @NonNull CardView layoutPicture, @NonNull RecyclerView rvItem,
            @NonNull TextViewCustom tvAlertDescription, @NonNull TextViewCustom tvAlertHeader,
            @NonNull TextViewCustom tvContentDateTime, @NonNull TextViewCustom tvContentName,
            @NonNull TextViewCustom tvHeaderSection, @NonNull TextViewCustom tvId) {
        this.rootView = rootView;
        this.icAlert = icAlert;
        this.imgItem = imgItem;
        this.layoutAlert = layoutAlert;
        this.layoutNewContentCard = layoutNewContentCard;
        this.layoutPicture = layoutPicture;
        this.rvItem = rvItem;
        this.tvAlertDescription = tvAlertDescription;
        this.tvAlertHeader = tvAlertHeader;
        this.tvContentDateTime = tvContentDateTime;
        this.tvContentName = tvContentName;
        this.tvHeaderSection = tvHeaderSection;
        this.tvId = tvId;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSchduleConflictAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached, and the caller must add it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSchduleConflictAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. attachToRoot stays false so that inflate
        // returns the layout root, which bind needs, instead of parent.
        View root = inflater.inflate(R.layout.view_schdule_conflict_alert, parent, false);
        // attachToParent true with a null parent fails at addView, so callers must pass a parent
        // whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSchduleConflictAlertBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Because id is updated before each lookup, breaking out leaves the id of the first absent
        // view in it, checked in the order written below.
        missingId: {
            id = R.id.ic_alert;
            ImageView icAlert = ViewBindings.findChildViewById(rootView, id);
            if (icAlert == null) {
                break missingId;
            }

            id = R.id.img_item;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.layout_alert;
            ConstraintLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlert == null) {
                break missingId;
            }

            id = R.id.layout_new_content_card;
            ConstraintLayout layoutNewContentCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewContentCard == null) {
                break missingId;
            }

            id = R.id.layout_picture;
            CardView layoutPicture = ViewBindings.findChildViewById(rootView, id);
            if (layoutPicture == null) {
                break missingId;
            }

            // rv_item is looked up only under this root, so the same id name in other layouts does
            // not clash with it.
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tv_alert_description;
            TextViewCustom tvAlertDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertDescription == null) {
                break missingId;
            }

            id = R.id.tv_alert_header;
            TextViewCustom tvAlertHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertHeader == null) {
                break missingId;
            }

            id = R.id.tv_content_dateTime;
            TextViewCustom tvContentDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvContentDateTime == null) {
                break missingId;
            }

            id = R.id.tv_content_name;
            TextViewCustom tvContentName = ViewBindings.findChildViewById(rootView, id);
            if (tvContentName == null) {
                break missingId;
            }

            id = R.id.tv_header_section;
            TextViewCustom tvHeaderSection = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderSection == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            // The root must be a NestedScrollView or this cast throws ClassCastException. That
            // happens only after all twelve children were found.
            return new ViewSchduleConflictAlertBinding((NestedScrollView) rootView, icAlert, imgItem,
                    layoutAlert, layoutNewContentCard, layoutPicture, rvItem, tvAlertDescription,
                    tvAlertHeader, tvContentDateTime, tvContentName, tvHeaderSection, tvId);
        }
        // Turns the int id into its full resource name, so the exception text identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
