/*
 * Binds layout_search_not_found, a LinearLayout root with two ImageViews and eight TextViewCustom
 * texts, all ten required. bind looks them up in declaration order, from d to tvTitle, and
 * constructs the binding only when every lookup succeeds. The first missing id stops the search
 * and is reported in a NullPointerException. The inflate overloads create the tree, attach it when
 * asked, and pass it to bind.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

/**
 * Views of layout_search_not_found, shown when a search finds nothing. Its callers name the texts differently; e (title) and d (description) are the names EnrollFragment and TeamMemberFragment use.
 */
public final class LayoutSearchNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * d and e are looked up under R.id.d and R.id.e like the other texts and are just as required;
   * nothing in this class reads or sets their text.
   */
  @NonNull
  public final TextViewCustom d;

  @NonNull
  public final TextViewCustom e;

  @NonNull
  public final ImageView imgNotFound;

  /**
   * Both image views, imgNotFound and ivIcon, are required, so the layout must declare both ids
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Six more texts follow: tvDesc, tvDescription, tvNoDescription, tvNoSearchTitle, tvSuggest and
   * tvTitle. This class only holds them and sets none of their text.
   */
  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvNoDescription;

  @NonNull
  public final TextViewCustom tvNoSearchTitle;

  @NonNull
  public final TextViewCustom tvSuggest;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private: only bind calls it, with all ten views already checked for null, passed in the same
   * order as the fields.
   */
  private LayoutSearchNotFoundBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom d, @NonNull TextViewCustom e, @NonNull ImageView imgNotFound, @NonNull ImageView ivIcon, @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvNoDescription, @NonNull TextViewCustom tvNoSearchTitle, @NonNull TextViewCustom tvSuggest, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.imgNotFound = imgNotFound;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvDescription = tvDescription;
    this.tvNoDescription = tvNoDescription;
    this.tvNoSearchTitle = tvNoSearchTitle;
    this.tvSuggest = tvSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searching starts with d, and id is reassigned before each of the ten lookups. So if e and
      // tvSuggest are both missing, the block breaks at e and the message names only e.
      id = R.id.d;
      TextViewCustom d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextViewCustom e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      ImageView imgNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoDescription;
      TextViewCustom tvNoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDescription == null) {
        break missingId;
      }

      id = R.id.tvNoSearchTitle;
      TextViewCustom tvNoSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextViewCustom tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSearchNotFoundBinding((LinearLayout) rootView, d, e, imgNotFound, ivIcon, tvDesc, tvDescription, tvNoDescription, tvNoSearchTitle, tvSuggest, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
