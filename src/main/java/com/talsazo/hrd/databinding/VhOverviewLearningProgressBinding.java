/*
 * Binds the vh_overview_learning_progress layout: five LinearLayout containers, one FrameLayout,
 * five CircularProgressIndicator views, fifteen TextViewCustom views and a nested header binding.
 * inflate builds the view tree and passes the root to bind. bind resolves all twenty-seven
 * children in the order the fields are declared and builds the binding only if each one is
 * present. The first absent id stops the search and is reported in a NullPointerException.
 * viewHeader is found as a plain View and wrapped by ViewOverviewCardHeaderBinding.bind, so the
 * header's children are reached through that nested binding rather than through fields here.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Final with a private constructor, so bind is the only source of instances and all twenty-seven
 * view fields are non-null.
 */
public final class VhOverviewLearningProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type instead of the plain
   * View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers use the public view fields directly; each holds the descendant whose id has the
   * field's name.
   */
  @NonNull
  public final LinearLayout layoutCompleted;

  @NonNull
  public final LinearLayout layoutFailed;

  /**
   * The only FrameLayout field; bind's typed assignment throws ClassCastException if the view at
   * this id is of another class.
   */
  @NonNull
  public final FrameLayout layoutGraph;

  @NonNull
  public final LinearLayout layoutInProgress;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * The five indicators use the Material components CircularProgressIndicator class, so the layout
   * must declare that exact class (or a subclass) at these ids.
   */
  @NonNull
  public final CircularProgressIndicator progressComplete;

  @NonNull
  public final CircularProgressIndicator progressFailed;

  @NonNull
  public final CircularProgressIndicator progressInProgress;

  @NonNull
  public final CircularProgressIndicator progressNoData;

  @NonNull
  public final CircularProgressIndicator progressStart;

  /**
   * Fifteen TextViewCustom fields follow; the same typed-assignment rule from bind applies to
   * each.
   */
  @NonNull
  public final TextViewCustom tvCompleted;

  @NonNull
  public final TextViewCustom tvCountCompleted;

  @NonNull
  public final TextViewCustom tvCountFailed;

  @NonNull
  public final TextViewCustom tvCountInProgress;

  @NonNull
  public final TextViewCustom tvCountStart;

  @NonNull
  public final TextViewCustom tvFailed;

  @NonNull
  public final TextViewCustom tvGraphPercent;

  @NonNull
  public final TextViewCustom tvInProgress;

  @NonNull
  public final TextViewCustom tvLabelCompleted;

  @NonNull
  public final TextViewCustom tvLabelFailed;

  @NonNull
  public final TextViewCustom tvLabelInProgress;

  @NonNull
  public final TextViewCustom tvLabelStart;

  @NonNull
  public final TextViewCustom tvStart;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvTimeComplete;

  /**
   * A binding object rather than a View: use viewHeader.getRoot() for the header view itself, and
   * its fields for the views inside it.
   */
  @NonNull
  public final ViewOverviewCardHeaderBinding viewHeader;

  /**
   * Arguments are positional, and many share a type (fifteen TextViewCustom, five LinearLayout,
   * five CircularProgressIndicator), so reordering two of the same type still compiles but
   * silently wires the wrong view to a field; bind passes them in field order.
   */
  private VhOverviewLearningProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCompleted, @NonNull LinearLayout layoutFailed,
      @NonNull FrameLayout layoutGraph, @NonNull LinearLayout layoutInProgress,
      @NonNull LinearLayout layoutStart, @NonNull LinearLayout layoutTime,
      @NonNull CircularProgressIndicator progressComplete,
      @NonNull CircularProgressIndicator progressFailed,
      @NonNull CircularProgressIndicator progressInProgress,
      @NonNull CircularProgressIndicator progressNoData,
      @NonNull CircularProgressIndicator progressStart, @NonNull TextViewCustom tvCompleted,
      @NonNull TextViewCustom tvCountCompleted, @NonNull TextViewCustom tvCountFailed,
      @NonNull TextViewCustom tvCountInProgress, @NonNull TextViewCustom tvCountStart,
      @NonNull TextViewCustom tvFailed, @NonNull TextViewCustom tvGraphPercent,
      @NonNull TextViewCustom tvInProgress, @NonNull TextViewCustom tvLabelCompleted,
      @NonNull TextViewCustom tvLabelFailed, @NonNull TextViewCustom tvLabelInProgress,
      @NonNull TextViewCustom tvLabelStart, @NonNull TextViewCustom tvStart,
      @NonNull TextViewCustom tvTime, @NonNull TextViewCustom tvTimeComplete,
      @NonNull ViewOverviewCardHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.layoutCompleted = layoutCompleted;
    this.layoutFailed = layoutFailed;
    this.layoutGraph = layoutGraph;
    this.layoutInProgress = layoutInProgress;
    this.layoutStart = layoutStart;
    this.layoutTime = layoutTime;
    this.progressComplete = progressComplete;
    this.progressFailed = progressFailed;
    this.progressInProgress = progressInProgress;
    this.progressNoData = progressNoData;
    this.progressStart = progressStart;
    this.tvCompleted = tvCompleted;
    this.tvCountCompleted = tvCountCompleted;
    this.tvCountFailed = tvCountFailed;
    this.tvCountInProgress = tvCountInProgress;
    this.tvCountStart = tvCountStart;
    this.tvFailed = tvFailed;
    this.tvGraphPercent = tvGraphPercent;
    this.tvInProgress = tvInProgress;
    this.tvLabelCompleted = tvLabelCompleted;
    this.tvLabelFailed = tvLabelFailed;
    this.tvLabelInProgress = tvLabelInProgress;
    this.tvLabelStart = tvLabelStart;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTimeComplete = tvTimeComplete;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the same root view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_ attributes on the layout's root element are not turned into layout
   * parameters, and the view is not attached anywhere.
   */
  @NonNull
  public static VhOverviewLearningProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverviewLearningProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to build matching layout
    // parameters; actual attaching is left to the check below.
    View root = inflater.inflate(R.layout.vh_overview_learning_progress, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout without a required id fails during
    // inflation rather than when a field is first used.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-seven ids, for example a root that was
   * inflated elsewhere; the root itself must be a ConstraintLayout, checked by the cast at
   * construction.
   */
  @NonNull
  public static VhOverviewLearningProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the failing lookup,
    // and the only normal exit is the return at its end. Because lookups follow field order, a
    // layout missing both layoutGraph and progressNoData reports layoutGraph, and the later
    // absence surfaces only after that one is added.
    missingId: {
      id = R.id.layoutCompleted;
      LinearLayout layoutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleted == null) {
        break missingId;
      }

      id = R.id.layoutFailed;
      LinearLayout layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) {
        break missingId;
      }

      id = R.id.layoutGraph;
      FrameLayout layoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraph == null) {
        break missingId;
      }

      id = R.id.layoutInProgress;
      LinearLayout layoutInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProgress == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // The five indicator lookups use the generic findChildViewById, whose result is cast to the
      // declared local type, so a view of another class at these ids fails here with
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.progressComplete;
      CircularProgressIndicator progressComplete = ViewBindings.findChildViewById(rootView, id);
      if (progressComplete == null) {
        break missingId;
      }

      id = R.id.progressFailed;
      CircularProgressIndicator progressFailed = ViewBindings.findChildViewById(rootView, id);
      if (progressFailed == null) {
        break missingId;
      }

      id = R.id.progressInProgress;
      CircularProgressIndicator progressInProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressInProgress == null) {
        break missingId;
      }

      id = R.id.progressNoData;
      CircularProgressIndicator progressNoData = ViewBindings.findChildViewById(rootView, id);
      if (progressNoData == null) {
        break missingId;
      }

      id = R.id.progressStart;
      CircularProgressIndicator progressStart = ViewBindings.findChildViewById(rootView, id);
      if (progressStart == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextViewCustom tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvCountCompleted;
      TextViewCustom tvCountCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCompleted == null) {
        break missingId;
      }

      id = R.id.tvCountFailed;
      TextViewCustom tvCountFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFailed == null) {
        break missingId;
      }

      id = R.id.tvCountInProgress;
      TextViewCustom tvCountInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInProgress == null) {
        break missingId;
      }

      id = R.id.tvCountStart;
      TextViewCustom tvCountStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStart == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      TextViewCustom tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvGraphPercent;
      TextViewCustom tvGraphPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphPercent == null) {
        break missingId;
      }

      id = R.id.tvInProgress;
      TextViewCustom tvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tvLabelCompleted;
      TextViewCustom tvLabelCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCompleted == null) {
        break missingId;
      }

      id = R.id.tvLabelFailed;
      TextViewCustom tvLabelFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFailed == null) {
        break missingId;
      }

      id = R.id.tvLabelInProgress;
      TextViewCustom tvLabelInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInProgress == null) {
        break missingId;
      }

      id = R.id.tvLabelStart;
      TextViewCustom tvLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStart == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextViewCustom tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeComplete;
      TextViewCustom tvTimeComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeComplete == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      // Found as a plain View, so any class is accepted at this id; only the nested binding below
      // depends on what the header contains.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Runs only after all twenty-six direct lookups have succeeded, and searches inside the
      // header view instead of the whole card.
      ViewOverviewCardHeaderBinding binding_viewHeader = ViewOverviewCardHeaderBinding.bind(viewHeader);

      // The cast to ConstraintLayout happens only here, after every lookup, so a root of another
      // class is reported as ClassCastException, not as a missing view.
      return new VhOverviewLearningProgressBinding((ConstraintLayout) rootView, layoutCompleted,
          layoutFailed, layoutGraph, layoutInProgress, layoutStart, layoutTime, progressComplete,
          progressFailed, progressInProgress, progressNoData, progressStart, tvCompleted,
          tvCountCompleted, tvCountFailed, tvCountInProgress, tvCountStart, tvFailed,
          tvGraphPercent, tvInProgress, tvLabelCompleted, tvLabelFailed, tvLabelInProgress,
          tvLabelStart, tvStart, tvTime, tvTimeComplete, binding_viewHeader);
    }
    // A missing tvGraphPercent gives "Missing required view with ID:
    // com.talsazo.hrd:id/tvGraphPercent".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through one of the breaks above, with id holding the first lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
