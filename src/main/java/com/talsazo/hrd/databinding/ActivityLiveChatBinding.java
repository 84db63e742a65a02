/*
 * Holds typed references to the views of the activity_live_chat layout, including a nested binding
 * for an included question section. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in alphabetical order of id name and turns the
 * question section into a ViewLiveChatQuestionBinding. It then either hands all results to the
 * private constructor or throws a NullPointerException naming the first missing id. Every public
 * field is therefore set once and refers to a view found under the same root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ActivityLiveChatBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts its argument to FrameLayout, so a root of any other type
   * throws ClassCastException when the binding is constructed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field's declared type must match the view class the layout uses for its id, because the
   * lookup result in bind is cast to that type on assignment; a mismatch throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final TextViewCustom btnLiveEnded;

  @NonNull
  public final EditTextCustom edtChat;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icLayoutStatus;

  @NonNull
  public final ImageView icLayoutViewer;

  @NonNull
  public final ImageView iconHeart;

  @NonNull
  public final ImageView iconSend;

  @NonNull
  public final ImageView imgCenterLayoutCenter;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imvQuestionPopup;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutImgLove;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutLiveEnd;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutReload;

  /**
   * Uses the same R.id.layout_status as ActivityLiveBinding but is typed ConstraintLayout here,
   * where that binding uses LinearLayout; each type follows its own layout, so the two fields
   * cannot be swapped.
   */
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTopStatus;

  @NonNull
  public final ConstraintLayout layoutViewer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvCategoryName;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvLiveChatName;

  @NonNull
  public final TextViewCustom tvLiveEndDesc;

  @NonNull
  public final TextViewCustom tvLiveEndHeader;

  @NonNull
  public final TextViewCustom tvMonth;

  @NonNull
  public final TextViewCustom tvNoMessage;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvStatusLayoutViewer;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Typed as plain View, so any view class placed at this id satisfies the lookup and no narrower
   * cast is applied.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Unlike the other fields this is a binding object rather than a view; bind builds it from the
   * view found at view_live_chat_question, and that section's inner views are reached through it.
   */
  @NonNull
  public final ViewLiveChatQuestionBinding viewLiveChatQuestion;

  /**
   * Private so instances are made only by bind after every lookup and the nested bind have
   * succeeded; arguments are stored as given, with no further checks.
   */
  private ActivityLiveChatBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewCustom btnLiveEnded, @NonNull EditTextCustom edtChat,
      @NonNull ImageView icBack, @NonNull ImageView icInfo, @NonNull ImageView icLayoutStatus,
      @NonNull ImageView icLayoutViewer, @NonNull ImageView iconHeart, @NonNull ImageView iconSend,
      @NonNull ImageView imgCenterLayoutCenter, @NonNull ImageView imgDown,
      @NonNull ImageView imvQuestionPopup, @NonNull LinearLayout layoutComment,
      @NonNull ConstraintLayout layoutDate, @NonNull ConstraintLayout layoutHeader,
      @NonNull FrameLayout layoutImgLove, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutLiveEnd, @NonNull LinearLayout layoutNoContent,
      @NonNull LinearLayout layoutQuestion, @NonNull ConstraintLayout layoutReload,
      @NonNull ConstraintLayout layoutStatus, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTopStatus, @NonNull ConstraintLayout layoutViewer,
      @NonNull ConstraintLayout mainLayout, @NonNull PlayerView playerView,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvCategoryName,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvLiveChatName, @NonNull TextViewCustom tvLiveEndDesc,
      @NonNull TextViewCustom tvLiveEndHeader, @NonNull TextViewCustom tvMonth,
      @NonNull TextViewCustom tvNoMessage, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvStatusLayoutViewer, @NonNull TextViewCustom tvTitle,
      @NonNull View viewLine2, @NonNull ViewLiveChatQuestionBinding viewLiveChatQuestion) {
    this.rootView = rootView;
    this.btnLiveEnded = btnLiveEnded;
    this.edtChat = edtChat;
    this.icBack = icBack;
    this.icInfo = icInfo;
    this.icLayoutStatus = icLayoutStatus;
    this.icLayoutViewer = icLayoutViewer;
    this.iconHeart = iconHeart;
    this.iconSend = iconSend;
    this.imgCenterLayoutCenter = imgCenterLayoutCenter;
    this.imgDown = imgDown;
    this.imvQuestionPopup = imvQuestionPopup;
    this.layoutComment = layoutComment;
    this.layoutDate = layoutDate;
    this.layoutHeader = layoutHeader;
    this.layoutImgLove = layoutImgLove;
    this.layoutInfo = layoutInfo;
    this.layoutLiveEnd = layoutLiveEnd;
    this.layoutNoContent = layoutNoContent;
    this.layoutQuestion = layoutQuestion;
    this.layoutReload = layoutReload;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutTopStatus = layoutTopStatus;
    this.layoutViewer = layoutViewer;
    this.mainLayout = mainLayout;
    this.playerView = playerView;
    this.rvItem = rvItem;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvLiveChatName = tvLiveChatName;
    this.tvLiveEndDesc = tvLiveEndDesc;
    this.tvLiveEndHeader = tvLiveEndHeader;
    this.tvMonth = tvMonth;
    this.tvNoMessage = tvNoMessage;
    this.tvStatus = tvStatus;
    this.tvStatusLayoutViewer = tvStatusLayoutViewer;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
    this.viewLiveChatQuestion = viewLiveChatQuestion;
  }

  /**
   * Returns the FrameLayout passed to bind, the same object every field's view sits under.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets a non-null parent supply layout params
    // without adding the view twice; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the top view of activity_live_chat; lookups run in alphabetical order of id name, and
   * that order decides which id is named when several views are absent.
   */
  @NonNull
  public static ActivityLiveChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    // The block is left early only by a break, so code after it runs only on failure, with id
    // still holding the lookup that returned null; success returns from inside the block.
    missingId: {
      // Worked case: if ic_back and tv_title are both absent, the ic_back lookup breaks first,
      // tv_title is never checked, and only ic_back appears in the message.
      id = R.id.btn_live_ended;
      TextViewCustom btnLiveEnded = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveEnded == null) {
        break missingId;
      }

      id = R.id.edt_chat;
      EditTextCustom edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_layout_status;
      ImageView icLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (icLayoutStatus == null) {
        break missingId;
      }

      id = R.id.ic_layout_viewer;
      ImageView icLayoutViewer = ViewBindings.findChildViewById(rootView, id);
      if (icLayoutViewer == null) {
        break missingId;
      }

      id = R.id.icon_heart;
      ImageView iconHeart = ViewBindings.findChildViewById(rootView, id);
      if (iconHeart == null) {
        break missingId;
      }

      // R.id.icon_send is also used by activity_live; the search runs only under this rootView, so
      // the match always comes from this tree, whichever layout the id also appears in.
      id = R.id.icon_send;
      ImageView iconSend = ViewBindings.findChildViewById(rootView, id);
      if (iconSend == null) {
        break missingId;
      }

      id = R.id.img_center_layout_center;
      ImageView imgCenterLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLayoutCenter == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imv_question_popup;
      ImageView imvQuestionPopup = ViewBindings.findChildViewById(rootView, id);
      if (imvQuestionPopup == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_date;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_img_love;
      FrameLayout layoutImgLove = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLove == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_live_end;
      ConstraintLayout layoutLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveEnd == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_reload;
      ConstraintLayout layoutReload = ViewBindings.findChildViewById(rootView, id);
      if (layoutReload == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top_status;
      LinearLayout layoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopStatus == null) {
        break missingId;
      }

      id = R.id.layout_viewer;
      ConstraintLayout layoutViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewer == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_live_chat_name;
      TextViewCustom tvLiveChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatName == null) {
        break missingId;
      }

      id = R.id.tv_live_end_desc;
      TextViewCustom tvLiveEndDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEndDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_end_header;
      TextViewCustom tvLiveEndHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEndHeader == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextViewCustom tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_message;
      TextViewCustom tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_layout_viewer;
      TextViewCustom tvStatusLayoutViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLayoutViewer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line2;
      // A plain View target means this check only tests that the id exists; it cannot fail on view
      // type.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_live_chat_question;
      // Looked up as a plain View because it serves only as the anchor for the nested binding; the
      // null check keeps a missing section reported through the same message as the other views.
      View viewLiveChatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveChatQuestion == null) {
        break missingId;
      }
      // Reached only once the anchor is non-null; any exception thrown by the nested bind
      // propagates straight out of this method instead of going through the missing-view message,
      // because no break is taken.
      ViewLiveChatQuestionBinding binding_viewLiveChatQuestion = ViewLiveChatQuestionBinding.bind(viewLiveChatQuestion);

      // The cast happens only here, after all lookups, so a wrong root type is reported only when
      // every child was found.
      return new ActivityLiveChatBinding((FrameLayout) rootView, btnLiveEnded, edtChat, icBack,
          icInfo, icLayoutStatus, icLayoutViewer, iconHeart, iconSend, imgCenterLayoutCenter,
          imgDown, imvQuestionPopup, layoutComment, layoutDate, layoutHeader, layoutImgLove,
          layoutInfo, layoutLiveEnd, layoutNoContent, layoutQuestion, layoutReload, layoutStatus,
          layoutTitle, layoutTopStatus, layoutViewer, mainLayout, playerView, rvItem,
          tvCategoryName, tvDate, tvDescription, tvLiveChatName, tvLiveEndDesc, tvLiveEndHeader,
          tvMonth, tvNoMessage, tvStatus, tvStatusLayoutViewer, tvTitle, viewLine2,
          binding_viewLiveChatQuestion);
    }
    // The name has the package:type/entry form, so a missing question section yields a message
    // ending in id/view_live_chat_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
