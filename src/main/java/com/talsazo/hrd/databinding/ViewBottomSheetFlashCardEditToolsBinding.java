/*
 * Wraps the editing-tools bottom-sheet layout and gives typed, non-null references to its
 * twenty-six child views and its ConstraintLayout root. An instance comes from inflate, which
 * builds the tree from R.layout.view_bottom_sheet_flash_card_edit_tools and passes it to bind, or
 * from calling bind on a tree that already exists. bind looks up every child by id in a fixed
 * order and throws on the first one it cannot find, so a returned binding always holds all of its
 * views. All references are final and set once, so a binding stays tied to the single view tree it
 * was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewBottomSheetFlashCardEditToolsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached only through getRoot, which returns
   * it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnToolsBackground;

  @NonNull
  public final LinearLayout btnToolsGraphic;

  @NonNull
  public final LinearLayout btnToolsMedia;

  @NonNull
  public final LinearLayout btnToolsQuiz;

  @NonNull
  public final LinearLayout btnToolsText;

  @NonNull
  public final CardView cvBackgroundButton;

  @NonNull
  public final CardView cvGraphic;

  @NonNull
  public final CardView cvMediaButton;

  @NonNull
  public final CardView cvQuizButton;

  @NonNull
  public final CardView cvTextButton;

  @NonNull
  public final GridView gridViewBackgroundColorPicker;

  @NonNull
  public final GridView gridViewGraphic;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final LinearLayout layoutAddGraphic;

  @NonNull
  public final LinearLayout layoutAddText;

  @NonNull
  public final ConstraintLayout layoutHeaderBottomSheet;

  @NonNull
  public final LinearLayout layoutMainTools;

  @NonNull
  public final TabLayout tabLayoutLayoutAddGraphic;

  @NonNull
  public final TabLayout tabLayoutLayoutAddText;

  @NonNull
  public final TextViewCustom tvNameBottomSheet;

  @NonNull
  public final TextViewCustom tvToolsBackground;

  @NonNull
  public final TextViewCustom tvToolsGraphic;

  @NonNull
  public final TextViewCustom tvToolsMedia;

  @NonNull
  public final TextViewCustom tvToolsQuiz;

  @NonNull
  public final TextViewCustom tvToolsText;

  /**
   * vpLayoutAddText and tabLayoutLayoutAddText are held as separate fields and nothing here links
   * the TabLayout to the ViewPager, so a caller that wants the tabs to follow the pages must
   * connect them itself.
   */
  @NonNull
  public final ViewPager vpLayoutAddText;

  /**
   * Private, so bind is the only way to create an instance. It receives views that bind has
   * already checked for null and stores them unchanged.
   */
  private ViewBottomSheetFlashCardEditToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnToolsBackground, @NonNull LinearLayout btnToolsGraphic,
      @NonNull LinearLayout btnToolsMedia, @NonNull LinearLayout btnToolsQuiz,
      @NonNull LinearLayout btnToolsText, @NonNull CardView cvBackgroundButton,
      @NonNull CardView cvGraphic, @NonNull CardView cvMediaButton,
      @NonNull CardView cvQuizButton, @NonNull CardView cvTextButton,
      @NonNull GridView gridViewBackgroundColorPicker, @NonNull GridView gridViewGraphic,
      @NonNull ImageView icArrow, @NonNull LinearLayout layoutAddGraphic,
      @NonNull LinearLayout layoutAddText, @NonNull ConstraintLayout layoutHeaderBottomSheet,
      @NonNull LinearLayout layoutMainTools, @NonNull TabLayout tabLayoutLayoutAddGraphic,
      @NonNull TabLayout tabLayoutLayoutAddText, @NonNull TextViewCustom tvNameBottomSheet,
      @NonNull TextViewCustom tvToolsBackground, @NonNull TextViewCustom tvToolsGraphic,
      @NonNull TextViewCustom tvToolsMedia, @NonNull TextViewCustom tvToolsQuiz,
      @NonNull TextViewCustom tvToolsText, @NonNull ViewPager vpLayoutAddText) {
    this.rootView = rootView;
    this.btnToolsBackground = btnToolsBackground;
    this.btnToolsGraphic = btnToolsGraphic;
    this.btnToolsMedia = btnToolsMedia;
    this.btnToolsQuiz = btnToolsQuiz;
    this.btnToolsText = btnToolsText;
    this.cvBackgroundButton = cvBackgroundButton;
    this.cvGraphic = cvGraphic;
    this.cvMediaButton = cvMediaButton;
    this.cvQuizButton = cvQuizButton;
    this.cvTextButton = cvTextButton;
    this.gridViewBackgroundColorPicker = gridViewBackgroundColorPicker;
    this.gridViewGraphic = gridViewGraphic;
    this.icArrow = icArrow;
    this.layoutAddGraphic = layoutAddGraphic;
    this.layoutAddText = layoutAddText;
    this.layoutHeaderBottomSheet = layoutHeaderBottomSheet;
    this.layoutMainTools = layoutMainTools;
    this.tabLayoutLayoutAddGraphic = tabLayoutLayoutAddGraphic;
    this.tabLayoutLayoutAddText = tabLayoutLayoutAddText;
    this.tvNameBottomSheet = tvNameBottomSheet;
    this.tvToolsBackground = tvToolsBackground;
    this.tvToolsGraphic = tvToolsGraphic;
    this.tvToolsMedia = tvToolsMedia;
    this.tvToolsQuiz = tvToolsQuiz;
    this.tvToolsText = tvToolsText;
    this.vpLayoutAddText = vpLayoutAddText;
  }

  /**
   * Returns the same root object on every call, which is the view callers attach or show; the
   * child fields all live somewhere under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is detached and the root's layout_ attributes have no
   * parent LayoutParams to resolve against.
   */
  @NonNull
  public static ViewBottomSheetFlashCardEditToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true the parent must be non-null,
   * because parent.addView would otherwise throw a NullPointerException.
   */
  @NonNull
  public static ViewBottomSheetFlashCardEditToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without attaching. The returned View is therefore the layout's own root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_bottom_sheet_flash_card_edit_tools, parent, false);
    // Attaching by hand after inflation adds the root as the last child of parent, carrying the
    // LayoutParams the inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children under rootView in field order. On the first null lookup, control leaves
   * the labeled block and reaches the throw, so a partly filled binding is never returned.
   */
  @NonNull
  public static ViewBottomSheetFlashCardEditToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block acts as a forward jump: break missingId skips the return and falls through
    // with id still holding the failed lookup. For example, if btn_tools_quiz is absent, the first
    // four lookups succeed, id is R.id.btn_tools_quiz when the break runs, and the error names
    // that id even if later ids are also missing.
    missingId: {
      id = R.id.btn_tools_background;
      LinearLayout btnToolsBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnToolsBackground == null) {
        break missingId;
      }

      id = R.id.btn_tools_graphic;
      LinearLayout btnToolsGraphic = ViewBindings.findChildViewById(rootView, id);
      if (btnToolsGraphic == null) {
        break missingId;
      }

      id = R.id.btn_tools_media;
      LinearLayout btnToolsMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnToolsMedia == null) {
        break missingId;
      }

      id = R.id.btn_tools_quiz;
      LinearLayout btnToolsQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnToolsQuiz == null) {
        break missingId;
      }

      id = R.id.btn_tools_text;
      LinearLayout btnToolsText = ViewBindings.findChildViewById(rootView, id);
      if (btnToolsText == null) {
        break missingId;
      }

      id = R.id.cv_background_button;
      CardView cvBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (cvBackgroundButton == null) {
        break missingId;
      }

      id = R.id.cv_graphic;
      CardView cvGraphic = ViewBindings.findChildViewById(rootView, id);
      if (cvGraphic == null) {
        break missingId;
      }

      id = R.id.cv_media_button;
      CardView cvMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaButton == null) {
        break missingId;
      }

      id = R.id.cv_quiz_button;
      CardView cvQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (cvQuizButton == null) {
        break missingId;
      }

      id = R.id.cv_text_button;
      CardView cvTextButton = ViewBindings.findChildViewById(rootView, id);
      if (cvTextButton == null) {
        break missingId;
      }

      id = R.id.grid_view_background_color_picker;
      GridView gridViewBackgroundColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (gridViewBackgroundColorPicker == null) {
        break missingId;
      }

      id = R.id.grid_view_graphic;
      GridView gridViewGraphic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGraphic == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.layout_add_graphic;
      LinearLayout layoutAddGraphic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGraphic == null) {
        break missingId;
      }

      id = R.id.layout_add_text;
      LinearLayout layoutAddText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddText == null) {
        break missingId;
      }

      id = R.id.layout_header_bottom_sheet;
      ConstraintLayout layoutHeaderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_main_tools;
      LinearLayout layoutMainTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTools == null) {
        break missingId;
      }

      id = R.id.tab_layout_layout_add_graphic;
      TabLayout tabLayoutLayoutAddGraphic = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLayoutAddGraphic == null) {
        break missingId;
      }

      id = R.id.tab_layout_layout_add_text;
      TabLayout tabLayoutLayoutAddText = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLayoutAddText == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom_sheet;
      TextViewCustom tvNameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_tools_background;
      TextViewCustom tvToolsBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsBackground == null) {
        break missingId;
      }

      id = R.id.tv_tools_graphic;
      TextViewCustom tvToolsGraphic = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsGraphic == null) {
        break missingId;
      }

      id = R.id.tv_tools_media;
      TextViewCustom tvToolsMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsMedia == null) {
        break missingId;
      }

      id = R.id.tv_tools_quiz;
      TextViewCustom tvToolsQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsQuiz == null) {
        break missingId;
      }

      id = R.id.tv_tools_text;
      TextViewCustom tvToolsText = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsText == null) {
        break missingId;
      }

      id = R.id.vp_layout_add_text;
      ViewPager vpLayoutAddText = ViewBindings.findChildViewById(rootView, id);
      if (vpLayoutAddText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast requires the passed
      // root itself to be a ConstraintLayout; if it is not, a ClassCastException is thrown after
      // all children were already found.
      return new ViewBottomSheetFlashCardEditToolsBinding((ConstraintLayout) rootView,
          btnToolsBackground, btnToolsGraphic, btnToolsMedia, btnToolsQuiz, btnToolsText,
          cvBackgroundButton, cvGraphic, cvMediaButton, cvQuizButton, cvTextButton,
          gridViewBackgroundColorPicker, gridViewGraphic, icArrow, layoutAddGraphic, layoutAddText,
          layoutHeaderBottomSheet, layoutMainTools, tabLayoutLayoutAddGraphic, tabLayoutLayoutAddText,
          tvNameBottomSheet, tvToolsBackground, tvToolsGraphic, tvToolsMedia, tvToolsQuiz,
          tvToolsText, vpLayoutAddText);
    }
    // getResourceName turns the numeric id back into its full name in the form package:id/entry.
    // The message then ends in something like id/btn_tools_quiz rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
