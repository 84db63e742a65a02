/*
 * Binds the exchange-rate row layout: a root ConstraintLayout holding a Group, a RecyclerView and
 * two custom text views. Views come from inflate, or from a caller's own view passed to bind. bind
 * looks up the four children in a fixed order and throws on the first gap, so every public field
 * of a returned binding is non-null. Nothing here sets the RecyclerView's adapter or layout
 * manager.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLearningRequestExchangeRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so one visibility change on it applies to each view it
   * lists.
   */
  @NonNull
  public final Group groupEditable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvAnswer;

  @NonNull
  public final TextViewCustom tvNote;

  private VhLearningRequestExchangeRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEditable, @NonNull RecyclerView recyclerView,
      @NonNull TextViewCustom tvAnswer, @NonNull TextViewCustom tvNote) {
    this.rootView = rootView;
    this.groupEditable = groupEditable;
    this.recyclerView = recyclerView;
    this.tvAnswer = tvAnswer;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes get no parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its LayoutParams be used. The add itself
    // happens below, and only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_learning_request_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestExchangeRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_editable;
      Group groupEditable = ViewBindings.findChildViewById(rootView, id);
      if (groupEditable == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextViewCustom tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root cast comes last, after all four children have resolved. A root that is not a
      // ConstraintLayout raises ClassCastException instead of the NullPointerException below.
      return new VhLearningRequestExchangeRateBinding((ConstraintLayout) rootView, groupEditable,
          recyclerView, tvAnswer, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
