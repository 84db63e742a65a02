package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class VhItemCompetencyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a FlexboxLayout from the flexbox library. The layout must declare that class, or a
   * subclass, under layout_item_tag, or the typed assignment in bind fails.
   */
  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final TextViewCustom tvCompletedDate;

  @NonNull
  public final TextViewCustom tvCompletedDateTitle;

  @NonNull
  public final TextViewCustom tvContentCode;

  @NonNull
  public final TextViewCustom tvCurrentTitle;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumber;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private VhItemCompetencyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutItemTag, @NonNull TextViewCustom tvCompletedDate,
      @NonNull TextViewCustom tvCompletedDateTitle, @NonNull TextViewCustom tvContentCode,
      @NonNull TextViewCustom tvCurrentTitle, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNumber) {
    this.rootView = rootView;
    this.layoutItemTag = layoutItemTag;
    this.tvCompletedDate = tvCompletedDate;
    this.tvCompletedDateTitle = tvCompletedDateTitle;
    this.tvContentCode = tvContentCode;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemCompetencyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemCompetencyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout params, but stays detached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_item_competency_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemCompetencyHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The lookup order follows the field names alphabetically. It only decides which id is
      // reported when more than one child is missing.
      id = R.id.layout_item_tag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.tv_completed_date;
      TextViewCustom tvCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDate == null) {
        break missingId;
      }

      id = R.id.tv_completed_date_title;
      TextViewCustom tvCompletedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_code;
      TextViewCustom tvContentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCode == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextViewCustom tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All seven views were found at this point. The root is cast without a type check, so a root
      // other than a LinearLayout throws ClassCastException here.
      return new VhItemCompetencyHistoryBinding((LinearLayout) rootView, layoutItemTag,
          tvCompletedDate, tvCompletedDateTitle, tvContentCode, tvCurrentTitle, tvName, tvNumber);
    }
    // The name is resolved through the root's Resources. id is always an R.id value set just
    // before the failed lookup, so it names a real resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
