/*
 * Binds the dialog_assess_form_detail layout, rooted at a RelativeLayout, to seventeen typed child
 * fields. These include a Guideline, a ScrollViewCustom, two ConstraintLayouts, two LinearLayouts
 * and ten TextViewCustom views. Callers use inflate to build the tree, or bind for an existing
 * one; both end in the same chain of id lookups in declaration order. Only when every child is
 * found does bind call the private constructor. The first child not found stops the chain and is
 * reported by its resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.ScrollViewCustom;

public final class DialogAssessFormDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this object and not any
   * child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A Guideline is a view like the others here, so it is required and looked up by id just as the
   * visible children are.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutCurrentProficiencyLevel;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Typed as ScrollViewCustom, so the view with this id must be that class or a subclass. A plain
   * ScrollView under the same id makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final ScrollViewCustom layoutScrollView;

  @NonNull
  public final LinearLayout layoutTargetProficiencyLevel;

  /**
   * The text fields come in desc and header groups for competency, current proficiency level,
   * target proficiency level and description. Each is a separate required id, so removing any one
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextViewCustom tvDescCompetency;

  @NonNull
  public final TextViewCustom tvDescCurrentProficiencyLevel;

  @NonNull
  public final TextViewCustom tvDescDesc;

  @NonNull
  public final TextViewCustom tvDescTargetProficiencyLevel;

  @NonNull
  public final TextViewCustom tvFormName;

  @NonNull
  public final TextViewCustom tvHeaderCompetency;

  @NonNull
  public final TextViewCustom tvHeaderCurrentProficiencyLevel;

  @NonNull
  public final TextViewCustom tvHeaderDesc;

  @NonNull
  public final TextViewCustom tvHeaderTargetProficiencyLevel;

  /**
   * Plain View type, so any kind of view with the id viewLine is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, with one parameter per field in declaration order. bind passes them by position, so
   * adding a field means changing both lists in the same order.
   */
  private DialogAssessFormDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull Guideline guideline,
      @NonNull LinearLayout layoutCurrentProficiencyLevel, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout layoutHeader, @NonNull ScrollViewCustom layoutScrollView,
      @NonNull LinearLayout layoutTargetProficiencyLevel, @NonNull TextViewCustom tvDescCompetency,
      @NonNull TextViewCustom tvDescCurrentProficiencyLevel, @NonNull TextViewCustom tvDescDesc,
      @NonNull TextViewCustom tvDescTargetProficiencyLevel, @NonNull TextViewCustom tvFormName,
      @NonNull TextViewCustom tvHeaderCompetency,
      @NonNull TextViewCustom tvHeaderCurrentProficiencyLevel, @NonNull TextViewCustom tvHeaderDesc,
      @NonNull TextViewCustom tvHeaderTargetProficiencyLevel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.guideline = guideline;
    this.layoutCurrentProficiencyLevel = layoutCurrentProficiencyLevel;
    this.layoutDialog = layoutDialog;
    this.layoutHeader = layoutHeader;
    this.layoutScrollView = layoutScrollView;
    this.layoutTargetProficiencyLevel = layoutTargetProficiencyLevel;
    this.tvDescCompetency = tvDescCompetency;
    this.tvDescCurrentProficiencyLevel = tvDescCurrentProficiencyLevel;
    this.tvDescDesc = tvDescDesc;
    this.tvDescTargetProficiencyLevel = tvDescTargetProficiencyLevel;
    this.tvFormName = tvFormName;
    this.tvHeaderCompetency = tvHeaderCompetency;
    this.tvHeaderCurrentProficiencyLevel = tvHeaderCurrentProficiencyLevel;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTargetProficiencyLevel = tvHeaderTargetProficiencyLevel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssessFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssessFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so root is the layout's
    // own root view. When attachToParent is true, the following addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_assess_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssessFormDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Seventeen checks run from closeButton to viewLine. With several ids absent, only the first
    // in this order appears in the exception.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutCurrentProficiencyLevel;
      LinearLayout layoutCurrentProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutScrollView;
      ScrollViewCustom layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.layoutTargetProficiencyLevel;
      LinearLayout layoutTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tvDescCompetency;
      TextViewCustom tvDescCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCompetency == null) {
        break missingId;
      }

      // Example: if the layout lacked tvDescCurrentProficiencyLevel, the eight checks before this
      // one pass. This one breaks out with id set to its id, and the eight checks after it never
      // run.
      id = R.id.tvDescCurrentProficiencyLevel;
      TextViewCustom tvDescCurrentProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCurrentProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tvDescDesc;
      TextViewCustom tvDescDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTargetProficiencyLevel;
      TextViewCustom tvDescTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTargetProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tvFormName;
      TextViewCustom tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tvHeaderCompetency;
      TextViewCustom tvHeaderCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCompetency == null) {
        break missingId;
      }

      id = R.id.tvHeaderCurrentProficiencyLevel;
      TextViewCustom tvHeaderCurrentProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCurrentProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      TextViewCustom tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTargetProficiencyLevel;
      TextViewCustom tvHeaderTargetProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTargetProficiencyLevel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout, even
      // though all seventeen children were found.
      return new DialogAssessFormDetailBinding((RelativeLayout) rootView, closeButton, guideline,
          layoutCurrentProficiencyLevel, layoutDialog, layoutHeader, layoutScrollView,
          layoutTargetProficiencyLevel, tvDescCompetency, tvDescCurrentProficiencyLevel,
          tvDescDesc, tvDescTargetProficiencyLevel, tvFormName, tvHeaderCompetency,
          tvHeaderCurrentProficiencyLevel, tvHeaderDesc, tvHeaderTargetProficiencyLevel, viewLine);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
