/*
 * Binds the learning-location question block: a RadioGroup with two radio buttons, a spinner and
 * an icon for each side, three Groups, a spinner container and an answer text view. It only
 * collects references; nothing here links the radio buttons to the spinners or changes the groups.
 * inflate and bind share one path, in which all twelve IDs are found in order before the
 * constructor runs. A missing ID raises a NullPointerException carrying its resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningRequestLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSpinner;

    /**
     * The three Groups are ConstraintLayout helpers; setting a Group's visibility applies to the
     * views it references, so callers can show or hide a whole side at once.
     */
    @NonNull
    public final Group groupAnswer;

    @NonNull
    public final Group groupDomestic;

    @NonNull
    public final Group groupOverseas;

    @NonNull
    public final AppCompatImageView ivDomestic;

    @NonNull
    public final AppCompatImageView ivOverseas;

    /**
     * Each radio button is looked up by its own ID anywhere under the root, separately from
     * radioGroup, so the fields do not depend on how the buttons are nested.
     */
    @NonNull
    public final AppCompatRadioButton radioDomestic;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatRadioButton radioOverseas;

    /**
     * This class never sets an adapter on either spinner; callers must supply one before the
     * spinners show entries.
     */
    @NonNull
    public final AppCompatSpinner spinnerDomestic;

    @NonNull
    public final AppCompatSpinner spinnerOverseas;

    @NonNull
    public final TextViewCustom tvViewAnswer;

    /**
     * Only bind reaches this, once every one of the twelve views has been found.
     */
    private VhLearningRequestLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSpinner, @NonNull Group groupAnswer,
            @NonNull Group groupDomestic, @NonNull Group groupOverseas,
            @NonNull AppCompatImageView ivDomestic, @NonNull AppCompatImageView ivOverseas,
            @NonNull AppCompatRadioButton radioDomestic, @NonNull RadioGroup radioGroup,
            @NonNull AppCompatRadioButton radioOverseas,
            @NonNull AppCompatSpinner spinnerDomestic, @NonNull AppCompatSpinner spinnerOverseas,
            @NonNull TextViewCustom tvViewAnswer) {
        this.rootView = rootView;
        this.clSpinner = clSpinner;
        this.groupAnswer = groupAnswer;
        this.groupDomestic = groupDomestic;
        this.groupOverseas = groupOverseas;
        this.ivDomestic = ivDomestic;
        this.ivOverseas = ivOverseas;
        this.radioDomestic = radioDomestic;
        this.radioGroup = radioGroup;
        this.radioOverseas = radioOverseas;
        this.spinnerDomestic = spinnerDomestic;
        this.spinnerOverseas = spinnerOverseas;
        this.tvViewAnswer = tvViewAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLearningRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLearningRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the root out of parent; the explicit addView below then
        // attaches it when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_learning_request_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the field order from clSpinner to tvViewAnswer. For example, a layout with no
     * spinnerOverseas fails with that ID, and tvViewAnswer is never checked.
     */
    @NonNull
    public static VhLearningRequestLocationBinding bind(@NonNull View rootView) {
        // The ID being looked up is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.clSpinner;
            ConstraintLayout clSpinner = ViewBindings.findChildViewById(rootView, id);
            if (clSpinner == null) {
                break missingId;
            }

            id = R.id.groupAnswer;
            Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
            if (groupAnswer == null) {
                break missingId;
            }

            id = R.id.groupDomestic;
            Group groupDomestic = ViewBindings.findChildViewById(rootView, id);
            if (groupDomestic == null) {
                break missingId;
            }

            id = R.id.groupOverseas;
            Group groupOverseas = ViewBindings.findChildViewById(rootView, id);
            if (groupOverseas == null) {
                break missingId;
            }

            id = R.id.ivDomestic;
            AppCompatImageView ivDomestic = ViewBindings.findChildViewById(rootView, id);
            if (ivDomestic == null) {
                break missingId;
            }

            id = R.id.ivOverseas;
            AppCompatImageView ivOverseas = ViewBindings.findChildViewById(rootView, id);
            if (ivOverseas == null) {
                break missingId;
            }

            id = R.id.radioDomestic;
            AppCompatRadioButton radioDomestic = ViewBindings.findChildViewById(rootView, id);
            if (radioDomestic == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioOverseas;
            AppCompatRadioButton radioOverseas = ViewBindings.findChildViewById(rootView, id);
            if (radioOverseas == null) {
                break missingId;
            }

            id = R.id.spinnerDomestic;
            AppCompatSpinner spinnerDomestic = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDomestic == null) {
                break missingId;
            }

            id = R.id.spinnerOverseas;
            AppCompatSpinner spinnerOverseas = ViewBindings.findChildViewById(rootView, id);
            if (spinnerOverseas == null) {
                break missingId;
            }

            id = R.id.tvViewAnswer;
            TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAnswer == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
            return new VhLearningRequestLocationBinding((ConstraintLayout) rootView, clSpinner,
                    groupAnswer, groupDomestic, groupOverseas, ivDomestic, ivOverseas,
                    radioDomestic, radioGroup, radioOverseas, spinnerDomestic, spinnerOverseas,
                    tvViewAnswer);
        }
        // The message names the first ID that was not found, in full resource-name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
