/*
 * Binds the vh_information_textview layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which resolves three child views by id and stores them
 * together with the root. Every field is final and non-null once a binding exists, so callers read
 * the children directly instead of searching the tree again.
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

public final class VhInformationTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnSeeMore;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout layoutRootView;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhInformationTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnSeeMore, @NonNull LinearLayout layoutRootView,
      @NonNull TextViewCustom tvInfo, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.layoutRootView = layoutRootView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInformationTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInformationTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params here, and attaching happens through
    // addView below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vh_information_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInformationTextviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btn_see_more;
      TextViewCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a LinearLayout fails
      // here with ClassCastException, but only after btn_see_more was found.
      LinearLayout layoutRootView = (LinearLayout) rootView;

      id = R.id.tv_info;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhInformationTextviewBinding((LinearLayout) rootView, btnSeeMore, layoutRootView,
          tvInfo, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // tv_info produces a message ending in id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
