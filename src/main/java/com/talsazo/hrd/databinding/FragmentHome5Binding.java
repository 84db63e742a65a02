/*
 * Binds the fragment_home5 layout, whose root is a MotionLayout, to thirteen typed view fields.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * id in a fixed order, stops at the first one that is absent, and otherwise builds the binding
 * through the private constructor. Only bind calls that constructor, after all checks have passed,
 * so every field of an instance is non-null. The root is exposed twice: through getRoot and
 * through the public motionLayout field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHome5Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final TextViewCustom btnCreate;

  @NonNull
  public final ImageView btnNoti;

  @NonNull
  public final ImageView btnQr;

  @NonNull
  public final SwipeRefreshLayout homePullToRefresh;

  /**
   * Declared as a plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View imgBadgeChat;

  @NonNull
  public final ImageView imgBadgeNoti;

  @NonNull
  public final View imgLine;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The same object that getRoot returns, because bind fills it from rootView itself rather than
   * by an id lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewCustom searchLayout;

  private FragmentHome5Binding(@NonNull MotionLayout rootView, @NonNull ImageView btnCalendar,
      @NonNull ImageView btnChat, @NonNull TextViewCustom btnCreate, @NonNull ImageView btnNoti,
      @NonNull ImageView btnQr, @NonNull SwipeRefreshLayout homePullToRefresh,
      @NonNull View imgBadgeChat, @NonNull ImageView imgBadgeNoti, @NonNull View imgLine,
      @NonNull ImageView imgLogo, @NonNull MotionLayout motionLayout, @NonNull RecyclerView rv,
      @NonNull TextViewCustom searchLayout) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnChat = btnChat;
    this.btnCreate = btnCreate;
    this.btnNoti = btnNoti;
    this.btnQr = btnQr;
    this.homePullToRefresh = homePullToRefresh;
    this.imgBadgeChat = imgBadgeChat;
    this.imgBadgeNoti = imgBadgeNoti;
    this.imgLine = imgLine;
    this.imgLogo = imgLogo;
    this.motionLayout = motionLayout;
    this.rv = rv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home5, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome5Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently searched id, so breaking out of this block reports exactly
    // the view that was missing. For example, if btnCalendar and btnChat are found but btnCreate
    // is not, the exception below names R.id.btnCreate and no later view is searched.
    missingId: {
      id = R.id.btnCalendar;
      // The generic lookup result is cast to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException rather than reporting a missing
      // id.
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TextViewCustom btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnNoti;
      ImageView btnNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnNoti == null) {
        break missingId;
      }

      id = R.id.btnQr;
      ImageView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.homePullToRefresh;
      SwipeRefreshLayout homePullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homePullToRefresh == null) {
        break missingId;
      }

      id = R.id.imgBadgeChat;
      View imgBadgeChat = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeChat == null) {
        break missingId;
      }

      id = R.id.imgBadgeNoti;
      ImageView imgBadgeNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeNoti == null) {
        break missingId;
      }

      id = R.id.imgLine;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id; it is
      // cast directly instead and throws ClassCastException if the root is not a MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextViewCustom searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type (for example, six ImageViews) and a swap would still type-check.
      return new FragmentHome5Binding((MotionLayout) rootView, btnCalendar, btnChat, btnCreate,
          btnNoti, btnQr, homePullToRefresh, imgBadgeChat, imgBadgeNoti, imgLine, imgLogo,
          motionLayout, rv, searchLayout);
    }
    // Reached only through a break, so id names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
