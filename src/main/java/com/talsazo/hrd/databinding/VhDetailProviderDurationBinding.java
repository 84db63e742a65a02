/*
 * Binds the vh_detail_provider_duration layout, whose LinearLayout root holds provider and
 * duration views: a CardView, two ImageViews, a LinearLayout and two TextViewCustom labels.
 * inflate builds the tree and calls bind, which looks up all six children by id in a fixed order.
 * bind passes them to the private constructor only if none is missing; otherwise it throws, naming
 * the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhDetailProviderDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A direct reference to the CardView, kept apart from imgProvider; both are found by id under
   * the root.
   */
  @NonNull
  public final CardView cardViewImgProvider;

  @NonNull
  public final ImageView imgDuration;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final LinearLayout layoutProvider;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvProvider;

  private VhDetailProviderDurationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewImgProvider, @NonNull ImageView imgDuration,
      @NonNull ImageView imgProvider, @NonNull LinearLayout layoutProvider,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvProvider) {
    this.rootView = rootView;
    this.cardViewImgProvider = cardViewImgProvider;
    this.imgDuration = imgDuration;
    this.imgProvider = imgProvider;
    this.layoutProvider = layoutProvider;
    this.tvDuration = tvDuration;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailProviderDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailProviderDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params when it is given, and the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_detail_provider_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is cardViewImgProvider, img_duration, img_provider, layoutProvider,
   * tv_duration, tv_provider. For example, if img_provider and tv_duration are both missing, the
   * message names img_provider.
   */
  @NonNull
  public static VhDetailProviderDurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewImgProvider;
      // The generic result of findChildViewById is assigned to CardView with no explicit cast, so
      // a view of another class with this id fails here with ClassCastException.
      CardView cardViewImgProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgProvider == null) {
        break missingId;
      }

      id = R.id.img_duration;
      ImageView imgDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgDuration == null) {
        break missingId;
      }

      id = R.id.img_provider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.layoutProvider;
      LinearLayout layoutProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvider == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of another
      // class fails at this point.
      return new VhDetailProviderDurationBinding((LinearLayout) rootView, cardViewImgProvider,
          imgDuration, imgProvider, layoutProvider, tvDuration, tvProvider);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
