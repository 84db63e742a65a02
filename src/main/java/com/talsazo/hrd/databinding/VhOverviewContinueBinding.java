/*
 * Holds typed references to the views of the vh_overview_continue layout, so callers reach them
 * without repeated id lookups. The two inflate methods build the view tree from that layout and
 * hand its root to bind, which can also be called directly on a view that is already inflated.
 * bind looks up sixteen descendant views in a fixed order and builds the binding only when every
 * one of them exists. Otherwise it throws a NullPointerException naming the first id it could not
 * find. Once built, the binding does not change: every view field is final, and getRoot returns
 * the top ConstraintLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and every field is
 * non-null because bind checks it first.
 */
public final class VhOverviewContinueBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public view fields directly; each holds the descendant whose id has the same
   * name as the field, as resolved by bind.
   */
  @NonNull
  public final ImageView imgGreeting;

  @NonNull
  public final LinearLayout layoutCert;

  @NonNull
  public final LinearLayout layoutCompleteLearning;

  @NonNull
  public final LinearLayout layoutLearningHour;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutSummary;

  /**
   * The ten text fields are typed as TextViewCustom rather than TextView; if the layout puts a
   * view of another class at one of these ids, the typed assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextViewCustom tvCert;

  @NonNull
  public final TextViewCustom tvCertTxt;

  @NonNull
  public final TextViewCustom tvCompleteLearning;

  @NonNull
  public final TextViewCustom tvCompleteLearningTxt;

  @NonNull
  public final TextViewCustom tvGreeting1;

  @NonNull
  public final TextViewCustom tvGreeting2;

  @NonNull
  public final TextViewCustom tvLearningHour;

  @NonNull
  public final TextViewCustom tvLearningHourTxt;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvPointTxt;

  /**
   * Arguments are positional, and several share a type (five LinearLayout, ten TextViewCustom), so
   * swapping two of them still compiles but wires the wrong view to a field; bind passes them in
   * field order.
   */
  private VhOverviewContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGreeting, @NonNull LinearLayout layoutCert,
      @NonNull LinearLayout layoutCompleteLearning, @NonNull LinearLayout layoutLearningHour,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutSummary,
      @NonNull TextViewCustom tvCert, @NonNull TextViewCustom tvCertTxt,
      @NonNull TextViewCustom tvCompleteLearning, @NonNull TextViewCustom tvCompleteLearningTxt,
      @NonNull TextViewCustom tvGreeting1, @NonNull TextViewCustom tvGreeting2,
      @NonNull TextViewCustom tvLearningHour, @NonNull TextViewCustom tvLearningHourTxt,
      @NonNull TextViewCustom tvPoint, @NonNull TextViewCustom tvPointTxt) {
    this.rootView = rootView;
    this.imgGreeting = imgGreeting;
    this.layoutCert = layoutCert;
    this.layoutCompleteLearning = layoutCompleteLearning;
    this.layoutLearningHour = layoutLearningHour;
    this.layoutPoint = layoutPoint;
    this.layoutSummary = layoutSummary;
    this.tvCert = tvCert;
    this.tvCertTxt = tvCertTxt;
    this.tvCompleteLearning = tvCompleteLearning;
    this.tvCompleteLearningTxt = tvCompleteLearningTxt;
    this.tvGreeting1 = tvGreeting1;
    this.tvGreeting2 = tvGreeting2;
    this.tvLearningHour = tvLearningHour;
    this.tvLearningHourTxt = tvLearningHourTxt;
    this.tvPoint = tvPoint;
    this.tvPointTxt = tvPointTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_ attributes on the layout's root element are not turned into layout
   * parameters, and the view is left detached for the caller to place.
   */
  @NonNull
  public static VhOverviewContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOverviewContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters of
    // the parent's type from the root's layout_ attributes, and leaves attaching to the check
    // below.
    View root = inflater.inflate(R.layout.vh_overview_continue, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new view whether or not it was attached, so a layout that lacks a required
    // id fails here rather than at first use of the field.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the sixteen ids; the root itself must also be a
   * ConstraintLayout, or the cast at construction throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static VhOverviewContinueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump straight to the error path while id still
    // holds the failing id; leaving the block normally is impossible because it ends in a return.
    // Lookups run in field order, so if both imgGreeting and tvCert are absent, the message names
    // imgGreeting.
    missingId: {
      id = R.id.imgGreeting;
      ImageView imgGreeting = ViewBindings.findChildViewById(rootView, id);
      if (imgGreeting == null) {
        break missingId;
      }

      id = R.id.layoutCert;
      LinearLayout layoutCert = ViewBindings.findChildViewById(rootView, id);
      if (layoutCert == null) {
        break missingId;
      }

      id = R.id.layoutCompleteLearning;
      LinearLayout layoutCompleteLearning = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteLearning == null) {
        break missingId;
      }

      id = R.id.layoutLearningHour;
      LinearLayout layoutLearningHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearningHour == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.tvCert;
      TextViewCustom tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tvCertTxt;
      TextViewCustom tvCertTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCertTxt == null) {
        break missingId;
      }

      id = R.id.tvCompleteLearning;
      TextViewCustom tvCompleteLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLearning == null) {
        break missingId;
      }

      id = R.id.tvCompleteLearningTxt;
      TextViewCustom tvCompleteLearningTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLearningTxt == null) {
        break missingId;
      }

      id = R.id.tvGreeting1;
      TextViewCustom tvGreeting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting1 == null) {
        break missingId;
      }

      id = R.id.tvGreeting2;
      TextViewCustom tvGreeting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting2 == null) {
        break missingId;
      }

      id = R.id.tvLearningHour;
      TextViewCustom tvLearningHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningHour == null) {
        break missingId;
      }

      id = R.id.tvLearningHourTxt;
      TextViewCustom tvLearningHourTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningHourTxt == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointTxt;
      TextViewCustom tvPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTxt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new VhOverviewContinueBinding((ConstraintLayout) rootView, imgGreeting, layoutCert,
          layoutCompleteLearning, layoutLearningHour, layoutPoint, layoutSummary, tvCert, tvCertTxt,
          tvCompleteLearning, tvCompleteLearningTxt, tvGreeting1, tvGreeting2, tvLearningHour,
          tvLearningHourTxt, tvPoint, tvPointTxt);
    }
    // getResourceName returns "package:type/entry". A missing tvCert therefore reads "Missing
    // required view with ID: com.talsazo.hrd:id/tvCert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
