/*
 * Binds the discussion post layout, giving typed access to its image views, text views, a WebView,
 * a RecyclerView, a RichEditor with its toolbar containers, and a nested binding for an included
 * sub-layout. Both inflate overloads funnel into bind. bind resolves twenty-six ids in a fixed
 * order, builds the nested binding partway through, and throws before constructing anything if a
 * view is missing. The constructor is private, so every instance has all fields non-null and tied
 * to one view tree. The layout root must be a LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.util.richeditor.RichEditor;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhDiscussionPostBinding implements ViewBinding {
  /**
   * Root of the bound tree: the View given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBold;

  @NonNull
  public final LinearLayout btnBullet;

  @NonNull
  public final TextViewCustom btnCancel;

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
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutEditor;

  @NonNull
  public final LinearLayout layoutEditor2;

  /**
   * Unlike the other fields, this holds a binding rather than a view. It is built from the view
   * found under layout_reply_editor, so views inside that included layout are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final VhDiscussionReplyEditorBinding layoutReplyEditor;

  @NonNull
  public final LinearLayout layoutSeeReply;

  /**
   * Only the reference is held; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItem;

  /**
   * Typed as WebView, so its content goes in through WebView loading calls, not a setText method.
   */
  @NonNull
  public final WebView tvBody;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvLike;

  @NonNull
  public final TextViewCustom tvLimit;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvReply;

  @NonNull
  public final TextViewCustom tvSeeReply;

  /**
   * Reachable only from bind, after all lookups and the nested bind have completed without a
   * break, so no argument is null.
   */
  private VhDiscussionPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBold,
      @NonNull LinearLayout btnBullet, @NonNull TextViewCustom btnCancel,
      @NonNull LinearLayout btnItalic, @NonNull LinearLayout btnNumber,
      @NonNull TextViewCustom btnPost, @NonNull LinearLayout btnUnderline,
      @NonNull LinearLayout btnWeblink, @NonNull RichEditor edtComment,
      @NonNull ImageView iconDown, @NonNull ImageView iconLike,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutEditor,
      @NonNull LinearLayout layoutEditor2, @NonNull VhDiscussionReplyEditorBinding layoutReplyEditor,
      @NonNull LinearLayout layoutSeeReply, @NonNull RecyclerView rvItem, @NonNull WebView tvBody,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvLike,
      @NonNull TextViewCustom tvLimit, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvReply, @NonNull TextViewCustom tvSeeReply) {
    this.rootView = rootView;
    this.btnBold = btnBold;
    this.btnBullet = btnBullet;
    this.btnCancel = btnCancel;
    this.btnItalic = btnItalic;
    this.btnNumber = btnNumber;
    this.btnPost = btnPost;
    this.btnUnderline = btnUnderline;
    this.btnWeblink = btnWeblink;
    this.edtComment = edtComment;
    this.iconDown = iconDown;
    this.iconLike = iconLike;
    this.imgProfile = imgProfile;
    this.layoutComment = layoutComment;
    this.layoutEdit = layoutEdit;
    this.layoutEditor = layoutEditor;
    this.layoutEditor2 = layoutEditor2;
    this.layoutReplyEditor = layoutReplyEditor;
    this.layoutSeeReply = layoutSeeReply;
    this.rvItem = rvItem;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvSeeReply = tvSeeReply;
  }

  /**
   * Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscussionPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscussionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.vh_discussion_post, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscussionPostBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the failing id; this also satisfies
    // Java's definite-assignment check at the error path.
    int id;
    // Any null lookup exits this labeled block and skips the return. Lookups run in a fixed order
    // and only the first missing one is reported; for example, with both icon_like and tv_name
    // absent, the message names icon_like.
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

      id = R.id.btn_cancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.icon_down;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.icon_like;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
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

      id = R.id.layout_reply_editor;
      // Fetched as a plain View, because this class does not fix the type of the included layout's
      // root; the typed wrapper comes from the nested bind.
      View layoutReplyEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyEditor == null) {
        break missingId;
      }
      // Runs at this point in the sequence, so whatever the nested bind does happens before the
      // lookups from layout_see_reply onward.
      VhDiscussionReplyEditorBinding binding_layoutReplyEditor = VhDiscussionReplyEditorBinding.bind(layoutReplyEditor);

      id = R.id.layout_see_reply;
      LinearLayout layoutSeeReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeReply == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_body;
      WebView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextViewCustom tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextViewCustom tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextViewCustom tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_see_reply;
      TextViewCustom tvSeeReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeReply == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VhDiscussionPostBinding((LinearLayout) rootView, btnBold, btnBullet, btnCancel,
          btnItalic, btnNumber, btnPost, btnUnderline, btnWeblink, edtComment, iconDown, iconLike,
          imgProfile, layoutComment, layoutEdit, layoutEditor, layoutEditor2,
          binding_layoutReplyEditor, layoutSeeReply, rvItem, tvBody, tvDate, tvLike, tvLimit, tvName,
          tvReply, tvSeeReply);
    }
    // The String local shares its name with the block label, which Java allows because labels and
    // variables occupy separate namespaces. getResourceName turns the numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout missing any required view fails at inflate or
    // bind time without forcing callers to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
