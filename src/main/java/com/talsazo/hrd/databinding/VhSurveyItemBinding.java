/*
 * Binds the vh_survey_item layout, whose root is a RelativeLayout, and exposes its ten child views
 * as typed fields. The inflate methods build the view tree from the layout and pass the root to
 * bind. bind looks up each required child in field order, stops at the first missing one and
 * throws a NullPointerException naming its id. Otherwise it casts the root and constructs the
 * binding, so that cast is reached only after every lookup succeeds.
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
 * Unlike the two detail bindings, this class keeps the root only in a private field, so callers
 * reach it through getRoot.
 */
public final class VhSurveyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconPen;

  @NonNull
  public final ImageView iconSurvey;

  @NonNull
  public final RelativeLayout layoutIconPen;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextViewCustom tvContent;

  @NonNull
  public final TextViewCustom tvContentPeriod;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvRequired;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private VhSurveyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconCheck,
      @NonNull ImageView iconPen, @NonNull ImageView iconSurvey,
      @NonNull RelativeLayout layoutIconPen, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutText, @NonNull TextViewCustom tvContent,
      @NonNull TextViewCustom tvContentPeriod, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvRequired) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.iconPen = iconPen;
    this.iconSurvey = iconSurvey;
    this.layoutIconPen = layoutIconPen;
    this.layoutRight = layoutRight;
    this.layoutText = layoutText;
    this.tvContent = tvContent;
    this.tvContentPeriod = tvContentPeriod;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers can use RelativeLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left without a parent or
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root; with true it would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.vh_survey_item, parent, false);
    // Precondition: parent must be non-null here, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSurveyItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.icon_check;
      // A null result means no descendant of rootView carries this id; the break then skips all
      // later lookups.
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_pen;
      ImageView iconPen = ViewBindings.findChildViewById(rootView, id);
      if (iconPen == null) {
        break missingId;
      }

      id = R.id.icon_survey;
      ImageView iconSurvey = ViewBindings.findChildViewById(rootView, id);
      if (iconSurvey == null) {
        break missingId;
      }

      id = R.id.layout_icon_pen;
      RelativeLayout layoutIconPen = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconPen == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewCustom tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_period;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextViewCustom tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // The cast is placed after every lookup, so a missing child is reported as a
      // NullPointerException before a root of the wrong type shows up as a ClassCastException.
      return new VhSurveyItemBinding((RelativeLayout) rootView, iconCheck, iconPen, iconSurvey,
          layoutIconPen, layoutRight, layoutText, tvContent, tvContentPeriod, tvName, tvRequired);
    }
    // Example: if icon_check is found but icon_pen is missing, id is R.id.icon_pen and the message
    // ends with its full resource name, "<package>:id/icon_pen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
