package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout file {@code R.layout.vh_item_search_materials}.
 */
public final class VhItemSearchMaterialsBinding implements ViewBinding {

  /**
   * The layout's root. bind() casts to ConstraintLayout, so the layout's top element must remain
   * one, or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view field corresponding to the {@code R.id.talsazo_x_badge} view.
   */
  @NonNull
  public final TextViewCustom talsazoXBadge;

  /**
   * The view field corresponding to the {@code R.id.content_type_badge} view.
   */
  @NonNull
  public final TextViewCustom contentTypeBadge;

  /**
   * The view field corresponding to the {@code R.id.duration_badge} view.
   */
  @NonNull
  public final TextViewCustom durationBadge;

  /**
   * The view field corresponding to the {@code R.id.ic_calendar} view.
   */
  @NonNull
  public final AppCompatImageView icCalendar;

  /**
   * The view field corresponding to the {@code R.id.ic_count_view} view.
   */
  @NonNull
  public final AppCompatImageView icCountView;

  /**
   * The view field corresponding to the {@code R.id.ic_live_date} view.
   */
  @NonNull
  public final AppCompatImageView icLiveDate;

  /**
   * The view field corresponding to the {@code R.id.ic_live_time} view.
   */
  @NonNull
  public final AppCompatImageView icLiveTime;

  /**
   * The view field corresponding to the {@code R.id.ic_time} view.
   */
  @NonNull
  public final AppCompatImageView icTime;

  /**
   * The view field corresponding to the {@code R.id.image_content_type_badge} view.
   */
  @NonNull
  public final AppCompatImageView imageContentTypeBadge;

  /**
   * The view field corresponding to the {@code R.id.image_item} view.
   */
  @NonNull
  public final ShapeableImageView imageItem;

  /**
   * The view field corresponding to the {@code R.id.image_provider} view.
   */
  @NonNull
  public final ShapeableImageView imageProvider;

  /**
   * The view field corresponding to the {@code R.id.item_view} view.
   */
  @NonNull
  public final CardView itemView;

  /**
   * The view field corresponding to the {@code R.id.layout_bottom} view.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * The view field corresponding to the {@code R.id.layout_item_competency} view.
   */
  @NonNull
  public final FlexboxLayout layoutItemCompetency;

  /**
   * The view field corresponding to the {@code R.id.layout_item_tag} view.
   */
  @NonNull
  public final FlexboxLayout layoutItemTag;

  /**
   * The view field corresponding to the {@code R.id.line} view.
   */
  @NonNull
  public final View line;

  /**
   * The view field corresponding to the {@code R.id.live_badge} view.
   */
  @NonNull
  public final TextViewCustom liveBadge;

  /**
   * The view field corresponding to the {@code R.id.review_badge} view.
   */
  @NonNull
  public final TextViewCustom reviewBadge;

  /**
   * The view field corresponding to the {@code R.id.tv_badge} view.
   */
  @NonNull
  public final TextViewCustom tvBadge;

  /**
   * The view field corresponding to the {@code R.id.tv_calendar} view.
   */
  @NonNull
  public final TextViewCustom tvCalendar;

  /**
   * The view field corresponding to the {@code R.id.tv_category} view.
   */
  @NonNull
  public final TextViewCustom tvCategory;

  /**
   * The view field corresponding to the {@code R.id.tv_count_view} view.
   */
  @NonNull
  public final TextViewCustom tvCountView;

  /**
   * The view field corresponding to the {@code R.id.tv_dot_2} view.
   */
  @NonNull
  public final TextViewCustom tvDot2;

  /**
   * The view field corresponding to the {@code R.id.tv_duration} view.
   */
  @NonNull
  public final TextViewCustom tvDuration;

  /**
   * The view field corresponding to the {@code R.id.tv_live_date} view.
   */
  @NonNull
  public final TextViewCustom tvLiveDate;

  /**
   * The view field corresponding to the {@code R.id.tv_live_time} view.
   */
  @NonNull
  public final TextViewCustom tvLiveTime;

  /**
   * The view field corresponding to the {@code R.id.tv_name} view.
   */
  @NonNull
  public final TextViewCustom tvName;

  /**
   * The view field corresponding to the {@code R.id.tv_provider} view.
   */
  @NonNull
  public final TextViewCustom tvProvider;

  /**
   * The view field corresponding to the {@code R.id.tv_time_ago} view.
   */
  @NonNull
  public final TextViewCustom tvTimeAgo;

  /**
   * The view field corresponding to the {@code R.id.view_badge} view.
   */
  @NonNull
  public final TextViewCustom viewBadge;

  /**
   * The view field corresponding to the {@code R.id.view_badge_all} view.
   */
  @NonNull
  public final ConstraintLayout viewBadgeAll;

  /**
   * The view field corresponding to the {@code R.id.view_certificate} view.
   */
  @NonNull
  public final TextViewCustom viewCertificate;

  /**
   * Private, so instances come only from bind(). bind() calls it only after all thirty-two lookups
   * succeed, so no field is ever null.
   */
  private VhItemSearchMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom talsazoXBadge, @NonNull TextViewCustom contentTypeBadge,
      @NonNull TextViewCustom durationBadge, @NonNull AppCompatImageView icCalendar,
      @NonNull AppCompatImageView icCountView, @NonNull AppCompatImageView icLiveDate,
      @NonNull AppCompatImageView icLiveTime, @NonNull AppCompatImageView icTime,
      @NonNull AppCompatImageView imageContentTypeBadge, @NonNull ShapeableImageView imageItem,
      @NonNull ShapeableImageView imageProvider, @NonNull CardView itemView,
      @NonNull ConstraintLayout layoutBottom, @NonNull FlexboxLayout layoutItemCompetency,
      @NonNull FlexboxLayout layoutItemTag, @NonNull View line, @NonNull TextViewCustom liveBadge,
      @NonNull TextViewCustom reviewBadge, @NonNull TextViewCustom tvBadge,
      @NonNull TextViewCustom tvCalendar, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvCountView, @NonNull TextViewCustom tvDot2,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvLiveDate,
      @NonNull TextViewCustom tvLiveTime, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvProvider, @NonNull TextViewCustom tvTimeAgo,
      @NonNull TextViewCustom viewBadge, @NonNull ConstraintLayout viewBadgeAll,
      @NonNull TextViewCustom viewCertificate) {
    this.rootView = rootView;
    this.talsazoXBadge = talsazoXBadge;
    this.contentTypeBadge = contentTypeBadge;
    this.durationBadge = durationBadge;
    this.icCalendar = icCalendar;
    this.icCountView = icCountView;
    this.icLiveDate = icLiveDate;
    this.icLiveTime = icLiveTime;
    this.icTime = icTime;
    this.imageContentTypeBadge = imageContentTypeBadge;
    this.imageItem = imageItem;
    this.imageProvider = imageProvider;
    this.itemView = itemView;
    this.layoutBottom = layoutBottom;
    this.layoutItemCompetency = layoutItemCompetency;
    this.layoutItemTag = layoutItemTag;
    this.line = line;
    this.liveBadge = liveBadge;
    this.reviewBadge = reviewBadge;
    this.tvBadge = tvBadge;
    this.tvCalendar = tvCalendar;
    this.tvCategory = tvCategory;
    this.tvCountView = tvCountView;
    this.tvDot2 = tvDot2;
    this.tvDuration = tvDuration;
    this.tvLiveDate = tvLiveDate;
    this.tvLiveTime = tvLiveTime;
    this.tvName = tvName;
    this.tvProvider = tvProvider;
    this.tvTimeAgo = tvTimeAgo;
    this.viewBadge = viewBadge;
    this.viewBadgeAll = viewBadgeAll;
    this.viewCertificate = viewCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemSearchMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams. They take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemSearchMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate() returns the new root rather than the parent.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_item_search_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemSearchMaterialsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each search. On a break it still holds the id that failed, and the
    // exception names that view. Lookups run in id-name order and stop at the first gap, so only
    // one missing view is ever reported.
    missingId: {
      id = R.id.talsazo_x_badge;
      // The lookup is generic. A view found under this id but of another class fails with
      // ClassCastException on this assignment, not with the missing-view error.
      TextViewCustom talsazoXBadge = ViewBindings.findChildViewById(rootView, id);
      if (talsazoXBadge == null) {
        break missingId;
      }

      id = R.id.content_type_badge;
      TextViewCustom contentTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeBadge == null) {
        break missingId;
      }

      id = R.id.duration_badge;
      TextViewCustom durationBadge = ViewBindings.findChildViewById(rootView, id);
      if (durationBadge == null) {
        break missingId;
      }

      id = R.id.ic_calendar;
      AppCompatImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_count_view;
      AppCompatImageView icCountView = ViewBindings.findChildViewById(rootView, id);
      if (icCountView == null) {
        break missingId;
      }

      id = R.id.ic_live_date;
      AppCompatImageView icLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (icLiveDate == null) {
        break missingId;
      }

      id = R.id.ic_live_time;
      AppCompatImageView icLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (icLiveTime == null) {
        break missingId;
      }

      id = R.id.ic_time;
      AppCompatImageView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.image_content_type_badge;
      AppCompatImageView imageContentTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageContentTypeBadge == null) {
        break missingId;
      }

      id = R.id.image_item;
      // The XML view must be a ShapeableImageView or a subclass. A plain ImageView with this id
      // would pass the null check only to fail the cast.
      ShapeableImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.image_provider;
      ShapeableImageView imageProvider = ViewBindings.findChildViewById(rootView, id);
      if (imageProvider == null) {
        break missingId;
      }

      id = R.id.item_view;
      // A CardView found below the root, separate from it. getRoot() returns the ConstraintLayout,
      // never this card.
      CardView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // A nested ConstraintLayout, distinct from rootView. Only the root is cast without a lookup.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_item_competency;
      FlexboxLayout layoutItemCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCompetency == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as plain View, so any widget class carrying this id is accepted and this step
      // cannot fail the cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.live_badge;
      TextViewCustom liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.review_badge;
      TextViewCustom reviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (reviewBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextViewCustom tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextViewCustom tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count_view;
      TextViewCustom tvCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountView == null) {
        break missingId;
      }

      id = R.id.tv_dot_2;
      // The id tv_dot_2 maps to the field tvDot2. Renaming the id in the XML renames the field and
      // every reference to it.
      TextViewCustom tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_date;
      TextViewCustom tvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextViewCustom tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      TextViewCustom tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.view_badge;
      TextViewCustom viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.view_badge_all;
      // Another nested ConstraintLayout, found by lookup like any other child. It is not the root.
      ConstraintLayout viewBadgeAll = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeAll == null) {
        break missingId;
      }

      id = R.id.view_certificate;
      TextViewCustom viewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificate == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A non-ConstraintLayout root passed to
      // bind() therefore fails here, after the lookups.
      return new VhItemSearchMaterialsBinding((ConstraintLayout) rootView, talsazoXBadge,
          contentTypeBadge, durationBadge, icCalendar, icCountView, icLiveDate, icLiveTime, icTime,
          imageContentTypeBadge, imageItem, imageProvider, itemView, layoutBottom,
          layoutItemCompetency, layoutItemTag, line, liveBadge, reviewBadge, tvBadge, tvCalendar,
          tvCategory, tvCountView, tvDot2, tvDuration, tvLiveDate, tvLiveTime, tvName, tvProvider,
          tvTimeAgo, viewBadge, viewBadgeAll, viewCertificate);
    }
    // Converts the failing id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all-or-nothing: a missing view throws rather than yielding a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
