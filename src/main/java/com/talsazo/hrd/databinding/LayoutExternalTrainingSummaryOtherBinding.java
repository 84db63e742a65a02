/*
 * Binds the layout_external_training_summary_other layout, keeping its ConstraintLayout root, a
 * LinearLayout, a RecyclerView and a TextViewCustom title in final fields. Both inflate paths end
 * in bind. bind resolves the three children by id and either returns a fully populated holder or
 * throws, naming the first id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class LayoutExternalTrainingSummaryOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final RecyclerView recyclerViewOther;

  @NonNull
  public final TextViewCustom tvTitle;

  private LayoutExternalTrainingSummaryOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutOther, @NonNull RecyclerView recyclerViewOther,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.layoutOther = layoutOther;
    this.recyclerViewOther = recyclerViewOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalTrainingSummaryOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false leave the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalTrainingSummaryOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutParams come from the parent without attaching; a true
    // attachToParent then calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_external_training_summary_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalTrainingSummaryOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      // If layoutOther is present but recyclerViewOther is not, the break leaves id at
      // R.id.recyclerViewOther and the message names that view.
      id = R.id.recyclerViewOther;
      RecyclerView recyclerViewOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all three children exist; the cast needs rootView to be a
      // ConstraintLayout.
      return new LayoutExternalTrainingSummaryOtherBinding((ConstraintLayout) rootView, layoutOther,
          recyclerViewOther, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the failing id, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
