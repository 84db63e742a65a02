/*
 * Maps the dialog_related_external_training layout onto final, typed fields: a ConstraintLayout
 * root with six children, including a RecyclerView and a plain View named viewLine. Both inflate
 * overloads produce a root and hand it to bind. bind looks the six ids up in a fixed order and
 * throws a NullPointerException naming the first absent one. Only when all resolve does the
 * private constructor run, so no field is ever null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogRelatedExternalTrainingBinding implements ViewBinding {
  /**
   * Comes from a cast in bind; a root of another class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView, so the view under btnClose must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotalCount;

  @NonNull
  public final View viewLine;

  /**
   * Called solely from bind, after each of the six lookups has succeeded.
   */
  private DialogRelatedExternalTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView recyclerView,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTotalCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelatedExternalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelatedExternalTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; a parent, when given, still supplies
    // layout params. Attaching happens next only if attachToParent is true, which then needs
    // parent non-null.
    View root = inflater.inflate(R.layout.dialog_related_external_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelatedExternalTrainingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextViewCustom tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogRelatedExternalTrainingBinding((ConstraintLayout) rootView, btnClose,
          recyclerView, tvDesc, tvTitle, tvTotalCount, viewLine);
    }
    // Only reached via a break; if btnClose, recyclerView and tvDesc exist but tvTitle does not,
    // id is R.id.tvTitle and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
