/*
 * Wraps the chat screen's inflated layout and exposes its child views as typed, final fields so
 * callers don't need repeated id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind directly on a view tree they already
 * hold. Binding resolves each child by id under the root, turns the three embedded sub-layouts
 * into their own binding objects, and passes everything to the private constructor. A required
 * view that is absent stops construction with an exception naming its id, so a caller never
 * receives a half-filled binding.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.commo.ui.keyboard.SpacialKeyboard;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind, because the constructor is private, and every field is final,
 * so the view references are fixed once binding succeeds. Holding the binding keeps the whole view
 * tree reachable, so whoever holds it should drop it when those views are discarded.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, the root is reachable only through getRoot; bind
   * casts the view it was given to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPinCounter;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnClosePreview;

  @NonNull
  public final ImageView btnDetail;

  /**
   * Declared as TextViewCustom rather than an image or button type, so text APIs are available on
   * it even though the id begins with btn.
   */
  @NonNull
  public final TextViewCustom btnGoBackToReply;

  @NonNull
  public final ImageView btnGoToBottom;

  @NonNull
  public final ImageView btnPinBack;

  @NonNull
  public final ImageView btnPinTab;

  @NonNull
  public final ImageView btnPlus;

  /**
   * Declared as a ConstraintLayout, so this id refers to a container whose children are laid out
   * by constraints, not to a Button or ImageView.
   */
  @NonNull
  public final ConstraintLayout btnRoomDetail;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnShowIcon;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final ImageView btnUnpin;

  @NonNull
  public final Button btnUnpinAll;

  @NonNull
  public final ImageView btnVideoCall;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView btnVoiceCall;

  @NonNull
  public final View dummyBtnPinTab;

  /**
   * Typed as the custom edit-text class from the core view package, so any behaviour specific to
   * that class is reachable here without a cast.
   */
  @NonNull
  public final TextInputEditTextCustom edtMessage;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgCoordinator;

  @NonNull
  public final ShapeableImageView imgOnline;

  @NonNull
  public final ShapeableImageView imgPin;

  @NonNull
  public final ShapeableImageView imgPreview;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextInputLayout layoutEdtMessage;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final ConstraintLayout layoutMove;

  @NonNull
  public final ConstraintLayout layoutPinBackground;

  @NonNull
  public final ConstraintLayout layoutPinIcon;

  @NonNull
  public final ConstraintLayout layoutPinTab;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final FrameLayout layoutPreviewView;

  @NonNull
  public final LinearLayout layoutProfileDetail;

  @NonNull
  public final LinearLayout layoutStartIcon;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutUnpinAll;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvMentions;

  @NonNull
  public final RecyclerView rvPin;

  @NonNull
  public final TextViewCustom tvDefaultPic;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvEmpty1;

  @NonNull
  public final TextViewCustom tvEmpty2;

  @NonNull
  public final TextViewCustom tvPinCounter;

  @NonNull
  public final TextViewCustom tvPinHeader;

  @NonNull
  public final TextViewCustom tvPinLatest;

  @NonNull
  public final TextViewCustom tvStickyNewMessage;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotalPin;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Holds a nested binding object rather than a View, built by ViewChatReplyTabBinding.bind from
   * the view found under the view_chat_reply id; views inside that include are reached through
   * this object.
   */
  @NonNull
  public final ViewChatReplyTabBinding viewChatReply;

  /**
   * Nested binding for the view under the viewContent id, created in bind by
   * ViewChatActivityBinding.bind on that view.
   */
  @NonNull
  public final ViewChatActivityBinding viewContent;

  /**
   * Nested binding for the view under the viewExtended id, created in bind by
   * ViewChatExtendedBinding.bind on that view.
   */
  @NonNull
  public final ViewChatExtendedBinding viewExtended;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Typed as SpacialKeyboard from the app's ui.keyboard package, so that class's own API is
   * reachable without a cast.
   */
  @NonNull
  public final SpacialKeyboard viewSpacialKeyboard;

  /**
   * Only stores references and does no lookups or checks of its own; bind is responsible for
   * making sure each argument is non-null. The parameter order must match the argument order in
   * bind, and since many neighbouring parameters share a type, a swap would still compile and
   * would quietly point a field at the wrong view.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPinCounter,
      @NonNull ImageView btnBack, @NonNull ImageView btnCamera, @NonNull ImageView btnClosePreview,
      @NonNull ImageView btnDetail, @NonNull TextViewCustom btnGoBackToReply,
      @NonNull ImageView btnGoToBottom, @NonNull ImageView btnPinBack, @NonNull ImageView btnPinTab,
      @NonNull ImageView btnPlus, @NonNull ConstraintLayout btnRoomDetail,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSend, @NonNull ImageView btnShowIcon,
      @NonNull ImageView btnSticker, @NonNull ImageView btnUnpin, @NonNull Button btnUnpinAll,
      @NonNull ImageView btnVideoCall, @NonNull ImageView btnVoice, @NonNull ImageView btnVoiceCall,
      @NonNull View dummyBtnPinTab, @NonNull TextInputEditTextCustom edtMessage,
      @NonNull ShapeableImageView imgBackground, @NonNull ShapeableImageView imgCoordinator,
      @NonNull ShapeableImageView imgOnline, @NonNull ShapeableImageView imgPin,
      @NonNull ShapeableImageView imgPreview, @NonNull ShapeableImageView imgProfile,
      @NonNull TextInputLayout layoutEdtMessage, @NonNull ConstraintLayout layoutFooter,
      @NonNull LinearLayout layoutIcon, @NonNull ConstraintLayout layoutImage,
      @NonNull ConstraintLayout layoutMessage, @NonNull ConstraintLayout layoutMove,
      @NonNull ConstraintLayout layoutPinBackground,
      @NonNull ConstraintLayout layoutPinIcon, @NonNull ConstraintLayout layoutPinTab,
      @NonNull ConstraintLayout layoutPreview, @NonNull FrameLayout layoutPreviewView,
      @NonNull LinearLayout layoutProfileDetail, @NonNull LinearLayout layoutStartIcon,
      @NonNull ConstraintLayout layoutToolbar, @NonNull LinearLayout layoutUnpinAll,
      @NonNull View line, @NonNull RecyclerView rvChat, @NonNull RecyclerView rvMentions,
      @NonNull RecyclerView rvPin, @NonNull TextViewCustom tvDefaultPic,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvEmpty1,
      @NonNull TextViewCustom tvEmpty2, @NonNull TextViewCustom tvPinCounter,
      @NonNull TextViewCustom tvPinHeader, @NonNull TextViewCustom tvPinLatest,
      @NonNull TextViewCustom tvStickyNewMessage, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTotalPin, @NonNull TextViewCustom tvType,
      @NonNull ViewChatReplyTabBinding viewChatReply, @NonNull ViewChatActivityBinding viewContent,
      @NonNull ViewChatExtendedBinding viewExtended, @NonNull LinearLayout viewLoading,
      @NonNull SpacialKeyboard viewSpacialKeyboard) {
    // Each assignment copies a reference, not a view, so the fields and the live layout always
    // point at the same objects.
    this.rootView = rootView;
    this.bgPinCounter = bgPinCounter;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnClosePreview = btnClosePreview;
    this.btnDetail = btnDetail;
    this.btnGoBackToReply = btnGoBackToReply;
    this.btnGoToBottom = btnGoToBottom;
    this.btnPinBack = btnPinBack;
    this.btnPinTab = btnPinTab;
    this.btnPlus = btnPlus;
    this.btnRoomDetail = btnRoomDetail;
    this.btnSearch = btnSearch;
    this.btnSend = btnSend;
    this.btnShowIcon = btnShowIcon;
    this.btnSticker = btnSticker;
    this.btnUnpin = btnUnpin;
    this.btnUnpinAll = btnUnpinAll;
    this.btnVideoCall = btnVideoCall;
    this.btnVoice = btnVoice;
    this.btnVoiceCall = btnVoiceCall;
    this.dummyBtnPinTab = dummyBtnPinTab;
    this.edtMessage = edtMessage;
    this.imgBackground = imgBackground;
    this.imgCoordinator = imgCoordinator;
    this.imgOnline = imgOnline;
    this.imgPin = imgPin;
    this.imgPreview = imgPreview;
    this.imgProfile = imgProfile;
    this.layoutEdtMessage = layoutEdtMessage;
    this.layoutFooter = layoutFooter;
    this.layoutIcon = layoutIcon;
    this.layoutImage = layoutImage;
    this.layoutMessage = layoutMessage;
    this.layoutMove = layoutMove;
    this.layoutPinBackground = layoutPinBackground;
    this.layoutPinIcon = layoutPinIcon;
    this.layoutPinTab = layoutPinTab;
    this.layoutPreview = layoutPreview;
    this.layoutPreviewView = layoutPreviewView;
    this.layoutProfileDetail = layoutProfileDetail;
    this.layoutStartIcon = layoutStartIcon;
    this.layoutToolbar = layoutToolbar;
    this.layoutUnpinAll = layoutUnpinAll;
    this.line = line;
    this.rvChat = rvChat;
    this.rvMentions = rvMentions;
    this.rvPin = rvPin;
    this.tvDefaultPic = tvDefaultPic;
    this.tvDetail = tvDetail;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvPinCounter = tvPinCounter;
    this.tvPinHeader = tvPinHeader;
    this.tvPinLatest = tvPinLatest;
    this.tvStickyNewMessage = tvStickyNewMessage;
    this.tvTitle = tvTitle;
    this.tvTotalPin = tvTotalPin;
    this.tvType = tvType;
    this.viewChatReply = viewChatReply;
    this.viewContent = viewContent;
    this.viewExtended = viewExtended;
    this.viewLoading = viewLoading;
    this.viewSpacialKeyboard = viewSpacialKeyboard;
  }

  /**
   * Narrows the ViewBinding contract's View return type to ConstraintLayout, so callers can use
   * constraint-layout APIs on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and no attaching, so the returned root has no parent and
   * the caller must add it to a hierarchy, for example by returning it from a fragment's
   * view-creation callback.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Three steps: inflate the layout, optionally add it to parent, then bind. Passing a non-null
   * parent lets the inflater build layout params for the root from that parent even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. That keeps bind working on the layout root in both cases; attaching here would hand
    // back parent, and bind would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the freshly inflated root, so a layout file missing a required id fails here rather
    // than later at first use of a field.
    return bind(root);
  }

  /**
   * Works on any view whose tree has the expected ids, including one inflated elsewhere. The view
   * passed in must itself be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up every required child view in order; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // The labeled block gives one exit for all lookups: a break leaves the block and skips the
    // return, so control falls through to the throw at the end. The normal path returns from
    // inside the block, so that throw runs only after a break.
    missingId: {
      // id is set before each lookup and is not reset afterwards, so after a break it still holds
      // the id that failed, which is what the error message reports.
      id = R.id.bgPinCounter;
      // findChildViewById is generic and its result is cast to the declared local type on
      // assignment. A view that exists under the id but has a different class therefore throws
      // ClassCastException here instead of falling back to the missing-view path.
      View bgPinCounter = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnBack were absent, id would hold R.id.btnBack, the break would skip
      // btnCamera onward, and the exception would name btnBack even if later views were missing
      // too.
      if (bgPinCounter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnClosePreview;
      ImageView btnClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePreview == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnGoBackToReply;
      TextViewCustom btnGoBackToReply = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackToReply == null) {
        break missingId;
      }

      id = R.id.btnGoToBottom;
      ImageView btnGoToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToBottom == null) {
        break missingId;
      }

      id = R.id.btnPinBack;
      ImageView btnPinBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPinBack == null) {
        break missingId;
      }

      id = R.id.btnPinTab;
      ImageView btnPinTab = ViewBindings.findChildViewById(rootView, id);
      if (btnPinTab == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnRoomDetail;
      ConstraintLayout btnRoomDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomDetail == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShowIcon;
      ImageView btnShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnShowIcon == null) {
        break missingId;
      }

      id = R.id.btnSticker;
      ImageView btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.btnUnpin;
      ImageView btnUnpin = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpin == null) {
        break missingId;
      }

      id = R.id.btnUnpinAll;
      Button btnUnpinAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpinAll == null) {
        break missingId;
      }

      id = R.id.btnVideoCall;
      ImageView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btnVoiceCall;
      ImageView btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
        break missingId;
      }

      id = R.id.dummyBtnPinTab;
      View dummyBtnPinTab = ViewBindings.findChildViewById(rootView, id);
      if (dummyBtnPinTab == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      TextInputEditTextCustom edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCoordinator;
      ShapeableImageView imgCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (imgCoordinator == null) {
        break missingId;
      }

      id = R.id.imgOnline;
      ShapeableImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.imgPin;
      ShapeableImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ShapeableImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutEdtMessage;
      TextInputLayout layoutEdtMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtMessage == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      ConstraintLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      // layoutPinIcon is looked up before layoutPinBackground, the reverse of their order in the
      // fields and constructor. This only decides which id is reported when both are missing; the
      // constructor call passes them by name in constructor order.
      id = R.id.layoutPinIcon;
      ConstraintLayout layoutPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinIcon == null) {
        break missingId;
      }

      id = R.id.layoutPinBackground;
      ConstraintLayout layoutPinBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinBackground == null) {
        break missingId;
      }

      id = R.id.layoutPinTab;
      ConstraintLayout layoutPinTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinTab == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layoutPreviewView;
      FrameLayout layoutPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewView == null) {
        break missingId;
      }

      id = R.id.layoutProfileDetail;
      LinearLayout layoutProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileDetail == null) {
        break missingId;
      }

      id = R.id.layoutStartIcon;
      LinearLayout layoutStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartIcon == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layoutUnpinAll;
      LinearLayout layoutUnpinAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpinAll == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rvMentions;
      RecyclerView rvMentions = ViewBindings.findChildViewById(rootView, id);
      if (rvMentions == null) {
        break missingId;
      }

      id = R.id.rvPin;
      RecyclerView rvPin = ViewBindings.findChildViewById(rootView, id);
      if (rvPin == null) {
        break missingId;
      }

      id = R.id.tvDefaultPic;
      TextViewCustom tvDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPic == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEmpty1;
      TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tvPinCounter;
      TextViewCustom tvPinCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCounter == null) {
        break missingId;
      }

      id = R.id.tvPinHeader;
      TextViewCustom tvPinHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHeader == null) {
        break missingId;
      }

      id = R.id.tvPinLatest;
      TextViewCustom tvPinLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLatest == null) {
        break missingId;
      }

      id = R.id.tvStickyNewMessage;
      TextViewCustom tvStickyNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyNewMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPin;
      TextViewCustom tvTotalPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPin == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The resource id here is view_chat_reply, with underscores, while the field is
      // viewChatReply, so searching for the field name will not find this id.
      id = R.id.view_chat_reply;
      View viewChatReply = ViewBindings.findChildViewById(rootView, id);
      if (viewChatReply == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked. Any exception it
      // throws for its own missing views therefore surfaces ahead of a missing viewContent,
      // viewExtended, viewLoading or viewSpacialKeyboard.
      ViewChatReplyTabBinding binding_viewChatReply = ViewChatReplyTabBinding.bind(viewChatReply);

      id = R.id.viewContent;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }
      // Same pattern as the reply include: the plain View is checked for null first and only then
      // handed to the nested binding's bind.
      ViewChatActivityBinding binding_viewContent = ViewChatActivityBinding.bind(viewContent);

      id = R.id.viewExtended;
      View viewExtended = ViewBindings.findChildViewById(rootView, id);
      if (viewExtended == null) {
        break missingId;
      }
      // The nested binding replaces the raw View, so the constructor receives
      // binding_viewExtended, not the viewExtended view found above.
      ViewChatExtendedBinding binding_viewExtended = ViewChatExtendedBinding.bind(viewExtended);

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every lookup in the block found a view of the
      // declared type.
      id = R.id.viewSpacialKeyboard;
      SpacialKeyboard viewSpacialKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacialKeyboard == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a non-ConstraintLayout root
      // is detected last. Arguments go positionally, three of them as nested bindings rather than
      // views.
      return new FragmentChatBinding((ConstraintLayout) rootView, bgPinCounter, btnBack, btnCamera,
          btnClosePreview, btnDetail, btnGoBackToReply, btnGoToBottom, btnPinBack, btnPinTab,
          btnPlus, btnRoomDetail, btnSearch, btnSend, btnShowIcon, btnSticker, btnUnpin,
          btnUnpinAll, btnVideoCall, btnVoice, btnVoiceCall, dummyBtnPinTab, edtMessage,
          imgBackground, imgCoordinator, imgOnline, imgPin, imgPreview, imgProfile, layoutEdtMessage,
          layoutFooter, layoutIcon, layoutImage, layoutMessage, layoutMove, layoutPinBackground,
          layoutPinIcon, layoutPinTab, layoutPreview, layoutPreviewView, layoutProfileDetail, layoutStartIcon,
          layoutToolbar, layoutUnpinAll, line, rvChat, rvMentions, rvPin, tvDefaultPic, tvDetail,
          tvEmpty1, tvEmpty2, tvPinCounter, tvPinHeader, tvPinLatest, tvStickyNewMessage, tvTitle,
          tvTotalPin, tvType, binding_viewChatReply, binding_viewContent, binding_viewExtended,
          viewLoading, viewSpacialKeyboard);
    }
    // Turns the numeric id into its full resource name, which has the form package:id/entry, so
    // the message reads as an id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException rather than returning null, so callers never have
    // to null-check the binding or its fields; the message ends with the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
