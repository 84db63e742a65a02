/*
 * Binds a card layout with a LinearLayout root, exposing one inner LinearLayout, two ImageViews
 * and five TextViewCustom children as final fields. Both inflate methods finish in bind, which
 * checks each child in declaration order. bind throws naming the first absent child; otherwise it
 * builds the object in a single constructor call. Nothing is reassigned after construction, so the
 * fields always point at the views found during bind.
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

public final class VhConferenceCardBinding implements ViewBinding {
  /**
   * This is the outer view returned by getRoot. It is distinct from layoutRoot, which is a child
   * found by id under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnJoin;

  @NonNull
  public final ImageView iconTimeStatus;

  @NonNull
  public final ImageView imgLiveVDO;

  /**
   * Located through findChildViewById, which searches the root's children, so it is never the same
   * object as the view getRoot returns.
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

  /**
   * Five TextViewCustom parameters sit in one list, so reordering the call in bind could swap,
   * say, tvName and tvTime without any compile error.
   */
  private VhConferenceCardBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom btnJoin,
      @NonNull ImageView iconTimeStatus, @NonNull ImageView imgLiveVDO,
      @NonNull LinearLayout layoutRoot, @NonNull TextViewCustom tvLiveVDO,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNorerun,
      @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.iconTimeStatus = iconTimeStatus;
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
  public static VhConferenceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhConferenceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so root stays the card's own
    // view. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.vh_conference_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhConferenceCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. For example, with btnJoin and tvTime both absent, the
      // exception names btnJoin.
      id = R.id.btnJoin;
      TextViewCustom btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iconTimeStatus;
      ImageView iconTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeStatus == null) {
        break missingId;
      }

      id = R.id.imgLiveVDO;
      ImageView imgLiveVDO = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveVDO == null) {
        break missingId;
      }

      // This child is required like the others. A layout without a child carrying this id fails
      // here, even though the root is itself a LinearLayout.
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

      // The root cast runs only after all eight children are found. If the root is not a
      // LinearLayout, the call then throws ClassCastException.
      return new VhConferenceCardBinding((LinearLayout) rootView, btnJoin, iconTimeStatus,
          imgLiveVDO, layoutRoot, tvLiveVDO, tvName, tvNorerun, tvTime);
    }
    // Reached only by a break, with id left at the lookup that failed, so the name produced
    // matches the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the call fails with this NullPointerException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
