/*
 * Wraps R.layout.view_chat_detail, a LinearLayout root whose single required child is the
 * TextViewCustom tvDateTime. Both inflate paths end in bind, which returns a binding only when
 * that child is found and otherwise throws a NullPointerException naming its id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvDateTime;

  private ViewChatDetailBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvDateTime) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so the result wraps the inflated root and not
   * parent. A null parent with attachToParent true throws there.
   */
  @NonNull
  public static ViewChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvDateTime;
      TextViewCustom tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else it throws ClassCastException.
      return new ViewChatDetailBinding((LinearLayout) rootView, tvDateTime);
    }
    // getResourceName renders the id captured before the break into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
