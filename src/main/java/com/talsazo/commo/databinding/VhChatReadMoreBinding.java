/*
 * Wraps the vh_chat_read_more layout: a LinearLayout root holding one required custom text view.
 * inflate builds the tree, and bind finds the text view by id or throws, naming the id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhChatReadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvReadMore;

  /**
   * Private; only bind constructs it, after the lookup succeeds.
   */
  private VhChatReadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvReadMore) {
    this.rootView = rootView;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and a null parent with attachToParent
    // true throws NullPointerException when the root is added.
    View root = inflater.inflate(R.layout.vh_chat_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatReadMoreBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // A break leaves id set to the missing view's id.
    missingId: {
      id = R.id.tvReadMore;
      // The cast throws ClassCastException if the view under this id is not a TextViewCustom.
      TextViewCustom tvReadMore = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The root here must be a LinearLayout, not a ConstraintLayout, or this cast throws.
      return new VhChatReadMoreBinding((LinearLayout) rootView, tvReadMore);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
