/*
 * Wraps the inflated discussion editor layout so that callers reach its thirteen child views
 * through typed final fields instead of repeated id lookups. Instances come only from bind, which
 * either inflate overload calls once the layout is inflated. bind resolves every required id under
 * the root and throws before any object exists if one is absent. The root must be a LinearLayout,
 * because bind casts it. Fields are set once and never reassigned, so a binding stays tied to the
 * view tree it was built from.
 */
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
import com.talsazo.hrd.util.richeditor.RichEditor;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhDiscussionEditorBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same View object passed to bind, cast to LinearLayout, and the
   * value getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBold;

  @NonNull
  public final LinearLayout btnBullet;

  @NonNull
  public final LinearLayout btnItalic;

  @NonNull
  public final LinearLayout btnNumber;

  @NonNull
  public final TextViewCustom btnPost;

  @NonNull
  public final LinearLayout btnUnderline;

  @NonNull
  public final LinearLayout btnWeblink;

  @NonNull
  public final RichEditor edtComment;

  @NonNull
  public final CircleImageView imgProfileEditor;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutEditor;

  @NonNull
  public final LinearLayout layoutEditor2;

  @NonNull
  public final TextViewCustom tvLimit;

  private VhDiscussionEditorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBold,
      @NonNull LinearLayout btnBullet, @NonNull LinearLayout btnItalic,
      @NonNull LinearLayout btnNumber, @NonNull TextViewCustom btnPost,
      @NonNull LinearLayout btnUnderline, @NonNull LinearLayout btnWeblink,
      @NonNull RichEditor edtComment, @NonNull CircleImageView imgProfileEditor,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutEditor,
      @NonNull LinearLayout layoutEditor2, @NonNull TextViewCustom tvLimit) {
    this.rootView = rootView;
    this.btnBold = btnBold;
    this.btnBullet = btnBullet;
    this.btnItalic = btnItalic;
    this.btnNumber = btnNumber;
    this.btnPost = btnPost;
    this.btnUnderline = btnUnderline;
    this.btnWeblink = btnWeblink;
    this.edtComment = edtComment;
    this.imgProfileEditor = imgProfileEditor;
    this.layoutComment = layoutComment;
    this.layoutEditor = layoutEditor;
    this.layoutEditor2 = layoutEditor2;
    this.tvLimit = tvLimit;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscussionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the view comes back detached and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscussionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still used to resolve the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.vh_discussion_editor, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscussionEditorBinding bind(@NonNull View rootView) {
    // Left without an initializer. Each step assigns it before its lookup, so after any break it
    // holds the id that failed, and Java's definite-assignment check accepts its use below.
    int id;
    // Any null lookup jumps past the return to the error path, so a binding is never built with a
    // missing view. Lookups run in a fixed order and only the first missing id is reported; for
    // example, if both btn_italic and tv_limit were absent, the message names btn_italic.
    missingId: {
      id = R.id.btn_bold;
      LinearLayout btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btn_bullet;
      LinearLayout btnBullet = ViewBindings.findChildViewById(rootView, id);
      if (btnBullet == null) {
        break missingId;
      }

      id = R.id.btn_italic;
      LinearLayout btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btn_number;
      LinearLayout btnNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber == null) {
        break missingId;
      }

      id = R.id.btn_post;
      TextViewCustom btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_underline;
      LinearLayout btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.btn_weblink;
      LinearLayout btnWeblink = ViewBindings.findChildViewById(rootView, id);
      if (btnWeblink == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      RichEditor edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.img_profile_editor;
      CircleImageView imgProfileEditor = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileEditor == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_editor;
      LinearLayout layoutEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditor == null) {
        break missingId;
      }

      id = R.id.layout_editor2;
      LinearLayout layoutEditor2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditor2 == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextViewCustom tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VhDiscussionEditorBinding((LinearLayout) rootView, btnBold, btnBullet, btnItalic,
          btnNumber, btnPost, btnUnderline, btnWeblink, edtComment, imgProfileEditor,
          layoutComment, layoutEditor, layoutEditor2, tvLimit);
    }
    // The label and this local can both be named missingId because Java keeps labels and variables
    // in separate namespaces. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; a layout lacking a required
    // view fails at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
