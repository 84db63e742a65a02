/*
 * Binds the views of the activity_testing layout so callers get typed references without repeated
 * lookups. The inflate overloads inflate the layout and hand its root to bind, and bind resolves
 * every required child by ID in a fixed order before constructing the object. Two children,
 * bottomHint and viewToolbar, are included layouts and are wrapped in their own binding objects
 * instead of being kept as raw views. If any child is absent, bind throws a NullPointerException
 * naming the resource of the first ID that failed. After construction all fields are final, so the
 * object stays a fixed snapshot of that one view tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.RoundRectCornerImageView;
import com.santalu.emptyview.EmptyView;

public final class ActivityTestingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It holds the same object as the public rootView field, because bind
   * passes the cast root view for both constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final PlayerView attachmentAudio;

  /**
   * Holds a binding object rather than a view: bind finds the included child first and then binds
   * it with ViewBottomHintBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final ViewBottomHintBinding bottomHint;

  @NonNull
  public final TextViewCustom btnSeeMore;

  @NonNull
  public final FrameLayout containerQuestion;

  @NonNull
  public final ImageView icPDF;

  @NonNull
  public final ImageView icWeblink;

  @NonNull
  public final ImageView iconTimeLeft;

  @NonNull
  public final RoundRectCornerImageView ivAttachment;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final ConstraintLayout layoutAudio;

  @NonNull
  public final CardView layoutImageView;

  @NonNull
  public final RelativeLayout layoutNameTime;

  @NonNull
  public final LinearLayout layoutPDF;

  @NonNull
  public final LinearLayout layoutTimeLeft;

  @NonNull
  public final CardView layoutVdo;

  @NonNull
  public final LinearLayout layoutWebLink;

  @NonNull
  public final View lineHeaderSeparator;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Same instance as rootView_, cast to CoordinatorLayout in bind, so using either field gives the
   * same root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvImageName;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPDFName;

  @NonNull
  public final TextViewCustom tvTimeLeft;

  @NonNull
  public final TextViewCustom tvVDOName;

  @NonNull
  public final TextViewCustom tvVDOduration;

  @NonNull
  public final TextViewCustom tvWeblinkName;

  @NonNull
  public final RoundRectCornerImageView vdoAttachment;

  @NonNull
  public final ImageView vdoPlayButton;

  @NonNull
  public final ConstraintLayout vdoPlayer;

  /**
   * Nested binding for the included toolbar, built the same way as bottomHint; its own children
   * are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding viewToolbar;

  private ActivityTestingBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull PlayerView attachmentAudio, @NonNull ViewBottomHintBinding bottomHint,
      @NonNull TextViewCustom btnSeeMore, @NonNull FrameLayout containerQuestion,
      @NonNull ImageView icPDF, @NonNull ImageView icWeblink, @NonNull ImageView iconTimeLeft,
      @NonNull RoundRectCornerImageView ivAttachment, @NonNull LinearLayout layoutAttachment,
      @NonNull ConstraintLayout layoutAudio, @NonNull CardView layoutImageView,
      @NonNull RelativeLayout layoutNameTime, @NonNull LinearLayout layoutPDF,
      @NonNull LinearLayout layoutTimeLeft, @NonNull CardView layoutVdo,
      @NonNull LinearLayout layoutWebLink, @NonNull View lineHeaderSeparator,
      @NonNull EmptyView loadingView, @NonNull CoordinatorLayout rootView,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvImageName,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPDFName,
      @NonNull TextViewCustom tvTimeLeft, @NonNull TextViewCustom tvVDOName,
      @NonNull TextViewCustom tvVDOduration, @NonNull TextViewCustom tvWeblinkName,
      @NonNull RoundRectCornerImageView vdoAttachment, @NonNull ImageView vdoPlayButton,
      @NonNull ConstraintLayout vdoPlayer, @NonNull ViewToolbarBinding viewToolbar) {
    this.rootView_ = rootView_;
    this.attachmentAudio = attachmentAudio;
    this.bottomHint = bottomHint;
    this.btnSeeMore = btnSeeMore;
    this.containerQuestion = containerQuestion;
    this.icPDF = icPDF;
    this.icWeblink = icWeblink;
    this.iconTimeLeft = iconTimeLeft;
    this.ivAttachment = ivAttachment;
    this.layoutAttachment = layoutAttachment;
    this.layoutAudio = layoutAudio;
    this.layoutImageView = layoutImageView;
    this.layoutNameTime = layoutNameTime;
    this.layoutPDF = layoutPDF;
    this.layoutTimeLeft = layoutTimeLeft;
    this.layoutVdo = layoutVdo;
    this.layoutWebLink = layoutWebLink;
    this.lineHeaderSeparator = lineHeaderSeparator;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvImageName = tvImageName;
    this.tvName = tvName;
    this.tvPDFName = tvPDFName;
    this.tvTimeLeft = tvTimeLeft;
    this.tvVDOName = tvVDOName;
    this.tvVDOduration = tvVDOduration;
    this.tvWeblinkName = tvWeblinkName;
    this.vdoAttachment = vdoAttachment;
    this.vdoPlayButton = vdoPlayButton;
    this.vdoPlayer = vdoPlayer;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Returns the exact view that was given to bind, whether it came from inflate or from the
   * caller.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes are not turned into params until it is added somewhere.
   */
  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false so it only supplies layout params;
    // attaching is done separately below, which keeps the return value the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_testing, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out with id still holding the
    // ID that failed, and only the success path reaches the return inside the block.
    missingId: {
      id = R.id.attachmentAudio;
      PlayerView attachmentAudio = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAudio == null) {
        break missingId;
      }

      id = R.id.bottomHint;
      // Looked up as a plain View because the child is the root of an included layout; its typed
      // binding is built on the next step.
      View bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }
      // The nested bind can itself throw for a child missing inside the included layout, in which
      // case the reported ID belongs to that layout, not this one.
      ViewBottomHintBinding bottomHint_ = ViewBottomHintBinding.bind(bottomHint);

      id = R.id.btnSeeMore;
      TextViewCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.containerQuestion;
      FrameLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.icPDF;
      ImageView icPDF = ViewBindings.findChildViewById(rootView, id);
      if (icPDF == null) {
        break missingId;
      }

      id = R.id.icWeblink;
      ImageView icWeblink = ViewBindings.findChildViewById(rootView, id);
      if (icWeblink == null) {
        break missingId;
      }

      id = R.id.iconTimeLeft;
      ImageView iconTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeLeft == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      RoundRectCornerImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutAudio;
      ConstraintLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layoutImageView;
      CardView layoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageView == null) {
        break missingId;
      }

      id = R.id.layoutNameTime;
      RelativeLayout layoutNameTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameTime == null) {
        break missingId;
      }

      id = R.id.layoutPDF;
      LinearLayout layoutPDF = ViewBindings.findChildViewById(rootView, id);
      if (layoutPDF == null) {
        break missingId;
      }

      id = R.id.layoutTimeLeft;
      LinearLayout layoutTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLeft == null) {
        break missingId;
      }

      id = R.id.layoutVdo;
      CardView layoutVdo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVdo == null) {
        break missingId;
      }

      id = R.id.layoutWebLink;
      LinearLayout layoutWebLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebLink == null) {
        break missingId;
      }

      id = R.id.lineHeaderSeparator;
      View lineHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a CoordinatorLayout, but only
      // after all earlier lookups succeed, so a missing earlier child is reported first.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextViewCustom tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPDFName;
      TextViewCustom tvPDFName = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFName == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextViewCustom tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvVDOName;
      TextViewCustom tvVDOName = ViewBindings.findChildViewById(rootView, id);
      if (tvVDOName == null) {
        break missingId;
      }

      id = R.id.tvVDOduration;
      TextViewCustom tvVDOduration = ViewBindings.findChildViewById(rootView, id);
      if (tvVDOduration == null) {
        break missingId;
      }

      id = R.id.tvWeblinkName;
      TextViewCustom tvWeblinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeblinkName == null) {
        break missingId;
      }

      id = R.id.vdoAttachment;
      RoundRectCornerImageView vdoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (vdoAttachment == null) {
        break missingId;
      }

      id = R.id.vdoPlayButton;
      ImageView vdoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (vdoPlayButton == null) {
        break missingId;
      }

      id = R.id.vdoPlayer;
      ConstraintLayout vdoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vdoPlayer == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Same two-step handling as bottomHint: raw view first, then the nested ViewToolbarBinding.
      ViewToolbarBinding viewToolbar_ = ViewToolbarBinding.bind(viewToolbar);

      // The root appears twice in this argument list, once as the first argument for rootView_ and
      // once as the local rootView_ for the public rootView field, so both fields point to the
      // same view.
      return new ActivityTestingBinding((CoordinatorLayout) rootView, attachmentAudio, bottomHint_,
          btnSeeMore, containerQuestion, icPDF, icWeblink, iconTimeLeft, ivAttachment,
          layoutAttachment, layoutAudio, layoutImageView, layoutNameTime, layoutPDF, layoutTimeLeft,
          layoutVdo, layoutWebLink, lineHeaderSeparator, loadingView, rootView_, tvDescription,
          tvImageName, tvName, tvPDFName, tvTimeLeft, tvVDOName, tvVDOduration, tvWeblinkName,
          vdoAttachment, vdoPlayButton, vdoPlayer, viewToolbar_);
    }
    // Reached only through a break. Example: if every lookup up to tvImageName succeeds but tvName
    // is missing, id equals R.id.tvName, and its full resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a more specific type, so
    // callers that catch failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
