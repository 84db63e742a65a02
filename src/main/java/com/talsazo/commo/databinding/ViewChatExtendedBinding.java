/*
 * Binds R.layout.view_chat_extended, a LinearLayout root with four LinearLayout children
 * (btnEvent, btnFile, btnMyActivity, btnPoll) and four TextViewCustom children. The inflate
 * overloads inflate that layout and delegate to bind. bind resolves all eight children and
 * constructs the binding only after each is found, so every public field is non-null on a returned
 * instance. A failed lookup ends in a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class ViewChatExtendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEvent;

  @NonNull
  public final LinearLayout btnFile;

  @NonNull
  public final LinearLayout btnMyActivity;

  @NonNull
  public final LinearLayout btnPoll;

  @NonNull
  public final TextViewCustom tvEvent;

  @NonNull
  public final TextViewCustom tvFile;

  @NonNull
  public final TextViewCustom tvMyActivity;

  @NonNull
  public final TextViewCustom tvPoll;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ViewChatExtendedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnEvent,
      @NonNull LinearLayout btnFile, @NonNull LinearLayout btnMyActivity,
      @NonNull LinearLayout btnPoll, @NonNull TextViewCustom tvEvent, @NonNull TextViewCustom tvFile,
      @NonNull TextViewCustom tvMyActivity, @NonNull TextViewCustom tvPoll) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.btnFile = btnFile;
    this.btnMyActivity = btnMyActivity;
    this.btnPoll = btnPoll;
    this.tvEvent = tvEvent;
    this.tvFile = tvFile;
    this.tvMyActivity = tvMyActivity;
    this.tvPoll = tvPoll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ViewChatExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so root stays the inflated view. The manual addView
   * then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ViewChatExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatExtendedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The four containers are looked up before the four text views, each in field order. With
    // btnPoll and tvEvent both missing, for example, the error names btnPoll.
    missingId: {
      id = R.id.btnEvent;
      LinearLayout btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.btnFile;
      LinearLayout btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btnMyActivity;
      LinearLayout btnMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnMyActivity == null) {
        break missingId;
      }

      id = R.id.btnPoll;
      LinearLayout btnPoll = ViewBindings.findChildViewById(rootView, id);
      if (btnPoll == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextViewCustom tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextViewCustom tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvMyActivity;
      TextViewCustom tvMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyActivity == null) {
        break missingId;
      }

      id = R.id.tvPoll;
      TextViewCustom tvPoll = ViewBindings.findChildViewById(rootView, id);
      if (tvPoll == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewChatExtendedBinding((LinearLayout) rootView, btnEvent, btnFile, btnMyActivity,
          btnPoll, tvEvent, tvFile, tvMyActivity, tvPoll);
    }
    // id still holds the id of the lookup that broke out, which getResourceName turns into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
