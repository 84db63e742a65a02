/*
 * Binds the vh_survey_detail_survey_sections layout, whose LinearLayout root holds a RecyclerView
 * and a title text view. The inflate methods build the tree and delegate to bind. bind casts the
 * root first, then looks up rv_item and tv_title, and throws a NullPointerException naming the
 * first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSurveyDetailSurveySectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Same object as the private rootView_ that getRoot returns; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhSurveyDetailSurveySectionsBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhSurveyDetailSurveySectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSurveyDetailSurveySectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root instead of parent. When attaching
    // is requested, addView below does it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_survey_detail_survey_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSurveyDetailSurveySectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root of another type fails with
      // ClassCastException before missing children are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhSurveyDetailSurveySectionsBinding(rootView_, rootView_, rvItem, tvTitle);
    }
    // id holds whichever of rv_item or tv_title was absent, checked in that order; if both are
    // missing, rv_item is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
