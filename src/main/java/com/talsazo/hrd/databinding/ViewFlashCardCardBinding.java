/*
 * Binds the view_flash_card_card layout: a ConstraintLayout root with a FrameLayout, a close
 * image, a RelativeLayout card, a LinearLayout quiz area, a RecyclerView and title and description
 * labels. Both inflate overloads build the layout and pass its root to bind, which callers may
 * also use on a view inflated some other way. bind resolves the seven children by id in order,
 * aborting at the first missing one with a NullPointerException that names its resource. The
 * fields are final, so one binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewFlashCardCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final LinearLayout layoutQuiz;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ViewFlashCardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgClose,
      @NonNull RelativeLayout layoutCard, @NonNull LinearLayout layoutQuiz,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgClose = imgClose;
    this.layoutCard = layoutCard;
    this.layoutQuiz = layoutQuiz;
    this.rvItem = rvItem;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlashCardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the view is neither attached
    // nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlashCardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below when requested, so root
    // is always the layout's own view.
    View root = inflater.inflate(R.layout.view_flash_card_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlashCardCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are absent: frameLayout
      // is checked first and tvTitle last.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutQuiz;
      LinearLayout layoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuiz == null) {
        break missingId;
      }

      id = R.id.rvItem;
      // A view with this id that is not a RecyclerView fails with ClassCastException on assignment
      // rather than reaching the missing-view error.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException after all seven lookups pass.
      return new ViewFlashCardCardBinding((ConstraintLayout) rootView, frameLayout, imgClose,
          layoutCard, layoutQuiz, rvItem, tvDescription, tvTitle);
    }
    // Only reached through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
