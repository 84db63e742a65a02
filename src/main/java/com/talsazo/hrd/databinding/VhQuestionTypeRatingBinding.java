/*
 * Gives typed, non-null references to every view of one inflated layout whose root is a
 * LinearLayout. The layout holds eleven RelativeLayout entries and eleven TextViewCustom entries
 * numbered 0 through 10, plus title, subtitle, two label text views and iconOptional. Callers
 * either use inflate, which inflates the layout resource and hands its root to bind, or call bind
 * on a view tree they already hold. bind looks up each child by id and builds the object only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 * Fields are final and set once, so an instance always reflects the tree it was bound to.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements the ViewBinding contract by exposing the bound root through getRoot, so code that
 * only knows ViewBinding can still attach or inspect the row's top view.
 */
public final class VhQuestionTypeRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * because bind casts the root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven btnRating fields cover suffixes 0 to 10 and pair with the tvRating fields of the
   * same suffix; they are declared in text order, so btnRating10 sits between btnRating1 and
   * btnRating2 rather than at the end.
   */
  @NonNull
  public final RelativeLayout btnRating0;

  @NonNull
  public final RelativeLayout btnRating1;

  @NonNull
  public final RelativeLayout btnRating10;

  @NonNull
  public final RelativeLayout btnRating2;

  @NonNull
  public final RelativeLayout btnRating3;

  @NonNull
  public final RelativeLayout btnRating4;

  @NonNull
  public final RelativeLayout btnRating5;

  @NonNull
  public final RelativeLayout btnRating6;

  @NonNull
  public final RelativeLayout btnRating7;

  @NonNull
  public final RelativeLayout btnRating8;

  @NonNull
  public final RelativeLayout btnRating9;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final TextViewCustom tvLabelMax;

  @NonNull
  public final TextViewCustom tvLabelMin;

  @NonNull
  public final TextViewCustom tvRating0;

  @NonNull
  public final TextViewCustom tvRating1;

  @NonNull
  public final TextViewCustom tvRating10;

  @NonNull
  public final TextViewCustom tvRating2;

  @NonNull
  public final TextViewCustom tvRating3;

  @NonNull
  public final TextViewCustom tvRating4;

  @NonNull
  public final TextViewCustom tvRating5;

  @NonNull
  public final TextViewCustom tvRating6;

  @NonNull
  public final TextViewCustom tvRating7;

  @NonNull
  public final TextViewCustom tvRating8;

  @NonNull
  public final TextViewCustom tvRating9;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the argument order in bind's constructor call, since most
   * parameters share a type and a swap would still compile.
   */
  private VhQuestionTypeRatingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnRating0, @NonNull RelativeLayout btnRating1,
      @NonNull RelativeLayout btnRating10, @NonNull RelativeLayout btnRating2,
      @NonNull RelativeLayout btnRating3, @NonNull RelativeLayout btnRating4,
      @NonNull RelativeLayout btnRating5, @NonNull RelativeLayout btnRating6,
      @NonNull RelativeLayout btnRating7, @NonNull RelativeLayout btnRating8,
      @NonNull RelativeLayout btnRating9, @NonNull TextViewCustom iconOptional,
      @NonNull TextViewCustom tvLabelMax, @NonNull TextViewCustom tvLabelMin,
      @NonNull TextViewCustom tvRating0, @NonNull TextViewCustom tvRating1,
      @NonNull TextViewCustom tvRating10, @NonNull TextViewCustom tvRating2,
      @NonNull TextViewCustom tvRating3, @NonNull TextViewCustom tvRating4,
      @NonNull TextViewCustom tvRating5, @NonNull TextViewCustom tvRating6,
      @NonNull TextViewCustom tvRating7, @NonNull TextViewCustom tvRating8,
      @NonNull TextViewCustom tvRating9, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnRating0 = btnRating0;
    this.btnRating1 = btnRating1;
    this.btnRating10 = btnRating10;
    this.btnRating2 = btnRating2;
    this.btnRating3 = btnRating3;
    this.btnRating4 = btnRating4;
    this.btnRating5 = btnRating5;
    this.btnRating6 = btnRating6;
    this.btnRating7 = btnRating7;
    this.btnRating8 = btnRating8;
    this.btnRating9 = btnRating9;
    this.iconOptional = iconOptional;
    this.tvLabelMax = tvLabelMax;
    this.tvLabelMin = tvLabelMin;
    this.tvRating0 = tvRating0;
    this.tvRating1 = tvRating1;
    this.tvRating10 = tvRating10;
    this.tvRating2 = tvRating2;
    this.tvRating3 = tvRating3;
    this.tvRating4 = tvRating4;
    this.tvRating5 = tvRating5;
    this.tvRating6 = tvRating6;
    this.tvRating7 = tvRating7;
    this.tvRating8 = tvRating8;
    this.tvRating9 = tvRating9;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns exactly the view that was passed to bind, so detaching or re-parenting it moves the
   * whole bound tree with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout attributes on the XML root are not resolved against any
   * container; use the three-argument form when the row will live inside a known ViewGroup.
   */
  @NonNull
  public static VhQuestionTypeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout attributes are turned into
   * LayoutParams for that parent type; attaching is a separate step. With attachToParent true the
   * parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static VhQuestionTypeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must receive; attaching is then done by the explicit addView below.
    View root = inflater.inflate(R.layout.vh_question_type_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, for example a recycled row view. Each
   * required child is fetched by id under rootView in the order below; the first null ends the
   * search, and no partially filled binding is ever returned.
   */
  @NonNull
  public static VhQuestionTypeRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break leaves this labelled block, skipping the constructor call and falling through to
    // the throw, with id still holding the id that failed; the String of the same name below is a
    // separate local, since labels live in their own namespace.
    missingId: {
      // Lookups run in text order of the names, so if both btnRating2 and tvTitle were absent, the
      // exception would name btnRating2, because its check comes first and stops the search.
      id = R.id.btnRating0;
      RelativeLayout btnRating0 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating0 == null) {
        break missingId;
      }

      id = R.id.btnRating1;
      RelativeLayout btnRating1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating1 == null) {
        break missingId;
      }

      id = R.id.btnRating10;
      RelativeLayout btnRating10 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating10 == null) {
        break missingId;
      }

      id = R.id.btnRating2;
      RelativeLayout btnRating2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating2 == null) {
        break missingId;
      }

      id = R.id.btnRating3;
      RelativeLayout btnRating3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating3 == null) {
        break missingId;
      }

      id = R.id.btnRating4;
      RelativeLayout btnRating4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating4 == null) {
        break missingId;
      }

      id = R.id.btnRating5;
      RelativeLayout btnRating5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating5 == null) {
        break missingId;
      }

      id = R.id.btnRating6;
      RelativeLayout btnRating6 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating6 == null) {
        break missingId;
      }

      id = R.id.btnRating7;
      RelativeLayout btnRating7 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating7 == null) {
        break missingId;
      }

      id = R.id.btnRating8;
      RelativeLayout btnRating8 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating8 == null) {
        break missingId;
      }

      id = R.id.btnRating9;
      RelativeLayout btnRating9 = ViewBindings.findChildViewById(rootView, id);
      if (btnRating9 == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      // findChildViewById is generic and the result is cast on assignment, so a view found under
      // this id that is not a TextViewCustom fails here with a ClassCastException instead of a
      // null.
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.tvLabelMax;
      TextViewCustom tvLabelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMax == null) {
        break missingId;
      }

      id = R.id.tvLabelMin;
      TextViewCustom tvLabelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMin == null) {
        break missingId;
      }

      id = R.id.tvRating0;
      TextViewCustom tvRating0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating0 == null) {
        break missingId;
      }

      id = R.id.tvRating1;
      TextViewCustom tvRating1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating1 == null) {
        break missingId;
      }

      id = R.id.tvRating10;
      TextViewCustom tvRating10 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating10 == null) {
        break missingId;
      }

      id = R.id.tvRating2;
      TextViewCustom tvRating2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating2 == null) {
        break missingId;
      }

      id = R.id.tvRating3;
      TextViewCustom tvRating3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating3 == null) {
        break missingId;
      }

      id = R.id.tvRating4;
      TextViewCustom tvRating4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating4 == null) {
        break missingId;
      }

      id = R.id.tvRating5;
      TextViewCustom tvRating5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating5 == null) {
        break missingId;
      }

      id = R.id.tvRating6;
      TextViewCustom tvRating6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating6 == null) {
        break missingId;
      }

      id = R.id.tvRating7;
      TextViewCustom tvRating7 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating7 == null) {
        break missingId;
      }

      id = R.id.tvRating8;
      TextViewCustom tvRating8 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating8 == null) {
        break missingId;
      }

      id = R.id.tvRating9;
      TextViewCustom tvRating9 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating9 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the cast then requires the root itself
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new VhQuestionTypeRatingBinding((LinearLayout) rootView, btnRating0, btnRating1,
          btnRating10, btnRating2, btnRating3, btnRating4, btnRating5, btnRating6, btnRating7,
          btnRating8, btnRating9, iconOptional, tvLabelMax, tvLabelMin, tvRating0, tvRating1,
          tvRating10, tvRating2, tvRating3, tvRating4, tvRating5, tvRating6, tvRating7, tvRating8,
          tvRating9, tvSubTitle, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a readable entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by throwing rather than returning null, so callers of inflate and
    // bind never have to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
