/*
 * Exposes the views of the view_search_chat_not_found layout: a LinearLayout root containing an
 * ImageView and two TextViewCustom views. The inflate overloads create the tree and call bind.
 * bind finds the image, then the result text, then the title text, and stops at the first one that
 * is absent. The holder exists only when all three children were found, so its public fields are
 * never null.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSearchChatNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearchNotFound;

  @NonNull
  public final TextViewCustom tvResultSearchNotFound;

  @NonNull
  public final TextViewCustom tvTitleNotFound;

  private ViewSearchChatNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSearchNotFound, @NonNull TextViewCustom tvResultSearchNotFound,
      @NonNull TextViewCustom tvTitleNotFound) {
    this.rootView = rootView;
    this.imgSearchNotFound = imgSearchNotFound;
    this.tvResultSearchNotFound = tvResultSearchNotFound;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchChatNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchChatNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView call attaches only on request and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.view_search_chat_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchChatNotFoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.imgSearchNotFound;
      // Lookups run in field order, so with the image present but both text views missing, the
      // error names tvResultSearchNotFound.
      ImageView imgSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchNotFound == null) {
        break missingId;
      }

      id = R.id.tvResultSearchNotFound;
      TextViewCustom tvResultSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSearchNotFound == null) {
        break missingId;
      }

      id = R.id.tvTitleNotFound;
      TextViewCustom tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        // Only when the first two lookups succeeded does a null here reach the error, naming
        // tvTitleNotFound.
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewSearchChatNotFoundBinding((LinearLayout) rootView, imgSearchNotFound,
          tvResultSearchNotFound, tvTitleNotFound);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
