/*
 * Holds typed references to the views of the identification camera screen so callers can reach
 * them without repeated lookups. A caller uses one of the two inflate methods, or calls bind on a
 * view tree it already has; inflate builds the tree and hands its root to bind. bind looks up
 * every required child by ID in a fixed order. It either builds an instance holding all of them or
 * throws, naming the first ID it could not find. After construction nothing changes: every
 * reference is final, and getRoot returns the same LinearLayout that layoutMain holds.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

/**
 * Implements ViewBinding so code written against that interface can ask for the root view.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityIdentificationCameraBinding implements ViewBinding {
    /**
     * Root of the tree bind was given, cast to LinearLayout. getRoot returns it, and layoutMain
     * refers to the same object.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below is final and set once by the constructor. None is null in any
     * instance, since bind stops before construction if any lookup returns null. If a layout
     * view's class differs from the declared field type, the assignment in bind throws a
     * ClassCastException.
     */
    public final ImageView btnCameraMask;

    public final ImageView btnCaptureImage;

    public final ConstraintLayout btnConfirmProgress;

    public final ConstraintLayout btnConfirmProgress2;

    public final ImageView btnSwitchCamera;

    /**
     * The binding only holds this CameraX PreviewView and starts no camera. Showing a preview
     * needs a Preview use case attached to this view's surface provider.
     */
    public final PreviewView cameraPreview;

    /**
     * The checked state is left as the layout sets it; bind neither reads nor changes it.
     */
    public final CheckBox checkboxSuggestion;

    public final ConstraintLayout clIdCardResourceType;

    public final ConstraintLayout clStepSuggestion;

    /**
     * Guidelines draw nothing and serve only as anchors for constraints. Changing one's position
     * at run time moves every view constrained to it.
     */
    public final Guideline guideline1;

    public final Guideline guideline2;

    /**
     * imgCheck is a plain ImageView, while imgCheck1 and imgCheck2 below are AppCompatImageView.
     * The declared type decides which methods callers can use without a cast.
     */
    public final ImageView imgCheck;

    public final AppCompatImageView imgCheck1;

    public final AppCompatImageView imgCheck2;

    public final AppCompatImageView imgDash1;

    public final AppCompatImageView imgDash2;

    public final ImageView imgMask;

    public final ImageView imgMask2;

    public final ImageView imgShowPreview;

    public final AppCompatImageView ivTakePhoto;

    public final AppCompatImageView ivUploadPhoto;

    public final LinearLayout layoutBtnTakePhoto;

    public final LinearLayout layoutCameraView;

    /**
     * Not looked up by ID: bind assigns it the root view itself. It is therefore the same object
     * as getRoot(), and changing its visibility affects the whole screen.
     */
    public final LinearLayout layoutMain;

    public final ConstraintLayout layoutMask3;

    public final ConstraintLayout layoutPreview;

    public final LinearLayout layoutStepProgress;

    public final ConstraintLayout layoutSuccess;

    /**
     * An EmptyView from the com.santalu.emptyview library; the binding only holds it and sets no
     * state on it.
     */
    public final EmptyView loadingView;

    public final ImageView mask1;

    public final ImageView mask2;

    public final ProgressBar progressBar;

    public final ProgressBar progressBar2;

    /**
     * The binding attaches no adapter or layout manager, and a RecyclerView shows no items until
     * both are set.
     */
    public final RecyclerView recyclerView;

    /**
     * Text fields are typed as TextViewCustom from the core view package. The layout must use that
     * class or a subclass at each of these IDs, or bind fails on assignment.
     */
    public final TextViewCustom tvAttempt;

    public final TextViewCustom tvBlinkText;

    public final TextViewCustom tvConfirmBtn;

    public final TextViewCustom tvConfirmBtn2;

    public final TextViewCustom tvDesc;

    public final TextViewCustom tvOr;

    public final TextViewCustom tvRetakePhoto;

    public final TextViewCustom tvStep1;

    public final TextViewCustom tvStep2;

    public final TextViewCustom tvStep3;

    public final TextViewCustom tvStepSuggestion;

    public final TextViewCustom tvSuccess;

    public final TextViewCustom tvSuccessSecond;

    public final TextViewCustom tvSuggestionTitle;

    public final TextViewCustom tvTakePhoto;

    public final TextViewCustom tvTitle;

    public final TextViewCustom tvUploadPhoto;

    public final TextViewCustom tvsubTitle;

    /**
     * Typed as plain View, the widest type, so any widget class at these IDs satisfies bind.
     * Callers get only View methods without casting.
     */
    public final View viewStepSuggestion1;

    public final View viewStepSuggestion2;

    public final View viewStepSuggestion3;

    public final View viewStepSuggestion4;

    /**
     * viewline1 and viewline2 are plain Views too and, like every field, must be present or bind
     * throws.
     */
    public final View viewline1;

    public final View viewline2;

    /**
     * Stores its arguments and does nothing else; bind is its only caller. Many neighbouring
     * parameters share a type, for example imgMask, imgMask2 and imgShowPreview are all ImageView.
     * Passing two of them in swapped order still compiles and silently binds the wrong views, so
     * the argument order in bind must match this parameter list exactly.
     */
    private ActivityIdentificationCameraBinding(LinearLayout rootView, ImageView btnCameraMask,
            ImageView btnCaptureImage, ConstraintLayout btnConfirmProgress,
            ConstraintLayout btnConfirmProgress2, ImageView btnSwitchCamera, PreviewView cameraPreview,
            CheckBox checkboxSuggestion, ConstraintLayout clIdCardResourceType,
            ConstraintLayout clStepSuggestion, Guideline guideline1, Guideline guideline2,
            ImageView imgCheck, AppCompatImageView imgCheck1, AppCompatImageView imgCheck2,
            AppCompatImageView imgDash1, AppCompatImageView imgDash2, ImageView imgMask,
            ImageView imgMask2, ImageView imgShowPreview, AppCompatImageView ivTakePhoto,
            AppCompatImageView ivUploadPhoto, LinearLayout layoutBtnTakePhoto,
            LinearLayout layoutCameraView, LinearLayout layoutMain, ConstraintLayout layoutMask3,
            ConstraintLayout layoutPreview, LinearLayout layoutStepProgress,
            ConstraintLayout layoutSuccess, EmptyView loadingView, ImageView mask1, ImageView mask2,
            ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView,
            TextViewCustom tvAttempt, TextViewCustom tvBlinkText, TextViewCustom tvConfirmBtn,
            TextViewCustom tvConfirmBtn2, TextViewCustom tvDesc, TextViewCustom tvOr,
            TextViewCustom tvRetakePhoto, TextViewCustom tvStep1, TextViewCustom tvStep2,
            TextViewCustom tvStep3, TextViewCustom tvStepSuggestion, TextViewCustom tvSuccess,
            TextViewCustom tvSuccessSecond, TextViewCustom tvSuggestionTitle,
            TextViewCustom tvTakePhoto, TextViewCustom tvTitle, TextViewCustom tvUploadPhoto,
            TextViewCustom tvsubTitle, View viewStepSuggestion1, View viewStepSuggestion2,
            View viewStepSuggestion3, View viewStepSuggestion4, View viewline1, View viewline2) {
        // Stored separately from layoutMain even though bind passes the same object for both;
        // getRoot reads this field.
        this.rootView = rootView;
        this.btnCameraMask = btnCameraMask;
        this.btnCaptureImage = btnCaptureImage;
        this.btnConfirmProgress = btnConfirmProgress;
        this.btnConfirmProgress2 = btnConfirmProgress2;
        this.btnSwitchCamera = btnSwitchCamera;
        this.cameraPreview = cameraPreview;
        this.checkboxSuggestion = checkboxSuggestion;
        this.clIdCardResourceType = clIdCardResourceType;
        this.clStepSuggestion = clStepSuggestion;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.imgCheck = imgCheck;
        this.imgCheck1 = imgCheck1;
        this.imgCheck2 = imgCheck2;
        this.imgDash1 = imgDash1;
        this.imgDash2 = imgDash2;
        this.imgMask = imgMask;
        this.imgMask2 = imgMask2;
        this.imgShowPreview = imgShowPreview;
        this.ivTakePhoto = ivTakePhoto;
        this.ivUploadPhoto = ivUploadPhoto;
        this.layoutBtnTakePhoto = layoutBtnTakePhoto;
        this.layoutCameraView = layoutCameraView;
        this.layoutMain = layoutMain;
        this.layoutMask3 = layoutMask3;
        this.layoutPreview = layoutPreview;
        this.layoutStepProgress = layoutStepProgress;
        this.layoutSuccess = layoutSuccess;
        this.loadingView = loadingView;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.recyclerView = recyclerView;
        this.tvAttempt = tvAttempt;
        this.tvBlinkText = tvBlinkText;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvConfirmBtn2 = tvConfirmBtn2;
        this.tvDesc = tvDesc;
        this.tvOr = tvOr;
        this.tvRetakePhoto = tvRetakePhoto;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStepSuggestion = tvStepSuggestion;
        this.tvSuccess = tvSuccess;
        this.tvSuccessSecond = tvSuccessSecond;
        this.tvSuggestionTitle = tvSuggestionTitle;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTitle = tvTitle;
        this.tvUploadPhoto = tvUploadPhoto;
        this.tvsubTitle = tvsubTitle;
        this.viewStepSuggestion1 = viewStepSuggestion1;
        this.viewStepSuggestion2 = viewStepSuggestion2;
        this.viewStepSuggestion3 = viewStepSuggestion3;
        this.viewStepSuggestion4 = viewStepSuggestion4;
        this.viewline1 = viewline1;
        this.viewline2 = viewline2;
    }

    /**
     * Inflates with no parent by passing null and false. The root gets no layout params from a
     * parent and is not attached to anything, so the caller must place it.
     */
    public static ActivityIdentificationCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false; with
     * true and a null parent, addView is called on null and throws a NullPointerException.
     */
    public static ActivityIdentificationCameraBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching. LayoutInflater.inflate with attachToRoot true
        // returns the parent instead of the inflated root, and bind needs the root. A non-null
        // parent still supplies layout params for the root here.
        View root = inflater.inflate(R.layout.activity_identification_camera, parent, false);
        if (attachToParent) {
            // Adding the view manually after inflation attaches it just as inflate's own attach
            // would, while root still points at the inflated layout.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required ID. When attachToParent is true,
        // the root has already been added to parent by the time that happens.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the stored root, which is the same LinearLayout that layoutMain references.
        return rootView;
    }

    /**
     * Builds a binding from an already inflated tree by searching the views under rootView for
     * each required ID. The first ID not found makes the method throw, so either every field is
     * filled or no instance is made. The parameter is a View, yet the root must be a LinearLayout
     * or the casts below throw ClassCastException.
     */
    public static ActivityIdentificationCameraBinding bind(View rootView) {
        // id always holds the ID currently being looked up. When a lookup fails, the error path
        // after the labeled block can name the failing view without knowing which field it was.
        int id;
        // Labeled block: each break jumps past the return to the shared error path at its end.
        // This lets one throw serve every check without nesting.
        missingId: {
            // Checks run in this order, so when several IDs are missing only the first one checked
            // is reported. For example, if both imgMask and tvTitle are absent, the message names
            // imgMask, because it is checked earlier.
            id = R.id.btnCameraMask;
            // findChildViewById is generic in its return type, so the assignment target fixes the
            // view class. A view of a different class at this ID throws ClassCastException here
            // instead of producing null.
            ImageView btnCameraMask = ViewBindings.findChildViewById(rootView, id);
            if (btnCameraMask == null) {
                break missingId;
            }
            id = R.id.btnCaptureImage;
            ImageView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
            if (btnCaptureImage == null) {
                break missingId;
            }
            id = R.id.btnConfirmProgress;
            ConstraintLayout btnConfirmProgress = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmProgress == null) {
                break missingId;
            }
            id = R.id.btnConfirmProgress2;
            ConstraintLayout btnConfirmProgress2 = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmProgress2 == null) {
                break missingId;
            }
            id = R.id.btnSwitchCamera;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }
            id = R.id.cameraPreview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }
            id = R.id.checkbox_suggestion;
            CheckBox checkboxSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSuggestion == null) {
                break missingId;
            }
            id = R.id.cl_id_card_resource_type;
            ConstraintLayout clIdCardResourceType = ViewBindings.findChildViewById(rootView, id);
            if (clIdCardResourceType == null) {
                break missingId;
            }
            id = R.id.cl_step_suggestion;
            ConstraintLayout clStepSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (clStepSuggestion == null) {
                break missingId;
            }
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.imgCheck;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }
            id = R.id.imgCheck1;
            AppCompatImageView imgCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck1 == null) {
                break missingId;
            }
            id = R.id.imgCheck2;
            AppCompatImageView imgCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck2 == null) {
                break missingId;
            }
            id = R.id.imgDash1;
            AppCompatImageView imgDash1 = ViewBindings.findChildViewById(rootView, id);
            if (imgDash1 == null) {
                break missingId;
            }
            id = R.id.imgDash2;
            AppCompatImageView imgDash2 = ViewBindings.findChildViewById(rootView, id);
            if (imgDash2 == null) {
                break missingId;
            }
            id = R.id.imgMask;
            ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
            if (imgMask == null) {
                break missingId;
            }
            id = R.id.imgMask2;
            ImageView imgMask2 = ViewBindings.findChildViewById(rootView, id);
            if (imgMask2 == null) {
                break missingId;
            }
            id = R.id.imgShowPreview;
            ImageView imgShowPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgShowPreview == null) {
                break missingId;
            }
            id = R.id.ivTakePhoto;
            AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }
            id = R.id.ivUploadPhoto;
            AppCompatImageView ivUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadPhoto == null) {
                break missingId;
            }
            id = 2131364073;
            LinearLayout layoutBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnTakePhoto == null) {
                break missingId;
            }
            id = R.id.layoutCameraView;
            LinearLayout layoutCameraView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraView == null) {
                break missingId;
            }
            // The root itself is bound here, with no lookup and no null check. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout; the same object is
            // later passed as the first constructor argument.
            LinearLayout layoutMain = (LinearLayout) rootView;
            id = R.id.layoutMask3;
            ConstraintLayout layoutMask3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMask3 == null) {
                break missingId;
            }
            id = 2131364103;
            ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }
            id = R.id.layoutStepProgress;
            LinearLayout layoutStepProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutStepProgress == null) {
                break missingId;
            }
            id = R.id.layoutSuccess;
            ConstraintLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layoutSuccess == null) {
                break missingId;
            }
            id = R.id.loadingView;
            EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.mask1;
            ImageView mask1 = ViewBindings.findChildViewById(rootView, id);
            if (mask1 == null) {
                break missingId;
            }
            id = R.id.mask2;
            ImageView mask2 = ViewBindings.findChildViewById(rootView, id);
            if (mask2 == null) {
                break missingId;
            }
            // Resource IDs such as progress_bar, checkbox_suggestion and tvsub_title use
            // underscores, while the fields use camel case. When editing the layout, search for
            // the ID as spelled in these lookups, not the field name.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progress_bar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // From here on, every text view is looked up as TextViewCustom. A plain TextView at
            // one of these IDs throws ClassCastException on assignment rather than returning null.
            id = R.id.tvAttempt;
            TextViewCustom tvAttempt = ViewBindings.findChildViewById(rootView, id);
            if (tvAttempt == null) {
                break missingId;
            }
            id = R.id.tvBlinkText;
            TextViewCustom tvBlinkText = ViewBindings.findChildViewById(rootView, id);
            if (tvBlinkText == null) {
                break missingId;
            }
            id = R.id.tvConfirmBtn;
            TextViewCustom tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmBtn == null) {
                break missingId;
            }
            id = R.id.tvConfirmBtn2;
            TextViewCustom tvConfirmBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmBtn2 == null) {
                break missingId;
            }
            id = R.id.tvDesc;
            TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tvOr;
            TextViewCustom tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }
            id = R.id.tvRetakePhoto;
            TextViewCustom tvRetakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvRetakePhoto == null) {
                break missingId;
            }
            id = R.id.tvStep1;
            TextViewCustom tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }
            id = R.id.tvStep2;
            TextViewCustom tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }
            id = R.id.tvStep3;
            TextViewCustom tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }
            id = R.id.tvStepSuggestion;
            TextViewCustom tvStepSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvStepSuggestion == null) {
                break missingId;
            }
            id = R.id.tvSuccess;
            TextViewCustom tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }
            id = R.id.tvSuccessSecond;
            TextViewCustom tvSuccessSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessSecond == null) {
                break missingId;
            }
            id = R.id.tvSuggestionTitle;
            TextViewCustom tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestionTitle == null) {
                break missingId;
            }
            id = R.id.tvTakePhoto;
            TextViewCustom tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvUploadPhoto;
            TextViewCustom tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadPhoto == null) {
                break missingId;
            }
            id = R.id.tvsub_title;
            TextViewCustom tvsubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvsubTitle == null) {
                break missingId;
            }
            // The four step suggestion views and the two lines are looked up as plain View, so any
            // widget class at these IDs passes; only their absence fails.
            id = R.id.view_step_suggestion_1;
            View viewStepSuggestion1 = ViewBindings.findChildViewById(rootView, id);
            if (viewStepSuggestion1 == null) {
                break missingId;
            }
            id = R.id.view_step_suggestion_2;
            View viewStepSuggestion2 = ViewBindings.findChildViewById(rootView, id);
            if (viewStepSuggestion2 == null) {
                break missingId;
            }
            id = R.id.view_step_suggestion_3;
            View viewStepSuggestion3 = ViewBindings.findChildViewById(rootView, id);
            if (viewStepSuggestion3 == null) {
                break missingId;
            }
            id = R.id.view_step_suggestion_4;
            View viewStepSuggestion4 = ViewBindings.findChildViewById(rootView, id);
            if (viewStepSuggestion4 == null) {
                break missingId;
            }
            id = R.id.viewline1;
            View viewline1 = ViewBindings.findChildViewById(rootView, id);
            if (viewline1 == null) {
                break missingId;
            }
            id = R.id.viewline2;
            View viewline2 = ViewBindings.findChildViewById(rootView, id);
            if (viewline2 == null) {
                break missingId;
            }
            // Reached only when every lookup above found its view. The first argument repeats the
            // cast of rootView that layoutMain already holds, so the root field and layoutMain end
            // up as one object.
            return new ActivityIdentificationCameraBinding((LinearLayout) rootView, btnCameraMask,
                    btnCaptureImage, btnConfirmProgress, btnConfirmProgress2, btnSwitchCamera,
                    cameraPreview, checkboxSuggestion, clIdCardResourceType, clStepSuggestion,
                    guideline1, guideline2, imgCheck, imgCheck1, imgCheck2, imgDash1, imgDash2,
                    imgMask, imgMask2, imgShowPreview, ivTakePhoto, ivUploadPhoto, layoutBtnTakePhoto,
                    layoutCameraView, layoutMain, layoutMask3, layoutPreview, layoutStepProgress,
                    layoutSuccess, loadingView, mask1, mask2, progressBar, progressBar2, recyclerView,
                    tvAttempt, tvBlinkText, tvConfirmBtn, tvConfirmBtn2, tvDesc, tvOr, tvRetakePhoto,
                    tvStep1, tvStep2, tvStep3, tvStepSuggestion, tvSuccess, tvSuccessSecond,
                    tvSuggestionTitle, tvTakePhoto, tvTitle, tvUploadPhoto, tvsubTitle,
                    viewStepSuggestion1, viewStepSuggestion2, viewStepSuggestion3, viewStepSuggestion4,
                    viewline1, viewline2);
        }
        // Reached only through a break, so id still holds the ID whose lookup returned null.
        // getResourceName turns it into the form package:id/name, for example a name ending in
        // id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // A plain NullPointerException is thrown rather than a dedicated type, so a caller that
        // wants to recover must catch that. The message is always the fixed prefix followed by the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
