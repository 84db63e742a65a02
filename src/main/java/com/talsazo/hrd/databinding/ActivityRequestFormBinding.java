package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * GENERATED CLASS, DO NOT EDIT
 *
 * Generated from activity_request_form.xml
 */
@SuppressWarnings("unused")
public final class ActivityRequestFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnBack;

  @NonNull
  public final ButtonCustom btnNext;

  @NonNull
  public final FrameLayout containerQuestion;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TextViewCustom tvCountSection;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNameTitle;

  @NonNull
  public final ViewToolbarBinding viewToolbar;

  @NonNull
  public static ActivityRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull final View root = inflater.inflate(R.layout.activity_request_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityRequestFormBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnBack, @NonNull ButtonCustom btnNext,
      @NonNull FrameLayout containerQuestion, @NonNull LinearLayout layoutBottom,
      @NonNull EmptyView loadingView, @NonNull TextViewCustom tvCountSection,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNameTitle, @NonNull ViewToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.containerQuestion = containerQuestion;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.tvCountSection = tvCountSection;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static ActivityRequestFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ButtonCustom btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ButtonCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.containerQuestion;
      FrameLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvCountSection;
      TextViewCustom tvCountSection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSection == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextViewCustom tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_viewToolbar = ViewToolbarBinding.bind(viewToolbar);

      return new ActivityRequestFormBinding((LinearLayout) rootView, btnBack, btnNext,
          containerQuestion, layoutBottom, loadingView, tvCountSection, tvDesc, tvName, tvNameTitle,
          binding_viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
