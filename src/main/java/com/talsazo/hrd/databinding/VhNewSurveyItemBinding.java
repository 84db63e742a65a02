/*
 * Binds the survey list item layout (vh_new_survey_item), whose root is a RelativeLayout, to typed
 * fields for a MaterialButton, an ImageView, a LinearLayout and four TextViewCustom labels.
 * Inflate produces the view tree and always delegates to bind. Bind verifies each of the seven
 * child IDs before building the binding, and a missing one ends in a NullPointerException naming
 * it.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhNewSurveyItemBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, so bind requires the root passed in to be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTakeSurvey;

  @NonNull
  public final ImageView iconSurvey;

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
   * Reachable only from bind, so each argument has already been null-checked.
   */
  private VhNewSurveyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTakeSurvey, @NonNull ImageView iconSurvey,
      @NonNull LinearLayout layoutText, @NonNull TextViewCustom tvContent,
      @NonNull TextViewCustom tvContentPeriod, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvRequired) {
    this.rootView = rootView;
    this.btnTakeSurvey = btnTakeSurvey;
    this.iconSurvey = iconSurvey;
    this.layoutText = layoutText;
    this.tvContent = tvContent;
    this.tvContentPeriod = tvContentPeriod;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root; attaching, if asked
    // for, is done by addView below.
    View root = inflater.inflate(R.layout.vh_new_survey_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order btn_take_survey, icon_survey, layout_text, tv_content,
   * tv_content_period, tv_name, tv_required; the first one missing is the one reported.
   */
  @NonNull
  public static VhNewSurveyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_take_survey;
      MaterialButton btnTakeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeSurvey == null) {
        break missingId;
      }

      id = R.id.icon_survey;
      ImageView iconSurvey = ViewBindings.findChildViewById(rootView, id);
      if (iconSurvey == null) {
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

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new VhNewSurveyItemBinding((RelativeLayout) rootView, btnTakeSurvey, iconSurvey,
          layoutText, tvContent, tvContentPeriod, tvName, tvRequired);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
