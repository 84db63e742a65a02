/*
 * Holds typed references to the views of the activity_learning_material_flash_card layout, so
 * callers can reach them without their own findViewById calls. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and hands the tree to bind. bind looks up every
 * required child by id in a fixed order and passes them to the private constructor only if all of
 * them are present. The first id that cannot be found stops the lookup and becomes a
 * NullPointerException naming that resource. The root must be a ConstraintLayout, because both
 * getRoot and rootViewflash are the root cast to that type.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once in the constructor, so each inflated tree needs its own
 * instance.
 */
public final class ActivityLearningMaterialFlashCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and it is the same object as rootViewflash.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled by bind from a view with the matching id, and bind refuses
   * to build an instance if any lookup fails, so no field is null once an instance exists.
   */
  @NonNull
  public final ImageView btndrop;

  @NonNull
  public final FrameLayout frameLayoutt;

  @NonNull
  public final GridView gridViewBackgroundColorPicker2;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icGridView;

  @NonNull
  public final ImageView imgAddPageLeft;

  @NonNull
  public final ImageView imgAddPageRight;

  @NonNull
  public final ImageView imgBold;

  @NonNull
  public final ImageView imgCenterAlign;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeletePage;

  @NonNull
  public final ImageView imgFullAlign;

  @NonNull
  public final ImageView imgItalize;

  @NonNull
  public final ImageView imgLeftAlign;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRightAlign;

  @NonNull
  public final ImageView imgUnderline;

  /**
   * Holds a nested binding, not a view: bind finds the included layout's root by id and wraps it
   * with ViewToolbarBinding.bind.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBoldText;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final LinearLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutGrid;

  @NonNull
  public final ConstraintLayout layoutHeaderBottomSheet;

  @NonNull
  public final LinearLayout layoutItalicText;

  @NonNull
  public final LinearLayout layoutPlus;

  @NonNull
  public final LinearLayout layoutQuiz;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final LinearLayout layoutUnderlineText;

  /**
   * Not looked up by id but taken from the root itself, so it refers to the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootViewflash;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EditTextCustom tvDescription;

  @NonNull
  public final TextViewCustom tvNameBottomSheet;

  @NonNull
  public final TextViewCustom tvQuizTitle;

  @NonNull
  public final TextViewCustom tvpageIndicator;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private ActivityLearningMaterialFlashCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btndrop, @NonNull FrameLayout frameLayoutt,
      @NonNull GridView gridViewBackgroundColorPicker2, @NonNull ImageView icArrow,
      @NonNull ImageView icGridView, @NonNull ImageView imgAddPageLeft,
      @NonNull ImageView imgAddPageRight, @NonNull ImageView imgBold,
      @NonNull ImageView imgCenterAlign, @NonNull ImageView imgClose,
      @NonNull ImageView imgDeletePage, @NonNull ImageView imgFullAlign,
      @NonNull ImageView imgItalize, @NonNull ImageView imgLeftAlign,
      @NonNull ImageView imgPreview, @NonNull ImageView imgRightAlign,
      @NonNull ImageView imgUnderline, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutBoldText, @NonNull RelativeLayout layoutCard,
      @NonNull LinearLayout layoutEditText, @NonNull LinearLayout layoutGrid,
      @NonNull ConstraintLayout layoutHeaderBottomSheet, @NonNull LinearLayout layoutItalicText,
      @NonNull LinearLayout layoutPlus, @NonNull LinearLayout layoutQuiz,
      @NonNull LinearLayout layoutStyle, @NonNull LinearLayout layoutUnderlineText,
      @NonNull ConstraintLayout rootViewflash, @NonNull RecyclerView rvItem,
      @NonNull TabLayout tabLayout, @NonNull EditTextCustom tvDescription,
      @NonNull TextViewCustom tvNameBottomSheet, @NonNull TextViewCustom tvQuizTitle,
      @NonNull TextViewCustom tvpageIndicator) {
    this.rootView = rootView;
    this.btndrop = btndrop;
    this.frameLayoutt = frameLayoutt;
    this.gridViewBackgroundColorPicker2 = gridViewBackgroundColorPicker2;
    this.icArrow = icArrow;
    this.icGridView = icGridView;
    this.imgAddPageLeft = imgAddPageLeft;
    this.imgAddPageRight = imgAddPageRight;
    this.imgBold = imgBold;
    this.imgCenterAlign = imgCenterAlign;
    this.imgClose = imgClose;
    this.imgDeletePage = imgDeletePage;
    this.imgFullAlign = imgFullAlign;
    this.imgItalize = imgItalize;
    this.imgLeftAlign = imgLeftAlign;
    this.imgPreview = imgPreview;
    this.imgRightAlign = imgRightAlign;
    this.imgUnderline = imgUnderline;
    this.includeToolBar = includeToolBar;
    this.layoutBoldText = layoutBoldText;
    this.layoutCard = layoutCard;
    this.layoutEditText = layoutEditText;
    this.layoutGrid = layoutGrid;
    this.layoutHeaderBottomSheet = layoutHeaderBottomSheet;
    this.layoutItalicText = layoutItalicText;
    this.layoutPlus = layoutPlus;
    this.layoutQuiz = layoutQuiz;
    this.layoutStyle = layoutStyle;
    this.layoutUnderlineText = layoutUnderlineText;
    this.rootViewflash = rootViewflash;
    this.rvItem = rvItem;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvNameBottomSheet = tvNameBottomSheet;
    this.tvQuizTitle = tvQuizTitle;
    this.tvpageIndicator = tvpageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the inflated layout, the view callers attach to the screen or
    // to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLearningMaterialFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningMaterialFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are generated for that parent's type, but
    // always false for attach. The add step then stays under this method's control, and bind
    // receives the layout root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_learning_material_flash_card, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // even though parent is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLearningMaterialFlashCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // block, so after the block id holds exactly the id that failed. Example: if btndrop and
    // frameLayoutt are found but gridViewBackgroundColorPicker2 is not, control leaves at that
    // check and the exception names gridViewBackgroundColorPicker2's resource; no later lookup is
    // tried.
    missingId: {
      id = R.id.btndrop;
      // findChildViewById searches each direct child of the root and its descendants, never the
      // root itself, and returns null on no match instead of throwing.
      ImageView btndrop = ViewBindings.findChildViewById(rootView, id);
      if (btndrop == null) {
        break missingId;
      }

      id = R.id.frameLayoutt;
      FrameLayout frameLayoutt = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutt == null) {
        break missingId;
      }

      id = R.id.gridViewBackgroundColorPicker2;
      GridView gridViewBackgroundColorPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (gridViewBackgroundColorPicker2 == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_gridView;
      ImageView icGridView = ViewBindings.findChildViewById(rootView, id);
      if (icGridView == null) {
        break missingId;
      }

      id = R.id.img_add_page_left;
      ImageView imgAddPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPageLeft == null) {
        break missingId;
      }

      id = R.id.img_add_page_right;
      ImageView imgAddPageRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPageRight == null) {
        break missingId;
      }

      id = R.id.img_bold;
      ImageView imgBold = ViewBindings.findChildViewById(rootView, id);
      if (imgBold == null) {
        break missingId;
      }

      id = R.id.img_center_align;
      ImageView imgCenterAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterAlign == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete_page;
      ImageView imgDeletePage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePage == null) {
        break missingId;
      }

      id = R.id.img_full_align;
      ImageView imgFullAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgFullAlign == null) {
        break missingId;
      }

      id = R.id.img_italize;
      ImageView imgItalize = ViewBindings.findChildViewById(rootView, id);
      if (imgItalize == null) {
        break missingId;
      }

      id = R.id.img_left_align;
      ImageView imgLeftAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftAlign == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_right_align;
      ImageView imgRightAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgRightAlign == null) {
        break missingId;
      }

      id = R.id.img_underline;
      ImageView imgUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imgUnderline == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      // Looked up as a plain View because it is the root of an included layout, whose own children
      // are resolved by ViewToolbarBinding.bind on the next step.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, the checks from layoutBoldText onward
      // never run.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_bold_text;
      LinearLayout layoutBoldText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoldText == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_edit_text;
      LinearLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = R.id.layout_grid;
      LinearLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.layout_header_bottom_sheet;
      ConstraintLayout layoutHeaderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_italic_text;
      LinearLayout layoutItalicText = ViewBindings.findChildViewById(rootView, id);
      if (layoutItalicText == null) {
        break missingId;
      }

      id = R.id.layout_plus;
      LinearLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_quiz;
      LinearLayout layoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuiz == null) {
        break missingId;
      }

      id = R.id.layout_style;
      LinearLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layout_underline_text;
      LinearLayout layoutUnderlineText = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderlineText == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById never matches the root, so the root is cast
      // directly. A root that is not a ConstraintLayout fails with a ClassCastException instead of
      // the missing-view message.
      ConstraintLayout rootViewflash = (ConstraintLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      EditTextCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom_sheet;
      TextViewCustom tvNameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvQuizTitle;
      TextViewCustom tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = R.id.tvpage_indicator;
      TextViewCustom tvpageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvpageIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the private
      // rootView field, which gives getRoot and rootViewflash the same object.
      return new ActivityLearningMaterialFlashCardBinding((ConstraintLayout) rootView, btndrop,
          frameLayoutt, gridViewBackgroundColorPicker2, icArrow, icGridView, imgAddPageLeft,
          imgAddPageRight, imgBold, imgCenterAlign, imgClose, imgDeletePage, imgFullAlign,
          imgItalize, imgLeftAlign, imgPreview, imgRightAlign, imgUnderline, binding_includeToolBar,
          layoutBoldText, layoutCard, layoutEditText, layoutGrid, layoutHeaderBottomSheet,
          layoutItalicText, layoutPlus, layoutQuiz, layoutStyle, layoutUnderlineText, rootViewflash,
          rvItem, tabLayout, tvDescription, tvNameBottomSheet, tvQuizTitle, tvpageIndicator);
    }
    // Reached only through a break, this turns the numeric id into its full resource name in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and an incompatible layout shows up at
    // bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
