/*
 * Binds a challenge item card containing an icon and a number text view. inflate builds the card
 * from view_challenge_item and calls bind. bind finds both children by id and returns the binding,
 * or throws a NullPointerException naming the first one not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewChallengeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDetailIcon;

  @NonNull
  public final TextViewCustom tvDetailNumber;

  /**
   * Private, so bind is the only caller, and bind has already ensured both views are non-null.
   */
  private ViewChallengeItemBinding(@NonNull CardView rootView, @NonNull ImageView imgDetailIcon,
      @NonNull TextViewCustom tvDetailNumber) {
    this.rootView = rootView;
    this.imgDetailIcon = imgDetailIcon;
    this.tvDetailNumber = tvDetailNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, so the returned view is the card itself, which bind casts to
    // CardView.
    View root = inflater.inflate(R.layout.view_challenge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name whichever one is missing.
    int id;
    // Both lookups share one exit: the first null breaks out with id still set to that view's id.
    // So a missing img_detail_icon is reported before tv_detail_number is tried.
    missingId: {
      id = R.id.img_detail_icon;
      ImageView imgDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail_number;
      TextViewCustom tvDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNumber == null) {
        break missingId;
      }

      return new ViewChallengeItemBinding((CardView) rootView, imgDetailIcon, tvDetailNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
