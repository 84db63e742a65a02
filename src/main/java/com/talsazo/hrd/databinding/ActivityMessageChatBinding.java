/*
 * Holds typed references to the views of the activity_message_chat layout, whose root is a
 * RelativeLayout. The layout includes a chat input, send and scroll-down icons, a nested toolbar
 * binding, chat and empty-state containers, a loading view, a RecyclerView and three custom text
 * views. inflate builds the layout and hands its root to bind. bind resolves the 11 ids in
 * declaration order and returns an instance only when all of them are present; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

/**
 * Every field is public and final, so callers read views directly and the set of references cannot
 * change after bind builds the object.
 */
public final class ActivityMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextCustom edtChat;

  @NonNull
  public final ImageView iconSend;

  @NonNull
  public final ImageView imgDown;

  /**
   * A ViewToolbarBinding rather than a view: the include's root is looked up, then bound
   * separately so the toolbar's inner views come typed.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutNoMessage;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * The text fields use the project's TextViewCustom class, so the layout must declare that class
   * or a subclass at these ids for the typed assignments in bind to succeed.
   */
  @NonNull
  public final TextViewCustom tvLatestMessage;

  @NonNull
  public final TextViewCustom tvNoMessage;

  @NonNull
  public final TextViewCustom tvNoMessageDesc;

  private ActivityMessageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextCustom edtChat, @NonNull ImageView iconSend, @NonNull ImageView imgDown,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutChat,
      @NonNull LinearLayout layoutNoMessage, @NonNull EmptyView loadingView,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvLatestMessage,
      @NonNull TextViewCustom tvNoMessage, @NonNull TextViewCustom tvNoMessageDesc) {
    this.rootView = rootView;
    this.edtChat = edtChat;
    this.iconSend = iconSend;
    this.imgDown = imgDown;
    this.includeToolBar = includeToolBar;
    this.layoutChat = layoutChat;
    this.layoutNoMessage = layoutNoMessage;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvLatestMessage = tvLatestMessage;
    this.tvNoMessage = tvNoMessage;
    this.tvNoMessageDesc = tvNoMessageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params fit it; attachToRoot stays false so
    // inflate returns the layout root itself, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed, without nested ifs.
    missingId: {
      id = R.id.edtChat;
      // The generic lookup is cast to EditTextCustom at this assignment, so a plain EditText at
      // edtChat would fail with ClassCastException rather than the missing-view error.
      EditTextCustom edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.iconSend;
      ImageView iconSend = ViewBindings.findChildViewById(rootView, id);
      if (iconSend == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      // The include is fetched as a plain View, since only its root is needed to build the nested
      // binding on the next step.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // Binding the include happens mid-sequence, so the toolbar's own checks run before
      // layout_chat and the later ids are looked up.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_no_message;
      LinearLayout layoutNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMessage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvLatestMessage;
      TextViewCustom tvLatestMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextViewCustom tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_message_desc;
      TextViewCustom tvNoMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessageDesc == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; the argument order must match the constructor's
      // parameter order exactly, since several neighbouring parameters share a type.
      return new ActivityMessageChatBinding((RelativeLayout) rootView, edtChat, iconSend, imgDown,
          binding_includeToolBar, layoutChat, layoutNoMessage, loadingView, rvItem,
          tvLatestMessage, tvNoMessage, tvNoMessageDesc);
    }
    // Only reached through a break, so id is always the last id assigned, the one whose lookup
    // returned null; for example a missing tvLatestMessage makes the message end in
    // id/tvLatestMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
