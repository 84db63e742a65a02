/*
 * Holds typed references to the nineteen views of the dialog_pass_score layout under a
 * ConstraintLayout root. These are a CardView container, header, bottom and regraded
 * LinearLayouts, three divider views, a RecyclerView, a close ImageView and eleven TextViewCustom
 * labels. inflate builds the layout and passes its root to bind. bind looks each view up in a
 * fixed order and builds the binding only when all nineteen are present. Any single absence makes
 * bind throw an exception naming the first id missing, so a caller never receives a partly filled
 * binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogPassScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRegraded;

  /**
   * Typed as plain View, so any view class declared under line_view_score passes the cast; only
   * its presence is checked.
   */
  @NonNull
  public final View lineViewScore;

  @NonNull
  public final View lineViewSection;

  @NonNull
  public final View lineViewTitle;

  @NonNull
  public final CardView passScoreDialog;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView passScoreRecyclerView;

  @NonNull
  public final TextViewCustom passScoreTextView;

  @NonNull
  public final TextViewCustom regradeTitleTextView;

  @NonNull
  public final TextViewCustom scoreTitleTextView;

  @NonNull
  public final TextViewCustom sectionTitleTextView;

  @NonNull
  public final TextViewCustom statusTitleTextView;

  @NonNull
  public final TextViewCustom totalRegradeTextView;

  @NonNull
  public final TextViewCustom totalScoreTextView;

  @NonNull
  public final TextViewCustom totalStatusTextView;

  @NonNull
  public final TextViewCustom totalTextView;

  @NonNull
  public final TextViewCustom tvRegraded;

  /**
   * Reachable only from bind, which passes it nineteen views it has already checked, so every
   * field is non-null for the binding's lifetime.
   */
  private DialogPassScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutRegraded,
      @NonNull View lineViewScore, @NonNull View lineViewSection, @NonNull View lineViewTitle,
      @NonNull CardView passScoreDialog, @NonNull RecyclerView passScoreRecyclerView,
      @NonNull TextViewCustom passScoreTextView, @NonNull TextViewCustom regradeTitleTextView,
      @NonNull TextViewCustom scoreTitleTextView, @NonNull TextViewCustom sectionTitleTextView,
      @NonNull TextViewCustom statusTitleTextView, @NonNull TextViewCustom totalRegradeTextView,
      @NonNull TextViewCustom totalScoreTextView, @NonNull TextViewCustom totalStatusTextView,
      @NonNull TextViewCustom totalTextView, @NonNull TextViewCustom tvRegraded) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.layoutRegraded = layoutRegraded;
    this.lineViewScore = lineViewScore;
    this.lineViewSection = lineViewSection;
    this.lineViewTitle = lineViewTitle;
    this.passScoreDialog = passScoreDialog;
    this.passScoreRecyclerView = passScoreRecyclerView;
    this.passScoreTextView = passScoreTextView;
    this.regradeTitleTextView = regradeTitleTextView;
    this.scoreTitleTextView = scoreTitleTextView;
    this.sectionTitleTextView = sectionTitleTextView;
    this.statusTitleTextView = statusTitleTextView;
    this.totalRegradeTextView = totalRegradeTextView;
    this.totalScoreTextView = totalScoreTextView;
    this.totalStatusTextView = totalStatusTextView;
    this.totalTextView = totalTextView;
    this.tvRegraded = tvRegraded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the dialog's root rather than parent, and bind
    // receives the right view. When attachToParent is true, parent is used directly and must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_pass_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassScoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it on the first view not found.
    // For example, if layout_regraded and tvRegraded are both absent, the closeButton,
    // layout_bottom and layout_header checks pass, the check stops at layout_regraded, and the
    // message names it.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to ImageView on assignment, so a view of another class under
      // closeButton throws ClassCastException.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Resource entries here use underscores, so an error message shows layout_bottom, not the
      // field name layoutBottom; the same holds for the line_view and pass_score_textView ids.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_regraded;
      LinearLayout layoutRegraded = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegraded == null) {
        break missingId;
      }

      id = R.id.line_view_score;
      View lineViewScore = ViewBindings.findChildViewById(rootView, id);
      if (lineViewScore == null) {
        break missingId;
      }

      id = R.id.line_view_section;
      View lineViewSection = ViewBindings.findChildViewById(rootView, id);
      if (lineViewSection == null) {
        break missingId;
      }

      id = R.id.line_view_title;
      View lineViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTitle == null) {
        break missingId;
      }

      id = R.id.passScoreDialog;
      CardView passScoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (passScoreDialog == null) {
        break missingId;
      }

      id = R.id.passScoreRecyclerView;
      // The cast requires the layout to declare a RecyclerView or a subclass under this id.
      RecyclerView passScoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passScoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.pass_score_textView;
      TextViewCustom passScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (passScoreTextView == null) {
        break missingId;
      }

      id = R.id.regradeTitleTextView;
      TextViewCustom regradeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (regradeTitleTextView == null) {
        break missingId;
      }

      id = R.id.scoreTitleTextView;
      TextViewCustom scoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitleTextView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      TextViewCustom sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusTitleTextView;
      TextViewCustom statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      id = R.id.totalRegradeTextView;
      TextViewCustom totalRegradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRegradeTextView == null) {
        break missingId;
      }

      id = R.id.totalScoreTextView;
      TextViewCustom totalScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTextView == null) {
        break missingId;
      }

      id = R.id.totalStatusTextView;
      TextViewCustom totalStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalStatusTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextViewCustom totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.tvRegraded;
      TextViewCustom tvRegraded = ViewBindings.findChildViewById(rootView, id);
      if (tvRegraded == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPassScoreBinding((ConstraintLayout) rootView, closeButton, layoutBottom,
          layoutHeader, layoutRegraded, lineViewScore, lineViewSection, lineViewTitle,
          passScoreDialog, passScoreRecyclerView, passScoreTextView, regradeTitleTextView,
          scoreTitleTextView, sectionTitleTextView, statusTitleTextView, totalRegradeTextView,
          totalScoreTextView, totalStatusTextView, totalTextView, tvRegraded);
    }
    // getResourceName returns package:type/entry, for example "com.talsazo.hrd:id/layout_bottom".
    // An id not present in the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
