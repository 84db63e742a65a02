/*
 * Gives typed, final references to every view of the dialog_review_new_custom layout: a
 * RelativeLayout root plus seventeen children, among them five star icons, a comment field,
 * cancel, exit and review controls, and several labels. Callers either use an inflate overload,
 * which inflates the layout and hands its root to bind, or call bind themselves on a view already
 * inflated from this layout. bind resolves each child by resource ID and reaches the private
 * constructor only when all of them are found; otherwise it throws before any instance exists.
 * After construction the object holds nothing but these references, and none of them can be
 * reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogReviewNewCustomBinding implements ViewBinding {
  /**
   * Root of the tree searched by bind; it is cast to RelativeLayout only in the final return, so a
   * root of another type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom btnCancel;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout btnReview;

  @NonNull
  public final EditTextCustom edtComment;

  /**
   * The five star icons are five separate fields, not an array, so code that updates the stars for
   * a score has to address each one by name.
   */
  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  @NonNull
  public final ImageView iconStar4;

  @NonNull
  public final ImageView iconStar5;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextViewCustom textLimitCharacter;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvCommentTitle;

  @NonNull
  public final TextViewCustom tvRatingTitle;

  @NonNull
  public final TextViewCustom tvReview;

  @NonNull
  public final TextViewCustom tvScore;

  /**
   * Called only from bind, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private DialogReviewNewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewCustom btnCancel, @NonNull ImageView btnExit,
      @NonNull LinearLayout btnReview, @NonNull EditTextCustom edtComment,
      @NonNull ImageView iconStar1, @NonNull ImageView iconStar2, @NonNull ImageView iconStar3,
      @NonNull ImageView iconStar4, @NonNull ImageView iconStar5, @NonNull LinearLayout layoutScore,
      @NonNull RelativeLayout layoutTitle, @NonNull TextViewCustom textLimitCharacter,
      @NonNull TextViewCustom tvAlert, @NonNull TextViewCustom tvCommentTitle,
      @NonNull TextViewCustom tvRatingTitle, @NonNull TextViewCustom tvReview,
      @NonNull TextViewCustom tvScore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.btnReview = btnReview;
    this.edtComment = edtComment;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.iconStar4 = iconStar4;
    this.iconStar5 = iconStar5;
    this.layoutScore = layoutScore;
    this.layoutTitle = layoutTitle;
    this.textLimitCharacter = textLimitCharacter;
    this.tvAlert = tvAlert;
    this.tvCommentTitle = tvCommentTitle;
    this.tvRatingTitle = tvRatingTitle;
    this.tvReview = tvReview;
    this.tvScore = tvScore;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the root's layout_
   * attributes from the XML are dropped; prefer the three-argument form when the container is
   * known.
   */
  @NonNull
  public static DialogReviewNewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * the addView call throw NullPointerException.
   */
  @NonNull
  public static DialogReviewNewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching lets parent supply layout params while
    // the returned view is the layout root, not parent, which is what bind needs; the root is then
    // added by hand.
    View root = inflater.inflate(R.layout.dialog_review_new_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; the search covers descendants of rootView, so
   * rootView itself never matches a child ID.
   */
  @NonNull
  public static DialogReviewNewCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and leaving id set to
    // the ID being sought; for example, if edt_comment is absent the first three lookups succeed,
    // id equals R.id.edt_comment, and the later lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_review;
      LinearLayout btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditTextCustom edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.icon_star1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.icon_star2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.icon_star3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.icon_star4;
      ImageView iconStar4 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar4 == null) {
        break missingId;
      }

      id = R.id.icon_star5;
      ImageView iconStar5 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar5 == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_limit_character;
      TextViewCustom textLimitCharacter = ViewBindings.findChildViewById(rootView, id);
      if (textLimitCharacter == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextViewCustom tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextViewCustom tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextViewCustom tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextViewCustom tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new DialogReviewNewCustomBinding((RelativeLayout) rootView, btnCancel, btnExit,
          btnReview, edtComment, iconStar1, iconStar2, iconStar3, iconStar4, iconStar5,
          layoutScore, layoutTitle, textLimitCharacter, tvAlert, tvCommentTitle, tvRatingTitle,
          tvReview, tvScore);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
