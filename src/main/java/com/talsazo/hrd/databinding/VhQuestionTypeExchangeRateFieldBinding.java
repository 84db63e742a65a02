/*
 * Binds the vh_question_type_exchange_rate_field layout. Its LinearLayout root holds a
 * RecyclerView rvItem, a layoutAnswer LinearLayout and seven TextViewCustom children, including
 * tvInfo and tvNodata. inflate creates the tree without attaching it, adds it to a parent only on
 * request, and passes the root to bind. bind resolves all nine children by id in a fixed order. It
 * returns a binding only when every one is found, so no field of a returned instance is null.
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

public final class VhQuestionTypeExchangeRateFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  /**
   * Holds the RecyclerView itself; its adapter and layout manager are not set by this class and
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvAnswerExchangeRate;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvNodata;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeExchangeRateFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom iconOptional, @NonNull LinearLayout layoutAnswer,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvAnswerExchangeRate,
      @NonNull TextViewCustom tvInfo, @NonNull TextViewCustom tvNodata,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.rvItem = rvItem;
    this.tvAnswerExchangeRate = tvAnswerExchangeRate;
    this.tvInfo = tvInfo;
    this.tvNodata = tvNodata;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeExchangeRateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until someone adds it to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeExchangeRateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent; bind casts
    // that root to LinearLayout.
    View root = inflater.inflate(R.layout.vh_question_type_exchange_rate_field, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeExchangeRateFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups follow in this order. The first null result leaves the block, so later views
      // are not looked up at all.
      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.rvItem;
      // findChildViewById matches by id anywhere below rootView, and the generic result is
      // assigned to RecyclerView without a check at this line.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvAnswerExchangeRate;
      TextViewCustom tvAnswerExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextViewCustom tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views exist here. The cast throws a ClassCastException if the layout's root is
      // not a LinearLayout.
      return new VhQuestionTypeExchangeRateFieldBinding((LinearLayout) rootView, iconOptional,
          layoutAnswer, rvItem, tvAnswerExchangeRate, tvInfo, tvNodata, tvQuestionNumber,
          tvSubTitle, tvTitle);
    }
    // Because id is reassigned before each lookup, it names exactly the view whose lookup failed.
    // For example, a missing tvNodata yields a message ending in id/tvNodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
