/*
 * Holds typed references to the thirty-one required child views of the vh_review_score_new layout,
 * with a LinearLayout root. inflate builds the view tree and passes its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind checks each id in turn and constructs
 * the binding only after every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id that was not found. Fields are final and set once, so a binding stays tied to the
 * views present when bind ran.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class VhReviewScoreNewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout because bind casts the root view to that type. A layout whose top
   * element is a different class fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * iconPen is the first id bind checks, so its absence is always the one reported, whatever else
   * is missing.
   */
  @NonNull
  public final ImageView iconPen;

  /**
   * This is the first of five star images iconStar1 to iconStar5. They form a set separate from
   * ratingStar1 to ratingStar5, and all ten ids must exist.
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

  /**
   * Typed as RelativeLayout. If a view with this id has another type, the assignment in bind
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutComment;

  /**
   * layoutIconPen is a separate RelativeLayout from iconPen, and both ids must be present for bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout layoutIconPen;

  /**
   * This is the first of five required progress bars, checked after the two RelativeLayouts and
   * before the ratingStar images.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ImageView ratingStar1;

  @NonNull
  public final ImageView ratingStar2;

  @NonNull
  public final ImageView ratingStar3;

  @NonNull
  public final ImageView ratingStar4;

  @NonNull
  public final ImageView ratingStar5;

  /**
   * This label and tvTitle are looked up between the ratingStar images and tx1, following the
   * order bind uses.
   */
  @NonNull
  public final TextViewCustom tvScore;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tx1;

  @NonNull
  public final TextViewCustom tx2;

  @NonNull
  public final TextViewCustom tx3;

  @NonNull
  public final TextViewCustom tx4;

  @NonNull
  public final TextViewCustom tx5;

  /**
   * This is a single label, separate from the numbered txRatingsCount1 to txRatingsCount5 series
   * that follows it in bind.
   */
  @NonNull
  public final TextViewCustom txRatings;

  @NonNull
  public final TextViewCustom txRatingsCount1;

  @NonNull
  public final TextViewCustom txRatingsCount2;

  @NonNull
  public final TextViewCustom txRatingsCount3;

  @NonNull
  public final TextViewCustom txRatingsCount4;

  /**
   * txRatingsCount5 is the final lookup, so it is named as missing only when all thirty earlier
   * views were found.
   */
  @NonNull
  public final TextViewCustom txRatingsCount5;

  /**
   * The constructor performs no validation and only assigns the references. It is private, so only
   * bind can call it, and bind passes only references it has already checked for null.
   */
  private VhReviewScoreNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconPen,
      @NonNull ImageView iconStar1, @NonNull ImageView iconStar2, @NonNull ImageView iconStar3,
      @NonNull ImageView iconStar4, @NonNull ImageView iconStar5,
      @NonNull RelativeLayout layoutComment, @NonNull RelativeLayout layoutIconPen,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull ImageView ratingStar1,
      @NonNull ImageView ratingStar2, @NonNull ImageView ratingStar3,
      @NonNull ImageView ratingStar4, @NonNull ImageView ratingStar5,
      @NonNull TextViewCustom tvScore, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tx1, @NonNull TextViewCustom tx2, @NonNull TextViewCustom tx3,
      @NonNull TextViewCustom tx4, @NonNull TextViewCustom tx5, @NonNull TextViewCustom txRatings,
      @NonNull TextViewCustom txRatingsCount1, @NonNull TextViewCustom txRatingsCount2,
      @NonNull TextViewCustom txRatingsCount3, @NonNull TextViewCustom txRatingsCount4,
      @NonNull TextViewCustom txRatingsCount5) {
    this.rootView = rootView;
    this.iconPen = iconPen;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.iconStar4 = iconStar4;
    this.iconStar5 = iconStar5;
    this.layoutComment = layoutComment;
    this.layoutIconPen = layoutIconPen;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
    this.tx5 = tx5;
    this.txRatings = txRatings;
    this.txRatingsCount1 = txRatingsCount1;
    this.txRatingsCount2 = txRatingsCount2;
    this.txRatingsCount3 = txRatingsCount3;
    this.txRatingsCount4 = txRatingsCount4;
    this.txRatingsCount5 = txRatingsCount5;
  }

  /**
   * Returns the LinearLayout root stored by the constructor. This is the same object bind
   * received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment. The returned root is detached, and
   * its XML layout parameters are not resolved against any parent.
   */
  @NonNull
  public static VhReviewScoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReviewScoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is passed only so it can supply
    // layout parameters, and attachment happens below through addView. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_review_score_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after the optional attach, so it refers to the exact views now inside
    // the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose descendants carry all thirty-one ids. Each failed
   * lookup breaks out of the labeled block at once.
   */
  @NonNull
  public static VhReviewScoreNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id still holds the id
      // whose lookup failed. For example, if iconStar3 is absent, id equals R.id.iconStar3 and the
      // later ids are never checked.
      id = R.id.iconPen;
      ImageView iconPen = ViewBindings.findChildViewById(rootView, id);
      if (iconPen == null) {
        break missingId;
      }

      id = R.id.iconStar1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.iconStar2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.iconStar3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.iconStar4;
      ImageView iconStar4 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar4 == null) {
        break missingId;
      }

      id = R.id.iconStar5;
      ImageView iconStar5 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar5 == null) {
        break missingId;
      }

      // Because findChildViewById returns a generic type, a mismatched view type surfaces here as
      // ClassCastException, not as the missing-view message.
      id = R.id.layoutComment;
      RelativeLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutIconPen;
      RelativeLayout layoutIconPen = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconPen == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.ratingStar1;
      ImageView ratingStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = R.id.ratingStar2;
      ImageView ratingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = R.id.ratingStar3;
      ImageView ratingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = R.id.ratingStar4;
      ImageView ratingStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = R.id.ratingStar5;
      ImageView ratingStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar5 == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextViewCustom tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextViewCustom tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextViewCustom tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextViewCustom tx3 = ViewBindings.findChildViewById(rootView, id);
      if (tx3 == null) {
        break missingId;
      }

      id = R.id.tx4;
      TextViewCustom tx4 = ViewBindings.findChildViewById(rootView, id);
      if (tx4 == null) {
        break missingId;
      }

      id = R.id.tx5;
      TextViewCustom tx5 = ViewBindings.findChildViewById(rootView, id);
      if (tx5 == null) {
        break missingId;
      }

      id = R.id.txRatings;
      TextViewCustom txRatings = ViewBindings.findChildViewById(rootView, id);
      if (txRatings == null) {
        break missingId;
      }

      id = R.id.txRatingsCount1;
      TextViewCustom txRatingsCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txRatingsCount1 == null) {
        break missingId;
      }

      id = R.id.txRatingsCount2;
      TextViewCustom txRatingsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txRatingsCount2 == null) {
        break missingId;
      }

      id = R.id.txRatingsCount3;
      TextViewCustom txRatingsCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txRatingsCount3 == null) {
        break missingId;
      }

      id = R.id.txRatingsCount4;
      TextViewCustom txRatingsCount4 = ViewBindings.findChildViewById(rootView, id);
      if (txRatingsCount4 == null) {
        break missingId;
      }

      id = R.id.txRatingsCount5;
      TextViewCustom txRatingsCount5 = ViewBindings.findChildViewById(rootView, id);
      if (txRatingsCount5 == null) {
        break missingId;
      }

      // Only reached when all thirty-one lookups returned non-null views.
      return new VhReviewScoreNewBinding((LinearLayout) rootView, iconPen, iconStar1, iconStar2,
          iconStar3, iconStar4, iconStar5, layoutComment, layoutIconPen, progressBar1, progressBar2,
          progressBar3, progressBar4, progressBar5, ratingStar1, ratingStar2, ratingStar3,
          ratingStar4, ratingStar5, tvScore, tvTitle, tx1, tx2, tx3, tx4, tx5, txRatings,
          txRatingsCount1, txRatingsCount2, txRatingsCount3, txRatingsCount4, txRatingsCount5);
    }
    // Looks up the readable resource name of the failed id, so the exception text names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
