/*
 * Binds the profile-detail card: a CardView root holding a RecyclerView, a title text view and a
 * warning text view. Each inflate overload inflates vh_my_profile_detail and passes it to bind,
 * which checks rvItem, tvTitle and tvWarning in turn and builds the binding only when all three
 * exist.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMyProfileDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvWarning;

  private VhMyProfileDetailBinding(@NonNull CardView rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvWarning) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  /**
   * The return type is CardView rather than View, which the ViewBinding interface allows through a
   * covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMyProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and addView is called separately, so attaching happens only
    // when this method's flag asks for it.
    View root = inflater.inflate(R.layout.vh_my_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup jumps past the constructor call to the error path, with id left at
    // that view's id.
    missingId: {
      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextViewCustom tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The CardView cast is the last check; a different root type gives ClassCastException even
      // when all children exist.
      return new VhMyProfileDetailBinding((CardView) rootView, rvItem, tvTitle, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
