/*
 * Binds the reply row layout and exposes each of its named views as a final, non-null field. Both
 * inflate overloads inflate R.layout.vh_discussion_reply and call bind. bind resolves the ids in
 * order and throws a NullPointerException naming the first id it cannot find. The root
 * LinearLayout is also exposed as layoutReply, so getRoot() and layoutReply refer to the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.util.richeditor.RichEditor;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so any instance has already passed every check in bind.
 */
public final class VhDiscussionReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnCancelEdit;

  @NonNull
  public final TextViewCustom btnPostEdit;

  @NonNull
  public final RichEditor edtReplyEdit;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutEditReply;

  /**
   * This is the same object that getRoot() returns; bind assigns it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutReplyComment;

  /**
   * This is a WebView despite the tv prefix, so its content is loaded into it rather than set as
   * text.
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

  /**
   * The constructor receives the root twice, as rootView and as layoutReply. Seven parameters are
   * TextViewCustom, so the order in bind's call must match this list exactly.
   */
  private VhDiscussionReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnCancelEdit, @NonNull TextViewCustom btnPostEdit,
      @NonNull RichEditor edtReplyEdit, @NonNull ImageView iconLike,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutEditReply,
      @NonNull LinearLayout layoutReply, @NonNull LinearLayout layoutReplyComment,
      @NonNull WebView tvBody, @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvLike,
      @NonNull TextViewCustom tvLimit, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvReply) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnPostEdit = btnPostEdit;
    this.edtReplyEdit = edtReplyEdit;
    this.iconLike = iconLike;
    this.imgProfile = imgProfile;
    this.layoutEditReply = layoutEditReply;
    this.layoutReply = layoutReply;
    this.layoutReplyComment = layoutReplyComment;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscussionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscussionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent-based LayoutParams but is not attached here. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_discussion_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscussionReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, and a null result breaks to the code after the block, which
    // reports whatever id holds.
    missingId: {
      id = R.id.btnCancelEdit;
      TextViewCustom btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnPostEdit;
      TextViewCustom btnPostEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnPostEdit == null) {
        break missingId;
      }

      id = R.id.edtReplyEdit;
      RichEditor edtReplyEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtReplyEdit == null) {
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

      id = R.id.layout_edit_reply;
      LinearLayout layoutEditReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditReply == null) {
        break missingId;
      }

      // No id is assigned and nothing is looked up here, so this step cannot take the missing-view
      // path. It fails only with ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutReply = (LinearLayout) rootView;

      id = R.id.layoutReplyComment;
      LinearLayout layoutReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyComment == null) {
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

      // rootView is cast again here; this yields the same object as layoutReply.
      return new VhDiscussionReplyBinding((LinearLayout) rootView, btnCancelEdit, btnPostEdit,
          edtReplyEdit, iconLike, imgProfile, layoutEditReply, layoutReply, layoutReplyComment,
          tvBody, tvDate, tvLike, tvLimit, tvName, tvReply);
    }
    // Example: if only tv_date is absent, every earlier lookup succeeds, id is left at
    // R.id.tv_date, and the message names that id. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
