/*
 * Keeps typed references to the child views of the vh_external_training_information layout, so
 * code can set each view without searching the hierarchy again. A caller either calls inflate,
 * which creates the layout and hands its new root to bind, or calls bind on a root already
 * inflated from this layout. bind resolves the children by id in one pass. It then either builds
 * the instance through the private constructor or throws, so no instance ever holds a null view.
 * The binding keeps no state besides these final references, and the views belong to the caller's
 * hierarchy.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.play.dashboard.widget.ChallengeDetailDashboardView;

/**
 * The constructor is private, so instances come only from bind. All fields are final, so a binding
 * keeps pointing at the views it found when it was created, even if the hierarchy changes later.
 */
public final class VhExternalTrainingInformationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given to that type; getRoot
   * returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions constraints rather than drawing content.
   * It is still required like every other child, so the layout must contain it under this id.
   */
  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final Barrier barrierTag;

  /**
   * A nested ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ImageView iconMoreInfo;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivExpire;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivView;

  @NonNull
  public final LinearLayout layoutPoint;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or layout manager,
   * so that is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvCode;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvDescriptionTitle;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvEndDay;

  @NonNull
  public final TextViewCustom tvEndMonth;

  @NonNull
  public final TextViewCustom tvEnrollCount;

  @NonNull
  public final TextViewCustom tvEnrollCountTitle;

  @NonNull
  public final TextViewCustom tvExpire;

  @NonNull
  public final TextViewCustom tvInstructor;

  @NonNull
  public final TextViewCustom tvMandatory;

  @NonNull
  public final TextViewCustom tvMinus;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvOverview;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPrice;

  @NonNull
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvStartDay;

  @NonNull
  public final TextViewCustom tvStartMonth;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvView;

  @NonNull
  public final ChallengeDetailDashboardView vChallengeDetailDashboardView;

  @NonNull
  public final View viewDivider;

  private VhExternalTrainingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDate, @NonNull Barrier barrierTag, @NonNull ConstraintLayout clDate,
      @NonNull ImageView iconMoreInfo, @NonNull ImageView iconPoint,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivDuration,
      @NonNull AppCompatImageView ivExpire, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivView, @NonNull LinearLayout layoutPoint,
      @NonNull RecyclerView recyclerView, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvCode, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvDescriptionTitle,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvEndDay,
      @NonNull TextViewCustom tvEndMonth, @NonNull TextViewCustom tvEnrollCount,
      @NonNull TextViewCustom tvEnrollCountTitle, @NonNull TextViewCustom tvExpire,
      @NonNull TextViewCustom tvInstructor, @NonNull TextViewCustom tvMandatory,
      @NonNull TextViewCustom tvMinus, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvOverview, @NonNull TextViewCustom tvPoint,
      @NonNull TextViewCustom tvPrice, @NonNull TextViewCustom tvProvider,
      @NonNull TextViewCustom tvStartDay, @NonNull TextViewCustom tvStartMonth,
      @NonNull TextViewCustom tvTag, @NonNull TextViewCustom tvView,
      @NonNull ChallengeDetailDashboardView vChallengeDetailDashboardView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierDate = barrierDate;
    this.barrierTag = barrierTag;
    this.clDate = clDate;
    this.iconMoreInfo = iconMoreInfo;
    this.iconPoint = iconPoint;
    this.ivDate = ivDate;
    this.ivDuration = ivDuration;
    this.ivExpire = ivExpire;
    this.ivImage = ivImage;
    this.ivView = ivView;
    this.layoutPoint = layoutPoint;
    this.recyclerView = recyclerView;
    this.tvCategory = tvCategory;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDuration = tvDuration;
    this.tvEndDay = tvEndDay;
    this.tvEndMonth = tvEndMonth;
    this.tvEnrollCount = tvEnrollCount;
    this.tvEnrollCountTitle = tvEnrollCountTitle;
    this.tvExpire = tvExpire;
    this.tvInstructor = tvInstructor;
    this.tvMandatory = tvMandatory;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvOverview = tvOverview;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvStartDay = tvStartDay;
    this.tvStartMonth = tvStartMonth;
    this.tvTag = tvTag;
    this.tvView = tvView;
    this.vChallengeDetailDashboardView = vChallengeDetailDashboardView;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view a caller attaches to its
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a parent, and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static VhExternalTrainingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. With true, the inflater would
    // return parent instead of the new root, and bind would then run on the wrong view. Passing
    // parent still lets layout params be built from it.
    View root = inflater.inflate(R.layout.vh_external_training_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first one that is absent.
   * rootView must be a ConstraintLayout containing all these ids, since it is cast to that type
   * once every lookup has passed.
   */
  @NonNull
  public static VhExternalTrainingInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this labelled block to the error path below. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is written before each lookup so that, after a break, it still names the view that was
      // not found. For example, if every view up to tv_category exists but tv_code does not, the
      // block exits with id equal to R.id.tv_code.
      id = R.id.barrier_date;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none has the id. The assignment casts the result, so a view of another
      // type under this id throws ClassCastException instead of taking the missing-id path.
      Barrier barrierDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.barrier_tag;
      Barrier barrierTag = ViewBindings.findChildViewById(rootView, id);
      if (barrierTag == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.icon_more_info;
      ImageView iconMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreInfo == null) {
        break missingId;
      }

      id = R.id.icon_point;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      AppCompatImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_view;
      AppCompatImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextViewCustom tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextViewCustom tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_day;
      TextViewCustom tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tv_end_month;
      TextViewCustom tvEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMonth == null) {
        break missingId;
      }

      id = R.id.tv_enroll_count;
      TextViewCustom tvEnrollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollCount == null) {
        break missingId;
      }

      id = R.id.tv_enroll_count_title;
      TextViewCustom tvEnrollCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextViewCustom tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_instructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextViewCustom tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextViewCustom tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextViewCustom tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextViewCustom tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_start_day;
      TextViewCustom tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tv_start_month;
      TextViewCustom tvStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMonth == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextViewCustom tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_challenge_detail_dashboard_view;
      ChallengeDetailDashboardView vChallengeDetailDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (vChallengeDetailDashboardView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new VhExternalTrainingInformationBinding((ConstraintLayout) rootView, barrierDate,
          barrierTag, clDate, iconMoreInfo, iconPoint, ivDate, ivDuration, ivExpire, ivImage, ivView,
          layoutPoint, recyclerView, tvCategory, tvCode, tvDate, tvDescription, tvDescriptionTitle,
          tvDuration, tvEndDay, tvEndMonth, tvEnrollCount, tvEnrollCountTitle, tvExpire,
          tvInstructor, tvMandatory, tvMinus, tvName, tvOverview, tvPoint, tvPrice, tvProvider,
          tvStartDay, tvStartMonth, tvTag, tvView, vChallengeDetailDashboardView, viewDivider);
    }
    // Turns the int left in id into its full resource name, in package:type/entry form ending in
    // id/tv_code for the example above. The local variable reuses the label's name, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so a caller never receives a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
