/*
 * Wraps the views of the vh_survey_detail_header layout in one object that has a typed final field
 * for each view, so callers reach each view without their own id lookups. The two inflate methods
 * build the view tree and pass its root to bind. bind looks up twenty-seven required descendants
 * in a fixed order and throws a NullPointerException naming the first absent id. The nested
 * view_image_stack child is bound through ViewImageStackBinding, so its own lookups run inside
 * this bind. Instances are created only through bind, which passes every view to the private
 * constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Holds one reference per required view. getRoot, from ViewBinding, returns the inflated root, and
 * the public rootView field also exposes that root.
 */
public final class VhSurveyDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast LinearLayout for this field and for the public
   * rootView field, so both name one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout btnAddToPlaylist;

  @NonNull
  public final LinearLayout btnSurvey;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView icAddToPlaylist;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconSurvey;

  @NonNull
  public final ImageView iconbtnSurvey;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final LinearLayout layoutChildContent;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutParentContent;

  /**
   * Same object as rootView_, so callers can reach the root through a field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvAddToPlaylist;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvChildContent;

  @NonNull
  public final TextViewCustom tvCountSurvey;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvMandatory;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvParentContent;

  @NonNull
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvStartDate;

  @NonNull
  public final TextViewCustom tvSurvey;

  @NonNull
  public final TextViewCustom tvSurveyType;

  @NonNull
  public final TextViewCustom tvSurveyTypeDisplay;

  @NonNull
  public final TextViewCustom tvViewResult;

  /**
   * Holds the binding object for the included image stack layout rather than a raw View, so its
   * inner views are reached through that object's own fields.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  /**
   * Private, so construction goes through bind, which has found every argument before any field is
   * set.
   */
  private VhSurveyDetailHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout btnAddToPlaylist, @NonNull LinearLayout btnSurvey,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView icAddToPlaylist,
      @NonNull ImageView iconLock, @NonNull ImageView iconSurvey, @NonNull ImageView iconbtnSurvey,
      @NonNull ImageView imgDuration, @NonNull LinearLayout layoutChildContent,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutParentContent,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvAddToPlaylist,
      @NonNull TextViewCustom tvCategory, @NonNull TextViewCustom tvChildContent,
      @NonNull TextViewCustom tvCountSurvey, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvMandatory,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvParentContent,
      @NonNull TextViewCustom tvProvider, @NonNull TextViewCustom tvStartDate,
      @NonNull TextViewCustom tvSurvey, @NonNull TextViewCustom tvSurveyType,
      @NonNull TextViewCustom tvSurveyTypeDisplay, @NonNull TextViewCustom tvViewResult,
      @NonNull ViewImageStackBinding viewImageStack) {
    this.rootView_ = rootView_;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnSurvey = btnSurvey;
    this.headerLayout = headerLayout;
    this.icAddToPlaylist = icAddToPlaylist;
    this.iconLock = iconLock;
    this.iconSurvey = iconSurvey;
    this.iconbtnSurvey = iconbtnSurvey;
    this.imgDuration = imgDuration;
    this.layoutChildContent = layoutChildContent;
    this.layoutDate = layoutDate;
    this.layoutParentContent = layoutParentContent;
    this.rootView = rootView;
    this.tvAddToPlaylist = tvAddToPlaylist;
    this.tvCategory = tvCategory;
    this.tvChildContent = tvChildContent;
    this.tvCountSurvey = tvCountSurvey;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.tvParentContent = tvParentContent;
    this.tvProvider = tvProvider;
    this.tvStartDate = tvStartDate;
    this.tvSurvey = tvSurvey;
    this.tvSurveyType = tvSurveyType;
    this.tvSurveyTypeDisplay = tvSurveyTypeDisplay;
    this.tvViewResult = tvViewResult;
    this.viewImageStack = viewImageStack;
  }

  /**
   * Returns the outermost view of the layout, typed as LinearLayout so callers need no cast to use
   * its methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container and is left detached.
   */
  @NonNull
  public static VhSurveyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static VhSurveyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns parent when attachToRoot is true, and bind would then search and cast
    // the wrong view. Passing false keeps root as this layout's own top view, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.vh_survey_detail_header, parent, false);
    // The view is added before bind runs, so it is already attached to parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. It throws NullPointerException for the
   * first required id that is not found. If the root is not a LinearLayout and the first eleven
   * lookups succeed, it throws ClassCastException.
   */
  @NonNull
  public static VhSurveyDetailHeaderBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this variable names exactly the
    // view that was missing.
    int id;
    // Any missing view breaks out of this labeled block to the error path below. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_add_to_playlist;
      // Searches rootView's descendants and returns null, instead of throwing, when none has this
      // id.
      LinearLayout btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_survey;
      LinearLayout btnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ic_add_to_playlist;
      ImageView icAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_survey;
      ImageView iconSurvey = ViewBindings.findChildViewById(rootView, id);
      if (iconSurvey == null) {
        break missingId;
      }

      id = R.id.iconbtn_survey;
      ImageView iconbtnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (iconbtnSurvey == null) {
        break missingId;
      }

      id = R.id.img_duration;
      ImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.layout_child_content;
      LinearLayout layoutChildContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildContent == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_parent_content;
      LinearLayout layoutParentContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentContent == null) {
        break missingId;
      }

      // The cast comes after the first eleven lookups, so a missing view among those is reported
      // before a root of the wrong type shows up as a ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_add_to_playlist;
      TextViewCustom tvAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_child_content;
      TextViewCustom tvChildContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChildContent == null) {
        break missingId;
      }

      id = R.id.tv_count_survey;
      TextViewCustom tvCountSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSurvey == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextViewCustom tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_parent_content;
      TextViewCustom tvParentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParentContent == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextViewCustom tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextViewCustom tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_survey_type;
      TextViewCustom tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tv_survey_type_display;
      TextViewCustom tvSurveyTypeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTypeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_view_result;
      TextViewCustom tvViewResult = ViewBindings.findChildViewById(rootView, id);
      if (tvViewResult == null) {
        break missingId;
      }

      id = R.id.view_image_stack;
      // Fetched as a plain View because it is the root of the included layout; only
      // ViewImageStackBinding looks up its children.
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      // Wraps the included root so the nested binding looks up and exposes its inner views. This
      // step runs last, after every direct view of this layout has been found.
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      // rootView_ is passed twice, filling both the private root and the public rootView field.
      return new VhSurveyDetailHeaderBinding(rootView_, btnAddToPlaylist, btnSurvey, headerLayout,
          icAddToPlaylist, iconLock, iconSurvey, iconbtnSurvey, imgDuration, layoutChildContent,
          layoutDate, layoutParentContent, rootView_, tvAddToPlaylist, tvCategory, tvChildContent,
          tvCountSurvey, tvDate, tvDuration, tvMandatory, tvName, tvParentContent, tvProvider,
          tvStartDate, tvSurvey, tvSurveyType, tvSurveyTypeDisplay, tvViewResult,
          binding_viewImageStack);
    }
    // Reached only through a break, so id holds the missing view's id. For example, if tv_date is
    // absent, every earlier lookup succeeded and id is R.id.tv_date, so getResourceName yields the
    // full name "<package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind need no throws clause. The message is the
    // only place that reports the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
