/*
 * Holds typed references to the views of the vh_review_score layout so callers can use them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a view that is already inflated. bind looks up
 * twenty-three child views by id in a fixed order. It either builds the instance with all of them
 * or throws, naming the first id it could not find. Every reference is final, so it keeps pointing
 * at the view found at bind time even if the tree changes later.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * The class is final and its constructor private, so bind is the one place instances are created,
 * and inflate also goes through it.
 */
public final class VhReviewScoreBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's top element must be a LinearLayout
   * or bind fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of five progress bars bound by the ids progressBar1 to progressBar5. All
   * five are required, so dropping any of them from the layout makes bind throw.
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

  /**
   * This is the layout's single RatingBar. The five ImageViews ratingStar1 to ratingStar5 are
   * bound separately and do not depend on it.
   */
  @NonNull
  public final RatingBar ratingBar;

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

  @NonNull
  public final TextViewCustom txRatings;

  /**
   * This is the first of five TextViewCustom labels, looked up in ascending order from
   * txRatingsCount1 to txRatingsCount5.
   */
  @NonNull
  public final TextViewCustom txRatingsCount1;

  @NonNull
  public final TextViewCustom txRatingsCount2;

  @NonNull
  public final TextViewCustom txRatingsCount3;

  @NonNull
  public final TextViewCustom txRatingsCount4;

  @NonNull
  public final TextViewCustom txRatingsCount5;

  /**
   * txScore is the last lookup in bind, so it is reported as missing only when every other view
   * was found.
   */
  @NonNull
  public final TextViewCustom txScore;

  /**
   * The constructor only stores references and does no checks, so the non-null contract of each
   * field relies on bind having tested every lookup first.
   */
  private VhReviewScoreBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull RatingBar ratingBar, @NonNull ImageView ratingStar1, @NonNull ImageView ratingStar2,
      @NonNull ImageView ratingStar3, @NonNull ImageView ratingStar4, @NonNull ImageView ratingStar5,
      @NonNull TextViewCustom tx1, @NonNull TextViewCustom tx2, @NonNull TextViewCustom tx3,
      @NonNull TextViewCustom tx4, @NonNull TextViewCustom tx5, @NonNull TextViewCustom txRatings,
      @NonNull TextViewCustom txRatingsCount1, @NonNull TextViewCustom txRatingsCount2,
      @NonNull TextViewCustom txRatingsCount3, @NonNull TextViewCustom txRatingsCount4,
      @NonNull TextViewCustom txRatingsCount5, @NonNull TextViewCustom txScore) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingBar = ratingBar;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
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
    this.txScore = txScore;
  }

  /**
   * Returns the same LinearLayout that was given to bind. When inflating without attaching, this
   * is the view the caller adds to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to resolve the root's XML layout parameters
   * against, and the view stays detached.
   */
  @NonNull
  public static VhReviewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReviewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. Passing the parent
    // still lets the inflater build layout parameters suited to it. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_review_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding refers to the views that are now inside
    // the parent.
    return bind(root);
  }

  /**
   * Searches for each required id among rootView's descendants, and the first failed lookup stops
   * the search.
   */
  @NonNull
  public static VhReviewScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failed id in it. For example, if
      // progressBar1 is found and progressBar2 is absent, id equals R.id.progressBar2 when the
      // block exits.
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

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      id = R.id.txScore;
      TextViewCustom txScore = ViewBindings.findChildViewById(rootView, id);
      if (txScore == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null.
      return new VhReviewScoreBinding((LinearLayout) rootView, progressBar1, progressBar2,
          progressBar3, progressBar4, progressBar5, ratingBar, ratingStar1, ratingStar2,
          ratingStar3, ratingStar4, ratingStar5, tx1, tx2, tx3, tx4, tx5, txRatings,
          txRatingsCount1, txRatingsCount2, txRatingsCount3, txRatingsCount4, txRatingsCount5,
          txScore);
    }
    // Converts the int id into its package-qualified resource name for a readable message. If
    // several views are absent, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
