/*
 * Gives typed, non-null references to every view of one inflated layout whose root is a
 * LinearLayout. The layout holds ten RelativeLayout entries and ten TextViewCustom entries
 * numbered 1 through 10, plus title, subtitle, tvNotLikely, tvVeryLikely and iconOptional text
 * views. inflate inflates the layout resource and passes its root to bind; bind can also be called
 * directly on an existing tree. bind fetches each child by id, and only when all are found does it
 * build the object through the private constructor; the first missing id ends the process with a
 * NullPointerException. The final fields are set once.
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
 * Implements the ViewBinding contract, so generic code can reach the inflated row through getRoot
 * without knowing its concrete child views.
 */
public final class VhQuestionTypeScaleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout because bind
   * casts the root before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten btnScale fields with suffixes 1 to 10 and no 0, each paired with the tvScale field of the
   * same suffix; declared in text order, so btnScale10 follows btnScale1.
   */
  @NonNull
  public final RelativeLayout btnScale1;

  @NonNull
  public final RelativeLayout btnScale10;

  @NonNull
  public final RelativeLayout btnScale2;

  @NonNull
  public final RelativeLayout btnScale3;

  @NonNull
  public final RelativeLayout btnScale4;

  @NonNull
  public final RelativeLayout btnScale5;

  @NonNull
  public final RelativeLayout btnScale6;

  @NonNull
  public final RelativeLayout btnScale7;

  @NonNull
  public final RelativeLayout btnScale8;

  @NonNull
  public final RelativeLayout btnScale9;

  /**
   * All TextViewCustom fields, including the two end labels, must be that class at runtime,
   * because bind's assignments from the generic lookup would otherwise throw ClassCastException.
   */
  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final TextViewCustom tvNotLikely;

  @NonNull
  public final TextViewCustom tvScale1;

  @NonNull
  public final TextViewCustom tvScale10;

  @NonNull
  public final TextViewCustom tvScale2;

  @NonNull
  public final TextViewCustom tvScale3;

  @NonNull
  public final TextViewCustom tvScale4;

  @NonNull
  public final TextViewCustom tvScale5;

  @NonNull
  public final TextViewCustom tvScale6;

  @NonNull
  public final TextViewCustom tvScale7;

  @NonNull
  public final TextViewCustom tvScale8;

  @NonNull
  public final TextViewCustom tvScale9;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvVeryLikely;

  /**
   * Called only from bind after every argument has passed its null check; since most parameters
   * share a type, reordering them here without matching bind's call would still compile but bind
   * the wrong views.
   */
  private VhQuestionTypeScaleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnScale1, @NonNull RelativeLayout btnScale10,
      @NonNull RelativeLayout btnScale2, @NonNull RelativeLayout btnScale3,
      @NonNull RelativeLayout btnScale4, @NonNull RelativeLayout btnScale5,
      @NonNull RelativeLayout btnScale6, @NonNull RelativeLayout btnScale7,
      @NonNull RelativeLayout btnScale8, @NonNull RelativeLayout btnScale9,
      @NonNull TextViewCustom iconOptional, @NonNull TextViewCustom tvNotLikely,
      @NonNull TextViewCustom tvScale1, @NonNull TextViewCustom tvScale10,
      @NonNull TextViewCustom tvScale2, @NonNull TextViewCustom tvScale3,
      @NonNull TextViewCustom tvScale4, @NonNull TextViewCustom tvScale5,
      @NonNull TextViewCustom tvScale6, @NonNull TextViewCustom tvScale7,
      @NonNull TextViewCustom tvScale8, @NonNull TextViewCustom tvScale9,
      @NonNull TextViewCustom tvSubTitle, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvVeryLikely) {
    this.rootView = rootView;
    this.btnScale1 = btnScale1;
    this.btnScale10 = btnScale10;
    this.btnScale2 = btnScale2;
    this.btnScale3 = btnScale3;
    this.btnScale4 = btnScale4;
    this.btnScale5 = btnScale5;
    this.btnScale6 = btnScale6;
    this.btnScale7 = btnScale7;
    this.btnScale8 = btnScale8;
    this.btnScale9 = btnScale9;
    this.iconOptional = iconOptional;
    this.tvNotLikely = tvNotLikely;
    this.tvScale1 = tvScale1;
    this.tvScale10 = tvScale10;
    this.tvScale2 = tvScale2;
    this.tvScale3 = tvScale3;
    this.tvScale4 = tvScale4;
    this.tvScale5 = tvScale5;
    this.tvScale6 = tvScale6;
    this.tvScale7 = tvScale7;
    this.tvScale8 = tvScale8;
    this.tvScale9 = tvScale9;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVeryLikely = tvVeryLikely;
  }

  /**
   * Hands back the same root given to bind, so callers attach or measure the whole row through
   * this one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root are not turned into
   * LayoutParams; attaching the result later needs params supplied by the caller or the container.
   */
  @NonNull
  public static VhQuestionTypeScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's LayoutParams during inflation; it is attached to separately
   * and only when attachToParent is true, which then needs a non-null parent for addView.
   */
  @NonNull
  public static VhQuestionTypeScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate's return value the layout root itself, not the parent, so bind below
    // receives the tree it expects.
    View root = inflater.inflate(R.layout.vh_question_type_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree, for example a row being reused. The lookups run one by one in
   * the order below; none is optional, and a single absent child makes the whole call throw
   * instead of returning a partial binding.
   */
  @NonNull
  public static VhQuestionTypeScaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from any check jumps past the return to the code after this block, where id still
    // names the lookup that failed.
    missingId: {
      // Order is by name as text, so btnScale10 is checked right after btnScale1; if btnScale3 and
      // tvVeryLikely were both absent, the message would name btnScale3, since tvVeryLikely is
      // checked last.
      id = R.id.btnScale1;
      RelativeLayout btnScale1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale1 == null) {
        break missingId;
      }

      id = R.id.btnScale10;
      RelativeLayout btnScale10 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale10 == null) {
        break missingId;
      }

      id = R.id.btnScale2;
      RelativeLayout btnScale2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale2 == null) {
        break missingId;
      }

      id = R.id.btnScale3;
      RelativeLayout btnScale3 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale3 == null) {
        break missingId;
      }

      id = R.id.btnScale4;
      RelativeLayout btnScale4 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale4 == null) {
        break missingId;
      }

      id = R.id.btnScale5;
      RelativeLayout btnScale5 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale5 == null) {
        break missingId;
      }

      id = R.id.btnScale6;
      RelativeLayout btnScale6 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale6 == null) {
        break missingId;
      }

      id = R.id.btnScale7;
      RelativeLayout btnScale7 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale7 == null) {
        break missingId;
      }

      id = R.id.btnScale8;
      RelativeLayout btnScale8 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale8 == null) {
        break missingId;
      }

      id = R.id.btnScale9;
      RelativeLayout btnScale9 = ViewBindings.findChildViewById(rootView, id);
      if (btnScale9 == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      // The generic lookup is cast on assignment, so a view with this id of another class raises
      // ClassCastException here rather than taking the null path.
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.tvNotLikely;
      TextViewCustom tvNotLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLikely == null) {
        break missingId;
      }

      id = R.id.tvScale1;
      TextViewCustom tvScale1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale1 == null) {
        break missingId;
      }

      id = R.id.tvScale10;
      TextViewCustom tvScale10 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale10 == null) {
        break missingId;
      }

      id = R.id.tvScale2;
      TextViewCustom tvScale2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale2 == null) {
        break missingId;
      }

      id = R.id.tvScale3;
      TextViewCustom tvScale3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale3 == null) {
        break missingId;
      }

      id = R.id.tvScale4;
      TextViewCustom tvScale4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale4 == null) {
        break missingId;
      }

      id = R.id.tvScale5;
      TextViewCustom tvScale5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale5 == null) {
        break missingId;
      }

      id = R.id.tvScale6;
      TextViewCustom tvScale6 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale6 == null) {
        break missingId;
      }

      id = R.id.tvScale7;
      TextViewCustom tvScale7 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale7 == null) {
        break missingId;
      }

      id = R.id.tvScale8;
      TextViewCustom tvScale8 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale8 == null) {
        break missingId;
      }

      id = R.id.tvScale9;
      TextViewCustom tvScale9 = ViewBindings.findChildViewById(rootView, id);
      if (tvScale9 == null) {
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

      id = R.id.tvVeryLikely;
      TextViewCustom tvVeryLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryLikely == null) {
        break missingId;
      }

      // Runs only when all twenty-five children were found; the root must itself be a LinearLayout
      // or this cast throws ClassCastException.
      return new VhQuestionTypeScaleBinding((LinearLayout) rootView, btnScale1, btnScale10,
          btnScale2, btnScale3, btnScale4, btnScale5, btnScale6, btnScale7, btnScale8, btnScale9,
          iconOptional, tvNotLikely, tvScale1, tvScale10, tvScale2, tvScale3, tvScale4, tvScale5,
          tvScale6, tvScale7, tvScale8, tvScale9, tvSubTitle, tvTitle, tvVeryLikely);
    }
    // Only reached through a break; getResourceName renders the failed id as package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
