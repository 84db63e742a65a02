/*
 * Wraps the vh_radio_content layout: a check box, an image, a name text, a bottom line view and a
 * LinearLayout container, all under a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind. bind resolves the five children by ID in a fixed order and stops at the first
 * one that is absent. The resulting object holds only final references, so it stays tied to the
 * view tree it was bound with.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhRadioContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgContent;

  /**
   * Typed as LinearLayout; bind only checks that a view with this ID exists, not what it contains.
   */
  @NonNull
  public final LinearLayout layoutChildInfinity;

  /**
   * Typed as a plain View, so bind stores the lookup result without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextViewCustom tvName;

  private VhRadioContentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imgContent, @NonNull LinearLayout layoutChildInfinity,
      @NonNull View lineBottom, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgContent = imgContent;
    this.layoutChildInfinity = layoutChildInfinity;
    this.lineBottom = lineBottom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRadioContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRadioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_radio_content, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRadioContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // rather than throwing when the ID is absent, and the null check then jumps to the error
      // path.
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.layout_child_infinity;
      LinearLayout layoutChildInfinity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChildInfinity == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all five children were found.
      return new VhRadioContentBinding((ConstraintLayout) rootView, checkBox, imgContent,
          layoutChildInfinity, lineBottom, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
