/*
 * Wraps the flash-card information bottom-sheet layout and gives typed, non-null references to its
 * twenty-one child views and its LinearLayout root. inflate builds the tree from
 * R.layout.view_bottom_sheet_flash_card_information and passes it to bind; bind can also be called
 * on an existing tree. bind resolves each id in a fixed order, throws on the first miss, and only
 * then builds the binding, so every field is filled.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBottomSheetFlashCardInformationBinding implements ViewBinding {
  /**
   * The root of the tree, exposed through getRoot as a LinearLayout; the constructor stores it
   * after bind has cast it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icArrowBack;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgQuiz;

  @NonNull
  public final ConstraintLayout layoutHeaderBottomSheet;

  @NonNull
  public final LinearLayout layoutInformationDetail;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final LinearLayout layoutQuizDetail;

  @NonNull
  public final ConstraintLayout layoutTag;

  /**
   * Typed as a plain View, so its lookup only checks that some view with this id exists.
   */
  @NonNull
  public final View lineOr1;

  /**
   * rvAnswer and rvUsers are both typed as GridView, so code using them works with GridView
   * adapters and methods.
   */
  @NonNull
  public final GridView rvAnswer;

  @NonNull
  public final GridView rvUsers;

  @NonNull
  public final TextViewCustom tvAnswerTitle;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvInstructor;

  @NonNull
  public final TextViewCustom tvNameBottomSheet;

  @NonNull
  public final TextViewCustom tvQuiz;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvView;

  /**
   * Private and reached only from bind, after all twenty-one lookups have succeeded; each argument
   * is stored as is.
   */
  private ViewBottomSheetFlashCardInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icArrow, @NonNull ImageView icArrowBack, @NonNull ImageView imgContent,
      @NonNull ImageView imgQuiz, @NonNull ConstraintLayout layoutHeaderBottomSheet,
      @NonNull LinearLayout layoutInformationDetail, @NonNull FlexboxLayout layoutItemTag,
      @NonNull LinearLayout layoutQuizDetail, @NonNull ConstraintLayout layoutTag,
      @NonNull View lineOr1, @NonNull GridView rvAnswer, @NonNull GridView rvUsers,
      @NonNull TextViewCustom tvAnswerTitle, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvContentProvider, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvInstructor, @NonNull TextViewCustom tvNameBottomSheet,
      @NonNull TextViewCustom tvQuiz, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvView) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.icArrowBack = icArrowBack;
    this.imgContent = imgContent;
    this.imgQuiz = imgQuiz;
    this.layoutHeaderBottomSheet = layoutHeaderBottomSheet;
    this.layoutInformationDetail = layoutInformationDetail;
    this.layoutItemTag = layoutItemTag;
    this.layoutQuizDetail = layoutQuizDetail;
    this.layoutTag = layoutTag;
    this.lineOr1 = lineOr1;
    this.rvAnswer = rvAnswer;
    this.rvUsers = rvUsers;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvCategory = tvCategory;
    this.tvContentProvider = tvContentProvider;
    this.tvDescription = tvDescription;
    this.tvInstructor = tvInstructor;
    this.tvNameBottomSheet = tvNameBottomSheet;
    this.tvQuiz = tvQuiz;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  /**
   * Always returns the root that bind was given, typed as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, producing a detached tree whose root has no parent LayoutParams.
   */
  @NonNull
  public static ViewBottomSheetFlashCardInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the later addView call would throw
   * a NullPointerException.
   */
  @NonNull
  public static ViewBottomSheetFlashCardInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // while parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.view_bottom_sheet_flash_card_information, parent, false);
    // Attaching here rather than inside the inflater appends the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids one after another under rootView. The first null ends the labeled block
   * early, and the id of that lookup is what the exception reports.
   */
  @NonNull
  public static ViewBottomSheetFlashCardInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Example: if layout_tag is missing, the eight lookups before it succeed, id holds
    // R.id.layout_tag at the break, and the return below is skipped.
    missingId: {
      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_arrow_back;
      ImageView icArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (icArrowBack == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_quiz;
      ImageView imgQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgQuiz == null) {
        break missingId;
      }

      id = R.id.layout_header_bottom_sheet;
      ConstraintLayout layoutHeaderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_information_detail;
      LinearLayout layoutInformationDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationDetail == null) {
        break missingId;
      }

      id = R.id.layout_item_tag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layout_quiz_detail;
      LinearLayout layoutQuizDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuizDetail == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.line_or_1;
      View lineOr1 = ViewBindings.findChildViewById(rootView, id);
      if (lineOr1 == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      GridView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_users;
      GridView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextViewCustom tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_instructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom_sheet;
      TextViewCustom tvNameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_quiz;
      TextViewCustom tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextViewCustom tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Runs only when no lookup failed. The root itself must be a LinearLayout; otherwise the
      // cast throws ClassCastException even though every child exists.
      return new ViewBottomSheetFlashCardInformationBinding((LinearLayout) rootView, icArrow,
          icArrowBack, imgContent, imgQuiz, layoutHeaderBottomSheet, layoutInformationDetail,
          layoutItemTag, layoutQuizDetail, layoutTag, lineOr1, rvAnswer, rvUsers, tvAnswerTitle,
          tvCategory, tvContentProvider, tvDescription, tvInstructor, tvNameBottomSheet, tvQuiz,
          tvTitle, tvView);
    }
    // Turns the failed numeric id into a readable resource name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means a binding is never returned with any of its twenty-one
    // fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
