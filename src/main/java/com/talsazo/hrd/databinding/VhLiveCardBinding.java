/*
 * Wraps the inflated vh_live_card layout, a LinearLayout root with seven required child views: a
 * join control, an image, an inner LinearLayout and four text views. Both inflate overloads pass
 * the inflated root to bind, which looks up each child by id in a fixed order and builds the
 * binding only when all are found. The first absent view ends the lookups and is named in the
 * thrown exception.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLiveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnJoin;

  @NonNull
  public final ImageView imgLiveVDO;

  /**
   * Looked up by id inside the root, so it is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextViewCustom tvLiveVDO;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNorerun;

  @NonNull
  public final TextViewCustom tvTime;

  private VhLiveCardBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom btnJoin,
      @NonNull ImageView imgLiveVDO, @NonNull LinearLayout layoutRoot,
      @NonNull TextViewCustom tvLiveVDO, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNorerun, @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.imgLiveVDO = imgLiveVDO;
    this.layoutRoot = layoutRoot;
    this.tvLiveVDO = tvLiveVDO;
    this.tvName = tvName;
    this.tvNorerun = tvNorerun;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card's own root for bind to search. The
    // parent only supplies layout parameters, and when attachToParent is true addView attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order below and stop at the first miss, so id names the earliest absent
    // view. If both tvName and tvTime are absent, the message names tvName, because tvTime is
    // never tried.
    missingId: {
      id = R.id.btnJoin;
      // findChildViewById searches inside the root and returns null when no matching view is
      // there, which routes control to the throw.
      TextViewCustom btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.imgLiveVDO;
      ImageView imgLiveVDO = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveVDO == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvLiveVDO;
      TextViewCustom tvLiveVDO = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveVDO == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNorerun;
      TextViewCustom tvNorerun = ViewBindings.findChildViewById(rootView, id);
      if (tvNorerun == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new VhLiveCardBinding((LinearLayout) rootView, btnJoin, imgLiveVDO, layoutRoot,
          tvLiveVDO, tvName, tvNorerun, tvTime);
    }
    // getResourceName yields the full name of the failed id, so a card without its time view gives
    // a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
