/*
 * Binds the pinned discussion post layout and holds a typed, non-null reference to each of its
 * named views, so callers never call findViewById themselves. Both inflate overloads inflate
 * R.layout.vh_discussion_post_pinned and pass the result to bind. bind resolves every required id
 * in a fixed order and stops at the first one it cannot find, throwing an exception that names it.
 * The reply editor subtree is not held as a view: bind wraps it in its own
 * VhDiscussionReplyEditorBinding, which runs the same checks over that subtree. Once an instance
 * exists, every field is final and has been resolved.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.util.richeditor.RichEditor;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. A
 * binding that exists therefore has every view resolved, and no field needs a null check.
 */
public final class VhDiscussionPostPinnedBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot() returns it; it is not
   * found by an id lookup.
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
  public final ImageView btnPin;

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
  public final RelativeLayout layoutCommentPinned;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutEditor;

  @NonNull
  public final LinearLayout layoutEditor2;

  /**
   * This is a nested binding, not a view; reach the included subtree's views through its fields
   * and its root view through its getRoot().
   */
  @NonNull
  public final VhDiscussionReplyEditorBinding layoutReplyEditor;

  @NonNull
  public final LinearLayout layoutSeeReply;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; the caller must
   * set both.
   */
  @NonNull
  public final RecyclerView rvItem;

  /**
   * Although named with a tv prefix, this is a WebView, so its content is set with WebView loading
   * calls, not setText.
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
   * Only bind calls this, with arguments in this exact order. Twelve parameters are LinearLayout
   * and eight are TextViewCustom, so swapping two of the same type would still compile but bind
   * the wrong views.
   */
  private VhDiscussionPostPinnedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBold, @NonNull LinearLayout btnBullet,
      @NonNull TextViewCustom btnCancel, @NonNull LinearLayout btnItalic,
      @NonNull LinearLayout btnNumber, @NonNull ImageView btnPin, @NonNull TextViewCustom btnPost,
      @NonNull LinearLayout btnUnderline, @NonNull LinearLayout btnWeblink,
      @NonNull RichEditor edtComment, @NonNull ImageView iconDown, @NonNull ImageView iconLike,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutComment,
      @NonNull RelativeLayout layoutCommentPinned, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutEditor, @NonNull LinearLayout layoutEditor2,
      @NonNull VhDiscussionReplyEditorBinding layoutReplyEditor,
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
    this.btnPin = btnPin;
    this.btnPost = btnPost;
    this.btnUnderline = btnUnderline;
    this.btnWeblink = btnWeblink;
    this.edtComment = edtComment;
    this.iconDown = iconDown;
    this.iconLike = iconLike;
    this.imgProfile = imgProfile;
    this.layoutComment = layoutComment;
    this.layoutCommentPinned = layoutCommentPinned;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscussionPostPinnedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no parent LayoutParams for the root; the root's
    // layout size attributes take effect only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscussionPostPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets parent build the root's LayoutParams but
    // leaves any adding to the next lines. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_discussion_post_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if a view is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static VhDiscussionPostPinnedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the value it was last given survives a break.
    // Each step sets it before its lookup, so on failure it holds exactly the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the error path below it; the return inside
    // the block runs only when every lookup has succeeded.
    missingId: {
      id = R.id.btnBold;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException, not the missing-view error.
      LinearLayout btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnBullet;
      LinearLayout btnBullet = ViewBindings.findChildViewById(rootView, id);
      if (btnBullet == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      LinearLayout btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnNumber;
      LinearLayout btnNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber == null) {
        break missingId;
      }

      id = R.id.btnPin;
      ImageView btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.btnPost;
      TextViewCustom btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      LinearLayout btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.btnWeblink;
      LinearLayout btnWeblink = ViewBindings.findChildViewById(rootView, id);
      if (btnWeblink == null) {
        break missingId;
      }

      id = R.id.edtComment;
      RichEditor edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iconDown;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.iconLike;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutCommentPinned;
      RelativeLayout layoutCommentPinned = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentPinned == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutEditor;
      LinearLayout layoutEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditor == null) {
        break missingId;
      }

      id = R.id.layoutEditor2;
      LinearLayout layoutEditor2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditor2 == null) {
        break missingId;
      }

      id = R.id.layoutReplyEditor;
      // This lookup takes a plain View because the included subtree is handed straight to its own
      // binding class.
      View layoutReplyEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyEditor == null) {
        break missingId;
      }
      // The nested bind applies its own checks and throws its own missing-view error. Because it
      // runs at this point, a gap inside the include is reported before any gap in
      // layout_see_reply or the lookups after it.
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

      id = R.id.tvBody;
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

      id = R.id.tvLimit;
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

      // The root of the layout must be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new VhDiscussionPostPinnedBinding((LinearLayout) rootView, btnBold, btnBullet,
          btnCancel, btnItalic, btnNumber, btnPin, btnPost, btnUnderline, btnWeblink, edtComment,
          iconDown, iconLike, imgProfile, layoutComment, layoutCommentPinned, layoutEdit,
          layoutEditor, layoutEditor2, binding_layoutReplyEditor, layoutSeeReply, rvItem, tvBody,
          tvDate, tvLike, tvLimit, tvName, tvReply, tvSeeReply);
    }
    // Example: if only btnPin is absent, the lookups for btnBold through btnNumber succeed, id is
    // left at R.id.btnPin, and the message carries that id's full resource name. getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
