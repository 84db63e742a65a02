/*
 * Binds a LinearLayout root and eight TextViewCustom children found by id. Both inflate overloads
 * end in bind, which takes layoutLogProgress from the root itself rather than a lookup, then
 * resolves the eight text views in declaration order. If any is absent, bind throws a
 * NullPointerException naming the first missing id and no binding is built. getRoot and
 * layoutLogProgress therefore return the same LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhProgressLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so this field and rootView always refer
   * to one object.
   */
  @NonNull
  public final LinearLayout layoutLogProgress;

  @NonNull
  public final TextViewCustom tvAfterProgress;

  @NonNull
  public final TextViewCustom tvPreviousProgress;

  @NonNull
  public final TextViewCustom tvProgressActivity;

  @NonNull
  public final TextViewCustom tvProgressActivityTitle;

  @NonNull
  public final TextViewCustom tvProgressActivitydesc;

  @NonNull
  public final TextViewCustom tvProgressDate;

  @NonNull
  public final TextViewCustom tvProgressDateTitle;

  @NonNull
  public final TextViewCustom tvProgressNumber;

  private VhProgressLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLogProgress, @NonNull TextViewCustom tvAfterProgress,
      @NonNull TextViewCustom tvPreviousProgress, @NonNull TextViewCustom tvProgressActivity,
      @NonNull TextViewCustom tvProgressActivityTitle,
      @NonNull TextViewCustom tvProgressActivitydesc, @NonNull TextViewCustom tvProgressDate,
      @NonNull TextViewCustom tvProgressDateTitle, @NonNull TextViewCustom tvProgressNumber) {
    this.rootView = rootView;
    this.layoutLogProgress = layoutLogProgress;
    this.tvAfterProgress = tvAfterProgress;
    this.tvPreviousProgress = tvPreviousProgress;
    this.tvProgressActivity = tvProgressActivity;
    this.tvProgressActivityTitle = tvProgressActivityTitle;
    this.tvProgressActivitydesc = tvProgressActivitydesc;
    this.tvProgressDate = tvProgressDate;
    this.tvProgressDateTitle = tvProgressDateTitle;
    this.tvProgressNumber = tvProgressNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProgressLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProgressLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the new root that bind expects; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(2131559341, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProgressLogDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast of the root itself; if the inflated root is not a LinearLayout this throws
      // ClassCastException before any child lookup, unlike the other failures, which are
      // NullPointerExceptions.
      LinearLayout layoutLogProgress = (LinearLayout) rootView;

      // Lookups follow field order, starting here; a missing tvAfterProgress is reported even if
      // later views are missing too.
      id = R.id.tvAfterProgress;
      TextViewCustom tvAfterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterProgress == null) {
        break missingId;
      }

      id = R.id.tvPreviousProgress;
      TextViewCustom tvPreviousProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressActivity;
      TextViewCustom tvProgressActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressActivity == null) {
        break missingId;
      }

      id = R.id.tvProgressActivityTitle;
      TextViewCustom tvProgressActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvProgressActivitydesc;
      TextViewCustom tvProgressActivitydesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressActivitydesc == null) {
        break missingId;
      }

      id = R.id.tvProgressDate;
      TextViewCustom tvProgressDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDate == null) {
        break missingId;
      }

      id = R.id.tvProgressDateTitle;
      TextViewCustom tvProgressDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDateTitle == null) {
        break missingId;
      }

      id = R.id.tvProgressNumber;
      TextViewCustom tvProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNumber == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutLogProgress.
      return new VhProgressLogDetailBinding((LinearLayout) rootView, layoutLogProgress,
          tvAfterProgress, tvPreviousProgress, tvProgressActivity, tvProgressActivityTitle,
          tvProgressActivitydesc, tvProgressDate, tvProgressDateTitle, tvProgressNumber);
    }
    // getResourceName converts the numeric id back to its package:type/name form for the message;
    // a NullPointerException is what callers see for a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
