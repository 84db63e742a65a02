/*
 * Binds the vh_select_class_change layout. inflate builds the view tree and hands its root to
 * bind, which looks up eleven child views by id and stores them in public final fields. The root
 * must be a LinearLayout. Lookups run in a fixed order and stop at the first id that is not found,
 * so a layout missing several views reports only the earliest one in that order. The fields are
 * final, so one instance refers to the same views for its whole lifetime.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSelectClassChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icArrow;

    @NonNull
    public final ImageView iconEvent;

    @NonNull
    public final ImageView iconUnlimited;

    @NonNull
    public final LinearLayout itemClasses;

    @NonNull
    public final LinearLayout layoutEventSchedule;

    @NonNull
    public final LinearLayout layoutLearnerEnroll;

    @NonNull
    public final TextViewCustom tvClassName;

    @NonNull
    public final TextViewCustom tvEnrolled;

    @NonNull
    public final TextViewCustom tvEventSchedule;

    @NonNull
    public final TextViewCustom tvIdClassChild;

    @NonNull
    public final TextViewCustom tvUnitEnroll;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private VhSelectClassChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrow,
            @NonNull ImageView iconEvent, @NonNull ImageView iconUnlimited,
            @NonNull LinearLayout itemClasses, @NonNull LinearLayout layoutEventSchedule,
            @NonNull LinearLayout layoutLearnerEnroll, @NonNull TextViewCustom tvClassName,
            @NonNull TextViewCustom tvEnrolled, @NonNull TextViewCustom tvEventSchedule,
            @NonNull TextViewCustom tvIdClassChild, @NonNull TextViewCustom tvUnitEnroll) {
        this.rootView = rootView;
        this.icArrow = icArrow;
        this.iconEvent = iconEvent;
        this.iconUnlimited = iconUnlimited;
        this.itemClasses = itemClasses;
        this.layoutEventSchedule = layoutEventSchedule;
        this.layoutLearnerEnroll = layoutLearnerEnroll;
        this.tvClassName = tvClassName;
        this.tvEnrolled = tvEnrolled;
        this.tvEventSchedule = tvEventSchedule;
        this.tvIdClassChild = tvIdClassChild;
        this.tvUnitEnroll = tvUnitEnroll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSelectClassChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSelectClassChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be built from it; false defers
        // any attachment to the step below.
        View root = inflater.inflate(R.layout.vh_select_class_change, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSelectClassChangeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each id is assigned before its lookup, so on a break id names exactly the view that was
        // not found. For example, if tvClassName is absent, the six lookups before it succeed and
        // the error names tvClassName.
        missingId: {
            id = R.id.icArrow;
            // findChildViewById searches beneath rootView and returns null rather than throwing
            // when nothing matches, which is what the break checks rely on.
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.iconEvent;
            ImageView iconEvent = ViewBindings.findChildViewById(rootView, id);
            if (iconEvent == null) {
                break missingId;
            }

            id = R.id.iconUnlimited;
            ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (iconUnlimited == null) {
                break missingId;
            }

            id = R.id.itemClasses;
            LinearLayout itemClasses = ViewBindings.findChildViewById(rootView, id);
            if (itemClasses == null) {
                break missingId;
            }

            id = R.id.layoutEventSchedule;
            LinearLayout layoutEventSchedule = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventSchedule == null) {
                break missingId;
            }

            id = R.id.layoutLearnerEnroll;
            LinearLayout layoutLearnerEnroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutLearnerEnroll == null) {
                break missingId;
            }

            id = R.id.tvClassName;
            TextViewCustom tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tvEnrolled;
            TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
            if (tvEnrolled == null) {
                break missingId;
            }

            id = R.id.tvEventSchedule;
            TextViewCustom tvEventSchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvEventSchedule == null) {
                break missingId;
            }

            id = R.id.tvIdClassChild;
            TextViewCustom tvIdClassChild = ViewBindings.findChildViewById(rootView, id);
            if (tvIdClassChild == null) {
                break missingId;
            }

            id = R.id.tvUnitEnroll;
            TextViewCustom tvUnitEnroll = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitEnroll == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new VhSelectClassChangeBinding((LinearLayout) rootView, icArrow, iconEvent,
                    iconUnlimited, itemClasses, layoutEventSchedule, layoutLearnerEnroll,
                    tvClassName, tvEnrolled, tvEventSchedule, tvIdClassChild, tvUnitEnroll);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned here; the exception is how callers learn the layout lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
