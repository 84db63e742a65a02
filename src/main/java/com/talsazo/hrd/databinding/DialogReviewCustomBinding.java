/*
 * Exposes the views of dialog_review_custom as typed final fields: a RelativeLayout root with six
 * children, including a RatingBar, an EditTextCustom and two LinearLayouts. Either inflate
 * overload produces the root and hands it to bind. bind resolves the six ids in a fixed order and
 * throws a NullPointerException naming the first absent one. Only a fully resolved tree reaches
 * the private constructor, so no field of a binding is null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogReviewCustomBinding implements ViewBinding {
  /**
   * Obtained by casting the view passed to bind, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with ButtonCustom; the view under btnConfirm must be that class for bind's assignment to
   * hold.
   */
  @NonNull
  public final ButtonCustom btnConfirm;

  @NonNull
  public final EditTextCustom edtTextField;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextViewCustom textLimitCharacter;

  /**
   * Called only from bind, once each of the six lookups has returned a view.
   */
  private DialogReviewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCustom btnConfirm, @NonNull EditTextCustom edtTextField,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutStar,
      @NonNull RatingBar ratingBar, @NonNull TextViewCustom textLimitCharacter) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtTextField = edtTextField;
    this.layoutComment = layoutComment;
    this.layoutStar = layoutStar;
    this.ratingBar = ratingBar;
    this.textLimitCharacter = textLimitCharacter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. Attachment, if requested, follows
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      ButtonCustom btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtTextField;
      EditTextCustom edtTextField = ViewBindings.findChildViewById(rootView, id);
      if (edtTextField == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutStar;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textLimitCharacter;
      TextViewCustom textLimitCharacter = ViewBindings.findChildViewById(rootView, id);
      if (textLimitCharacter == null) {
        break missingId;
      }

      return new DialogReviewCustomBinding((RelativeLayout) rootView, btnConfirm, edtTextField,
          layoutComment, layoutStar, ratingBar, textLimitCharacter);
    }
    // Only reached by a break; if btnConfirm, edtTextField and layoutComment exist but layoutStar
    // does not, id is R.id.layoutStar and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
