/*
 * Gives typed access to the view_card_new_home_description layout, whose root is a CardView,
 * including an embedded layout wrapped in its own ViewLayoutTypeBinding. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and then call bind. bind
 * checks each required child in a fixed order, builds the nested binding from the view found under
 * R.id.viewLayoutType, and throws a NullPointerException naming the first id it cannot find. The
 * root card is exposed twice, as rootView through getRoot and as layoutCard.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardNewHomeDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewImgProvider;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgProvider;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProviderName;

  /**
   * Nested binding built by ViewLayoutTypeBinding.bind from the child with id viewLayoutType; the
   * plain view itself is not kept.
   */
  @NonNull
  public final ViewLayoutTypeBinding viewLayoutType;

  private ViewCardNewHomeDescriptionBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewImgProvider, @NonNull ImageView imgItem,
      @NonNull ImageView imgProvider, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutType, @NonNull LinearLayout linearLayout2,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvProviderName, @NonNull ViewLayoutTypeBinding viewLayoutType) {
    this.rootView = rootView;
    this.cardViewImgProvider = cardViewImgProvider;
    this.imgItem = imgItem;
    this.imgProvider = imgProvider;
    this.layoutCard = layoutCard;
    this.layoutType = layoutType;
    this.linearLayout2 = linearLayout2;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.viewLayoutType = viewLayoutType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardNewHomeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardNewHomeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.view_card_new_home_description, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardNewHomeDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one, for example cardViewImgProvider before imgItem.
      id = R.id.cardViewImgProvider;
      CardView cardViewImgProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgProvider == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      // Not looked up by id: layoutCard is the root itself, so id keeps its previous value and a
      // non-CardView root fails here with ClassCastException.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextViewCustom tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.viewLayoutType;
      // Fetched as a plain View because only the nested binding built from it on the next step is
      // stored.
      View viewLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutType == null) {
        break missingId;
      }
      // An exception thrown inside ViewLayoutTypeBinding.bind propagates as is; only the null
      // checks in this block lead to the missing-id path.
      ViewLayoutTypeBinding binding_viewLayoutType = ViewLayoutTypeBinding.bind(viewLayoutType);

      return new ViewCardNewHomeDescriptionBinding((CardView) rootView, cardViewImgProvider,
          imgItem, imgProvider, layoutCard, layoutType, linearLayout2, tvDescription, tvName,
          tvProviderName, binding_viewLayoutType);
    }
    // id holds the last id assigned before the break, which is the missing one, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
