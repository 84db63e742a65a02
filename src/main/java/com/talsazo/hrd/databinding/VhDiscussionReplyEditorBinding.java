/*
 * Binds the reply editor layout, which has five required views, and exposes them as final fields.
 * It is used both on its own through inflate and as a nested binding:
 * VhDiscussionPostPinnedBinding.bind calls this bind on an included subtree. Either way, bind
 * checks ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, before any instance is built.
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

/**
 * When this is nested, its getRoot() is the included subtree's root, not the enclosing row's root.
 */
public final class VhDiscussionReplyEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnReplyPost;

  /**
   * RichEditor is the input view whose content a reply is composed in; the fields around it sit
   * alongside it in the same layout.
   */
  @NonNull
  public final RichEditor edtReply;

  @NonNull
  public final CircleImageView imgProfileReply;

  @NonNull
  public final LinearLayout layoutReplyComment;

  @NonNull
  public final TextViewCustom tvLimitReply;

  private VhDiscussionReplyEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnReplyPost, @NonNull RichEditor edtReply,
      @NonNull CircleImageView imgProfileReply, @NonNull LinearLayout layoutReplyComment,
      @NonNull TextViewCustom tvLimitReply) {
    this.rootView = rootView;
    this.btnReplyPost = btnReplyPost;
    this.edtReply = edtReply;
    this.imgProfileReply = imgProfileReply;
    this.layoutReplyComment = layoutReplyComment;
    this.tvLimitReply = tvLimitReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscussionReplyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscussionReplyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent-based LayoutParams but is not attached here. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_discussion_reply_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscussionReplyEditorBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it tells the error path which view was
    // not found.
    missingId: {
      id = R.id.btnReplyPost;
      TextViewCustom btnReplyPost = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyPost == null) {
        break missingId;
      }

      id = R.id.edtReply;
      RichEditor edtReply = ViewBindings.findChildViewById(rootView, id);
      if (edtReply == null) {
        break missingId;
      }

      id = R.id.img_profile_reply;
      CircleImageView imgProfileReply = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileReply == null) {
        break missingId;
      }

      id = R.id.layoutReplyComment;
      LinearLayout layoutReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyComment == null) {
        break missingId;
      }

      id = R.id.tvLimitReply;
      TextViewCustom tvLimitReply = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitReply == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new VhDiscussionReplyEditorBinding((LinearLayout) rootView, btnReplyPost, edtReply,
          imgProfileReply, layoutReplyComment, tvLimitReply);
    }
    // Example: if edtReply is absent, btnReplyPost resolves, id stays at R.id.edtReply, and the
    // message names it; lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
