/*
 * Binds a toolbar layout of rich-text editing controls to typed fields, so callers can reach each
 * control without searching for it themselves. The static inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind looks up every required child by resource id
 * and passes them all to the private constructor at once. If any lookup returns nothing, bind
 * stops and throws, so an instance exists only when every field holds a view. Instances keep only
 * these final references, and getRoot returns the top view for adding to a screen.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

/**
 * Implements the ViewBinding contract, so generic code can take the top view through getRoot.
 * Every public field is final and set once in the constructor, so each keeps pointing at the same
 * view for the life of the binding.
 */
public final class ViewToolEicheditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAlignCenter;

  @NonNull
  public final LinearLayout btnAlignLeft;

  @NonNull
  public final LinearLayout btnAlignRight;

  @NonNull
  public final LinearLayout btnBold;

  @NonNull
  public final LinearLayout btnBullets;

  @NonNull
  public final LinearLayout btnEmbedLink;

  @NonNull
  public final LinearLayout btnFontBgColor;

  @NonNull
  public final LinearLayout btnFontColor;

  @NonNull
  public final LinearLayout btnFontSize;

  @NonNull
  public final LinearLayout btnFontStyle;

  @NonNull
  public final LinearLayout btnH1;

  @NonNull
  public final LinearLayout btnH2;

  @NonNull
  public final LinearLayout btnH3;

  @NonNull
  public final LinearLayout btnH4;

  @NonNull
  public final LinearLayout btnH5;

  @NonNull
  public final LinearLayout btnH6;

  @NonNull
  public final LinearLayout btnIndentLeft;

  @NonNull
  public final LinearLayout btnIndentRight;

  @NonNull
  public final LinearLayout btnInsertImage;

  @NonNull
  public final LinearLayout btnItalic;

  @NonNull
  public final LinearLayout btnLink;

  @NonNull
  public final LinearLayout btnNumber;

  @NonNull
  public final LinearLayout btnRedo;

  @NonNull
  public final LinearLayout btnStrikethrough;

  @NonNull
  public final LinearLayout btnUnderline;

  @NonNull
  public final LinearLayout btnUndo;

  @NonNull
  public final LinearLayout expand;

  @NonNull
  public final ImageView imgFontBgColor;

  @NonNull
  public final ImageView imgFontColor;

  @NonNull
  public final ImageView imgFontSize;

  @NonNull
  public final ImageView imgFontStyle;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  /**
   * The binding only holds this list widget, so the caller must set any adapter or layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvColor;

  /**
   * These horizontally scrolling containers are only held here; nothing in this class changes
   * their visibility or content.
   */
  @NonNull
  public final HorizontalScrollView viewExpandTextSize;

  @NonNull
  public final HorizontalScrollView viewExpandTextStyle;

  @NonNull
  public final HorizontalScrollView viewTool;

  /**
   * Declared as a plain View, so bind accepts whatever widget class the layout puts under this id.
   */
  @NonNull
  public final View viewTop;

  private ViewToolEicheditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAlignCenter, @NonNull LinearLayout btnAlignLeft,
      @NonNull LinearLayout btnAlignRight, @NonNull LinearLayout btnBold,
      @NonNull LinearLayout btnBullets, @NonNull LinearLayout btnEmbedLink,
      @NonNull LinearLayout btnFontBgColor, @NonNull LinearLayout btnFontColor,
      @NonNull LinearLayout btnFontSize, @NonNull LinearLayout btnFontStyle,
      @NonNull LinearLayout btnH1, @NonNull LinearLayout btnH2, @NonNull LinearLayout btnH3,
      @NonNull LinearLayout btnH4, @NonNull LinearLayout btnH5, @NonNull LinearLayout btnH6,
      @NonNull LinearLayout btnIndentLeft, @NonNull LinearLayout btnIndentRight,
      @NonNull LinearLayout btnInsertImage, @NonNull LinearLayout btnItalic,
      @NonNull LinearLayout btnLink, @NonNull LinearLayout btnNumber, @NonNull LinearLayout btnRedo,
      @NonNull LinearLayout btnStrikethrough, @NonNull LinearLayout btnUnderline,
      @NonNull LinearLayout btnUndo, @NonNull LinearLayout expand, @NonNull ImageView imgFontBgColor,
      @NonNull ImageView imgFontColor, @NonNull ImageView imgFontSize,
      @NonNull ImageView imgFontStyle, @NonNull ImageView imgRedo, @NonNull ImageView imgUndo,
      @NonNull RecyclerView rvColor, @NonNull HorizontalScrollView viewExpandTextSize,
      @NonNull HorizontalScrollView viewExpandTextStyle, @NonNull HorizontalScrollView viewTool,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnBold = btnBold;
    this.btnBullets = btnBullets;
    this.btnEmbedLink = btnEmbedLink;
    this.btnFontBgColor = btnFontBgColor;
    this.btnFontColor = btnFontColor;
    this.btnFontSize = btnFontSize;
    this.btnFontStyle = btnFontStyle;
    this.btnH1 = btnH1;
    this.btnH2 = btnH2;
    this.btnH3 = btnH3;
    this.btnH4 = btnH4;
    this.btnH5 = btnH5;
    this.btnH6 = btnH6;
    this.btnIndentLeft = btnIndentLeft;
    this.btnIndentRight = btnIndentRight;
    this.btnInsertImage = btnInsertImage;
    this.btnItalic = btnItalic;
    this.btnLink = btnLink;
    this.btnNumber = btnNumber;
    this.btnRedo = btnRedo;
    this.btnStrikethrough = btnStrikethrough;
    this.btnUnderline = btnUnderline;
    this.btnUndo = btnUndo;
    this.expand = expand;
    this.imgFontBgColor = imgFontBgColor;
    this.imgFontColor = imgFontColor;
    this.imgFontSize = imgFontSize;
    this.imgFontStyle = imgFontStyle;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.rvColor = rvColor;
    this.viewExpandTextSize = viewExpandTextSize;
    this.viewExpandTextStyle = viewExpandTextStyle;
    this.viewTool = viewTool;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view to add to a parent or set as
   * content when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. Without a parent, the inflater builds no
   * layout params from a container, so any params set on the layout's top tag are dropped until
   * the view is added somewhere.
   */
  @NonNull
  public static ViewToolEicheditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the new view.
   */
  @NonNull
  public static ViewToolEicheditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that fit it, but always passes false
    // for attaching. With true, inflate would return the parent instead of the new layout's top
    // view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_tool_eicheditor, parent, false);
    // Attaching is done here by hand after inflation, so the binding's root is the new view in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected ids, not only one produced by inflate. The
   * root itself must be a ConstraintLayout; otherwise the cast at construction throws
   * ClassCastException, after all lookups have passed.
   */
  @NonNull
  public static ViewToolEicheditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block gives failure a single exit: each break skips the constructor call and
    // lands on the error below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_align_center;
      // findChildViewById returns null when no child carries the id. Its result is cast to the
      // declared variable type, so a view of another class under this id throws ClassCastException
      // instead of reaching the missing-view path.
      LinearLayout btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        // Stops at the first gap. If btn_align_center is present but btn_align_left is missing, id
        // holds the left-align id when the error is built, and the views after it are never
        // searched.
        break missingId;
      }

      id = R.id.btn_align_left;
      LinearLayout btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btn_align_right;
      LinearLayout btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btn_bold;
      LinearLayout btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btn_bullets;
      LinearLayout btnBullets = ViewBindings.findChildViewById(rootView, id);
      if (btnBullets == null) {
        break missingId;
      }

      id = R.id.btn_embed_link;
      LinearLayout btnEmbedLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedLink == null) {
        break missingId;
      }

      id = R.id.btn_font_bg_color;
      LinearLayout btnFontBgColor = ViewBindings.findChildViewById(rootView, id);
      if (btnFontBgColor == null) {
        break missingId;
      }

      id = R.id.btn_font_color;
      LinearLayout btnFontColor = ViewBindings.findChildViewById(rootView, id);
      if (btnFontColor == null) {
        break missingId;
      }

      id = R.id.btn_font_size;
      LinearLayout btnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSize == null) {
        break missingId;
      }

      id = R.id.btn_font_style;
      LinearLayout btnFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnFontStyle == null) {
        break missingId;
      }

      id = R.id.btn_h1;
      LinearLayout btnH1 = ViewBindings.findChildViewById(rootView, id);
      if (btnH1 == null) {
        break missingId;
      }

      id = R.id.btn_h2;
      LinearLayout btnH2 = ViewBindings.findChildViewById(rootView, id);
      if (btnH2 == null) {
        break missingId;
      }

      id = R.id.btn_h3;
      LinearLayout btnH3 = ViewBindings.findChildViewById(rootView, id);
      if (btnH3 == null) {
        break missingId;
      }

      id = R.id.btn_h4;
      LinearLayout btnH4 = ViewBindings.findChildViewById(rootView, id);
      if (btnH4 == null) {
        break missingId;
      }

      id = R.id.btn_h5;
      LinearLayout btnH5 = ViewBindings.findChildViewById(rootView, id);
      if (btnH5 == null) {
        break missingId;
      }

      id = R.id.btn_h6;
      LinearLayout btnH6 = ViewBindings.findChildViewById(rootView, id);
      if (btnH6 == null) {
        break missingId;
      }

      id = R.id.btn_indent_left;
      LinearLayout btnIndentLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnIndentLeft == null) {
        break missingId;
      }

      id = R.id.btn_indent_right;
      LinearLayout btnIndentRight = ViewBindings.findChildViewById(rootView, id);
      if (btnIndentRight == null) {
        break missingId;
      }

      id = R.id.btn_insert_image;
      LinearLayout btnInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertImage == null) {
        break missingId;
      }

      id = R.id.btn_italic;
      LinearLayout btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btn_link;
      LinearLayout btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_number;
      LinearLayout btnNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      LinearLayout btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_strikethrough;
      LinearLayout btnStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (btnStrikethrough == null) {
        break missingId;
      }

      id = R.id.btn_underline;
      LinearLayout btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      LinearLayout btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.expand;
      LinearLayout expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.img_font_bg_color;
      ImageView imgFontBgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgFontBgColor == null) {
        break missingId;
      }

      id = R.id.img_font_color;
      ImageView imgFontColor = ViewBindings.findChildViewById(rootView, id);
      if (imgFontColor == null) {
        break missingId;
      }

      id = R.id.img_font_size;
      ImageView imgFontSize = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize == null) {
        break missingId;
      }

      id = R.id.img_font_style;
      ImageView imgFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgFontStyle == null) {
        break missingId;
      }

      id = R.id.img_redo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.img_undo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.view_expand_text_size;
      HorizontalScrollView viewExpandTextSize = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandTextSize == null) {
        break missingId;
      }

      id = R.id.view_expand_text_style;
      HorizontalScrollView viewExpandTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandTextStyle == null) {
        break missingId;
      }

      id = R.id.view_tool;
      HorizontalScrollView viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Last required lookup; only when it succeeds are all the locals assigned, which is why the
      // constructor call sits after it inside the block.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new ViewToolEicheditorBinding((ConstraintLayout) rootView, btnAlignCenter,
          btnAlignLeft, btnAlignRight, btnBold, btnBullets, btnEmbedLink, btnFontBgColor,
          btnFontColor, btnFontSize, btnFontStyle, btnH1, btnH2, btnH3, btnH4, btnH5, btnH6,
          btnIndentLeft, btnIndentRight, btnInsertImage, btnItalic, btnLink, btnNumber, btnRedo,
          btnStrikethrough, btnUnderline, btnUndo, expand, imgFontBgColor, imgFontColor, imgFontSize,
          imgFontStyle, imgRedo, imgUndo, rvColor, viewExpandTextSize, viewExpandTextStyle, viewTool,
          viewTop);
    }
    // Turns the numeric id of the failed lookup into its qualified resource name, in the
    // package:type/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch it see the same type as a null
    // dereference; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
