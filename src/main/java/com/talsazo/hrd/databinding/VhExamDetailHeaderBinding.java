/*
 * Holds direct references to the views of the vh_exam_detail_header layout, covering cover image
 * and icons, title, name and id texts, tag and competency flexbox rows, timing, expiry and
 * enrolment texts, and the add-to-playlist and testing controls. bind, reached directly or through
 * either inflate overload, looks up each required child in a fixed order and throws naming the
 * first missing id. One child is an included item_competency layout, which is wrapped in its own
 * ItemCompetencyBinding rather than stored as a plain view. The root LinearLayout is stored twice,
 * privately as rootLayout for getRoot and publicly as rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhExamDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextViewCustom btnAddToPlaylist;

  @NonNull
  public final LinearLayout btnTesting;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconCompetency;

  @NonNull
  public final ImageView iconExam;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView imgCover;

  /**
   * A nested binding for the included layout, so its inner views are reached through this object
   * instead of through fields of this class.
   */
  @NonNull
  public final ItemCompetencyBinding layoutCompetency;

  @NonNull
  public final LinearLayout layoutCompetency1;

  @NonNull
  public final LinearLayout layoutExpiryDate;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final FlexboxLayout layoutItemTagCompetency;

  @NonNull
  public final LinearLayout layoutQuestionType;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutTiming;

  /**
   * Same object as rootLayout: bind casts the root once for this field and once more for
   * rootLayout, so both point at the view bind was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvEnroll;

  @NonNull
  public final TextViewCustom tvEnrollSchedule;

  @NonNull
  public final TextViewCustom tvExpiryDate;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvMandatory;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvStartDate;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvTiming;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind calls this, with every argument already null-checked, and with rootLayout and
   * rootView being the same root.
   */
  private VhExamDetailHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextViewCustom btnAddToPlaylist, @NonNull LinearLayout btnTesting,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView iconCompetency,
      @NonNull ImageView iconExam, @NonNull ImageView iconLock, @NonNull ImageView imgCover,
      @NonNull ItemCompetencyBinding layoutCompetency, @NonNull LinearLayout layoutCompetency1,
      @NonNull LinearLayout layoutExpiryDate, @NonNull ConstraintLayout layoutImage,
      @NonNull FlexboxLayout layoutItemTag, @NonNull FlexboxLayout layoutItemTagCompetency,
      @NonNull LinearLayout layoutQuestionType, @NonNull LinearLayout layoutTag,
      @NonNull LinearLayout layoutTiming, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvCategory, @NonNull TextViewCustom tvEnroll,
      @NonNull TextViewCustom tvEnrollSchedule, @NonNull TextViewCustom tvExpiryDate,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvMandatory,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProvider,
      @NonNull TextViewCustom tvStartDate, @NonNull TextViewCustom tvTag,
      @NonNull TextViewCustom tvTiming, @NonNull TextViewCustom tvTitle) {
    this.rootLayout = rootLayout;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnTesting = btnTesting;
    this.headerLayout = headerLayout;
    this.iconCompetency = iconCompetency;
    this.iconExam = iconExam;
    this.iconLock = iconLock;
    this.imgCover = imgCover;
    this.layoutCompetency = layoutCompetency;
    this.layoutCompetency1 = layoutCompetency1;
    this.layoutExpiryDate = layoutExpiryDate;
    this.layoutImage = layoutImage;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTagCompetency = layoutItemTagCompetency;
    this.layoutQuestionType = layoutQuestionType;
    this.layoutTag = layoutTag;
    this.layoutTiming = layoutTiming;
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvEnroll = tvEnroll;
    this.tvEnrollSchedule = tvEnrollSchedule;
    this.tvExpiryDate = tvExpiryDate;
    this.tvId = tvId;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.tvProvider = tvProvider;
    this.tvStartDate = tvStartDate;
    this.tvTag = tvTag;
    this.tvTiming = tvTiming;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * No parent, so the root is inflated detached and gets no container layout params.
   */
  @NonNull
  public static VhExamDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExamDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so a given parent only supplies layout params; the addView
    // below attaches when asked, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.vh_exam_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExamDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id of the first child not found, in
    // source order.
    missingId: {
      id = R.id.btn_add_to_playlist;
      // A view found under this id but of another type throws ClassCastException from the cast
      // rather than reaching the break.
      TextViewCustom btnAddToPlaylist = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_testing;
      LinearLayout btnTesting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTesting == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_competency;
      ImageView iconCompetency = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCompetency == null) {
        break missingId;
      }

      id = R.id.icon_exam;
      ImageView iconExam = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconExam == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // included item_competency layout
      id = 2131364075;
      // The lookup uses a literal integer id instead of an R.id reference; the failure message
      // still comes from getResourceName on that integer.
      View layoutCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetency == null) {
        break missingId;
      }
      // The included view is handed to ItemCompetencyBinding.bind, and nothing here catches an
      // exception it throws, so a failure inside the included layout propagates out of this bind
      // unchanged.
      ItemCompetencyBinding binding_layoutCompetency = ItemCompetencyBinding.bind(layoutCompetency);

      // Also a literal integer id; if it is not found, the message is built from whatever resource
      // name that integer maps to.
      id = 2131363563;
      LinearLayout layoutCompetency1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetency1 == null) {
        break missingId;
      }

      id = R.id.layout_expiry_date;
      LinearLayout layoutExpiryDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiryDate == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      FlexboxLayout layoutItemTag = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layout_item_tag_competency;
      FlexboxLayout layoutItemTagCompetency = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTagCompetency == null) {
        break missingId;
      }

      id = R.id.layout_question_type;
      LinearLayout layoutQuestionType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionType == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_timing;
      LinearLayout layoutTiming = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }

      // The root is cast here, before the text views are looked up, so a root that is not a
      // LinearLayout throws ClassCastException before any of the later lookups run.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextViewCustom tvCategory = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_enroll;
      TextViewCustom tvEnroll = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tv_enroll_schedule;
      TextViewCustom tvEnrollSchedule = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollSchedule == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextViewCustom tvExpiryDate = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextViewCustom tvId = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextViewCustom tvMandatory = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextViewCustom tvStartDate = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextViewCustom tvTag = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextViewCustom tvTiming = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, including the included competency layout; the
      // root is passed twice, cast again for rootLayout and as rootView1 for the public rootView
      // field.
      return new VhExamDetailHeaderBinding((LinearLayout) rootView, btnAddToPlaylist, btnTesting,
          headerLayout, iconCompetency, iconExam, iconLock, imgCover, binding_layoutCompetency,
          layoutCompetency1, layoutExpiryDate, layoutImage, layoutItemTag, layoutItemTagCompetency,
          layoutQuestionType, layoutTag, layoutTiming, rootView1, tvCategory, tvEnroll,
          tvEnrollSchedule, tvExpiryDate, tvId, tvMandatory, tvName, tvProvider, tvStartDate, tvTag,
          tvTiming, tvTitle);
    }
    // getResourceName converts the id held at the break into a readable resource name; both
    // literal-integer lookups go through the same conversion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
