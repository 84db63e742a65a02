/*
 * Gives typed access to the view_live_chat_question layout under a ConstraintLayout root. The
 * layout holds a header with an expand button, a question list and three expandable sections.
 * Further children are an answer field, two send texts, a question-result container and three
 * question text views. inflate always routes the new root through bind, which looks up 14 children
 * by id in a fixed order. bind either builds the binding or throws a NullPointerException naming
 * the first id not found. Callers then read the public final fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewLiveChatQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExpandLayoutQuestion;

  @NonNull
  public final TextViewCustom btnSendChoice;

  @NonNull
  public final TextViewCustom btnSendQuestionnaire;

  /**
   * The only input field in this binding, typed as the custom EditTextCustom, so a layout element
   * of another class under this id fails at the cast in bind.
   */
  @NonNull
  public final EditTextCustom edtAnswer;

  /**
   * Three ExpandableLayout sections, for the header, the poll and the questionnaire, are each
   * required by bind.
   */
  @NonNull
  public final ExpandableLayout exLayoutHeader;

  @NonNull
  public final ExpandableLayout expandableLayoutPoll;

  @NonNull
  public final ExpandableLayout expandableLayoutQuestionnaire;

  @NonNull
  public final ConstraintLayout layoutQuestionHeader;

  @NonNull
  public final LinearLayout layoutQuestionResult;

  @NonNull
  public final ConstraintLayout layoutQuestionnaire;

  @NonNull
  public final RecyclerView rvQuestionList;

  @NonNull
  public final TextViewCustom tvQuestionHeader;

  @NonNull
  public final TextViewCustom tvQuestionPoll;

  @NonNull
  public final TextViewCustom tvQuestionQuestionnaire;

  /**
   * The 15 parameters follow the order of the argument list in bind, so a new view needs a field,
   * a parameter here and a matching argument there.
   */
  private ViewLiveChatQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExpandLayoutQuestion, @NonNull TextViewCustom btnSendChoice,
      @NonNull TextViewCustom btnSendQuestionnaire, @NonNull EditTextCustom edtAnswer,
      @NonNull ExpandableLayout exLayoutHeader, @NonNull ExpandableLayout expandableLayoutPoll,
      @NonNull ExpandableLayout expandableLayoutQuestionnaire,
      @NonNull ConstraintLayout layoutQuestionHeader, @NonNull LinearLayout layoutQuestionResult,
      @NonNull ConstraintLayout layoutQuestionnaire, @NonNull RecyclerView rvQuestionList,
      @NonNull TextViewCustom tvQuestionHeader, @NonNull TextViewCustom tvQuestionPoll,
      @NonNull TextViewCustom tvQuestionQuestionnaire) {
    this.rootView = rootView;
    this.btnExpandLayoutQuestion = btnExpandLayoutQuestion;
    this.btnSendChoice = btnSendChoice;
    this.btnSendQuestionnaire = btnSendQuestionnaire;
    this.edtAnswer = edtAnswer;
    this.exLayoutHeader = exLayoutHeader;
    this.expandableLayoutPoll = expandableLayoutPoll;
    this.expandableLayoutQuestionnaire = expandableLayoutQuestionnaire;
    this.layoutQuestionHeader = layoutQuestionHeader;
    this.layoutQuestionResult = layoutQuestionResult;
    this.layoutQuestionnaire = layoutQuestionnaire;
    this.rvQuestionList = rvQuestionList;
    this.tvQuestionHeader = tvQuestionHeader;
    this.tvQuestionPoll = tvQuestionPoll;
    this.tvQuestionQuestionnaire = tvQuestionQuestionnaire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the inflater as false so the returned view is the layout root; the
    // manual addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatQuestionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // id that failed for the throw below.
    missingId: {
      id = R.id.btnExpandLayoutQuestion;
      ImageView btnExpandLayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandLayoutQuestion == null) {
        break missingId;
      }

      id = R.id.btnSendChoice;
      TextViewCustom btnSendChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSendChoice == null) {
        break missingId;
      }

      id = R.id.btnSendQuestionnaire;
      TextViewCustom btnSendQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (btnSendQuestionnaire == null) {
        break missingId;
      }

      id = R.id.edtAnswer;
      EditTextCustom edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.exLayoutHeader;
      ExpandableLayout exLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (exLayoutHeader == null) {
        break missingId;
      }

      id = R.id.expandableLayoutPoll;
      ExpandableLayout expandableLayoutPoll = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutPoll == null) {
        break missingId;
      }

      // Like every lookup here, the declared type fixes the cast, so a view with this id but not
      // an ExpandableLayout throws ClassCastException instead of taking the null branch.
      id = R.id.expandableLayoutQuestionnaire;
      ExpandableLayout expandableLayoutQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutQuestionnaire == null) {
        break missingId;
      }

      id = R.id.layoutQuestionHeader;
      ConstraintLayout layoutQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionHeader == null) {
        break missingId;
      }

      id = R.id.layoutQuestionResult;
      LinearLayout layoutQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionResult == null) {
        break missingId;
      }

      id = R.id.layoutQuestionnaire;
      ConstraintLayout layoutQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionnaire == null) {
        break missingId;
      }

      id = R.id.rvQuestionList;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      id = R.id.tvQuestionHeader;
      TextViewCustom tvQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeader == null) {
        break missingId;
      }

      id = R.id.tvQuestionPoll;
      TextViewCustom tvQuestionPoll = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPoll == null) {
        break missingId;
      }

      // Last of the 14 lookups; passing it means every required child is present.
      id = R.id.tvQuestionQuestionnaire;
      TextViewCustom tvQuestionQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionQuestionnaire == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException once every child has been found.
      return new ViewLiveChatQuestionBinding((ConstraintLayout) rootView, btnExpandLayoutQuestion,
          btnSendChoice, btnSendQuestionnaire, edtAnswer, exLayoutHeader, expandableLayoutPoll,
          expandableLayoutQuestionnaire, layoutQuestionHeader, layoutQuestionResult,
          layoutQuestionnaire, rvQuestionList, tvQuestionHeader, tvQuestionPoll,
          tvQuestionQuestionnaire);
    }
    // getResourceName yields package:type/entry form, so a missing edtAnswer produces a message
    // ending in :id/edtAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
