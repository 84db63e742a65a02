/*
 * Binds the view tree of R.layout.view_chat_audio, a LinearLayout root holding an ImageView and a
 * TextViewCustom, into one object with typed fields. Both inflate overloads end in bind, which
 * finds each child before constructing, so the fields are never null on a returned binding.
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

public final class ViewChatAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutFile;

  @NonNull
  public final TextViewCustom tvDuration;

  private ViewChatAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView layoutFile,
      @NonNull TextViewCustom tvDuration) {
    this.rootView = rootView;
    this.layoutFile = layoutFile;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned view as the inflated root. If
   * attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ViewChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // layoutFile is checked before tvDuration, so if both are absent the exception names
    // layoutFile.
    missingId: {
      id = R.id.layoutFile;
      ImageView layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed in is not a LinearLayout.
      return new ViewChatAudioBinding((LinearLayout) rootView, layoutFile, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
