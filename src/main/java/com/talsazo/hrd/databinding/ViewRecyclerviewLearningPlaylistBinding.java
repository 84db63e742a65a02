/*
 * Binds the view_recyclerview_learning_playlist layout to one immutable set of typed fields. The
 * LinearLayout root holds a Toolbar, an EditTextCustom, several LinearLayouts, ImageViews and
 * TextViewCustom views, a RecyclerView, an EmptyView, a plain View and two included layouts.
 * inflate builds the views and passes the root to bind, which checks each id in a fixed order.
 * bind also takes the root itself for rootViewPlaylistList and wraps the two included views in
 * their own binding classes. Any id not found stops the lookups and throws with that id's resource
 * name; otherwise the private constructor receives every reference.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewRecyclerviewLearningPlaylistBinding implements ViewBinding {
  /**
   * Same object as rootViewPlaylistList; this is what getRoot returns.
   */
  private final LinearLayout rootView;

  public final LinearLayout BtnAddNewPlaylistBottom;

  public final LinearLayout btnFilter;

  public final TextViewCustom btnSelectMyPlaylist;

  public final TextViewCustom btnSelectPlaylistForOther;

  public final EditTextCustom editTextSearch;

  public final ImageView icBtnAddNewPlaylistBottom;

  public final ImageView icInfoPlaylist;

  public final ImageView icSearch;

  public final RelativeLayout layoutAddNewPlaylistBottom;

  public final ConstraintLayout layoutEditTextSearch;

  public final LinearLayout layoutEmptyPlaylist;

  public final LinearLayout layoutNoContent;

  public final LinearLayout layoutSearch;

  public final LinearLayout layoutTop;

  public final View line;

  public final EmptyView loadingView;

  public final LinearLayout rootViewPlaylistList;

  public final RecyclerView rvItemPlaylistList;

  public final Toolbar toolBar;

  public final TextViewCustom tvBtnAddNewPlaylistBottom;

  public final TextViewCustom tvFilter;

  public final TextViewCustom tvTitle;

  public final TextViewCustom tvTotalPlaylist;

  public final TextViewCustom tvTotalPlaylistNew;

  /**
   * Holds a binding built over the view found under R.id.viewNoResult, not that view itself.
   */
  public final ViewNoResultBinding viewNoResult;

  /**
   * Likewise a ViewLearningPlaylistEmptyPlaylistBinding over the view with id viewPlayList,
   * created in bind only after that view is found.
   */
  public final ViewLearningPlaylistEmptyPlaylistBinding viewPlayList;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already been checked
   * non-null there, which is why the public fields can be read without null checks.
   */
  private ViewRecyclerviewLearningPlaylistBinding(LinearLayout rootView,
      LinearLayout BtnAddNewPlaylistBottom, LinearLayout btnFilter,
      TextViewCustom btnSelectMyPlaylist, TextViewCustom btnSelectPlaylistForOther,
      EditTextCustom editTextSearch, ImageView icBtnAddNewPlaylistBottom, ImageView icInfoPlaylist,
      ImageView icSearch, RelativeLayout layoutAddNewPlaylistBottom,
      ConstraintLayout layoutEditTextSearch, LinearLayout layoutEmptyPlaylist,
      LinearLayout layoutNoContent, LinearLayout layoutSearch, LinearLayout layoutTop, View line,
      EmptyView loadingView, LinearLayout rootViewPlaylistList, RecyclerView rvItemPlaylistList,
      Toolbar toolBar, TextViewCustom tvBtnAddNewPlaylistBottom, TextViewCustom tvFilter,
      TextViewCustom tvTitle, TextViewCustom tvTotalPlaylist, TextViewCustom tvTotalPlaylistNew,
      ViewNoResultBinding viewNoResult, ViewLearningPlaylistEmptyPlaylistBinding viewPlayList) {
    this.rootView = rootView;
    this.BtnAddNewPlaylistBottom = BtnAddNewPlaylistBottom;
    this.btnFilter = btnFilter;
    this.btnSelectMyPlaylist = btnSelectMyPlaylist;
    this.btnSelectPlaylistForOther = btnSelectPlaylistForOther;
    this.editTextSearch = editTextSearch;
    this.icBtnAddNewPlaylistBottom = icBtnAddNewPlaylistBottom;
    this.icInfoPlaylist = icInfoPlaylist;
    this.icSearch = icSearch;
    this.layoutAddNewPlaylistBottom = layoutAddNewPlaylistBottom;
    this.layoutEditTextSearch = layoutEditTextSearch;
    this.layoutEmptyPlaylist = layoutEmptyPlaylist;
    this.layoutNoContent = layoutNoContent;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.line = line;
    this.loadingView = loadingView;
    this.rootViewPlaylistList = rootViewPlaylistList;
    this.rvItemPlaylistList = rvItemPlaylistList;
    this.toolBar = toolBar;
    this.tvBtnAddNewPlaylistBottom = tvBtnAddNewPlaylistBottom;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.tvTotalPlaylist = tvTotalPlaylist;
    this.tvTotalPlaylistNew = tvTotalPlaylistNew;
    this.viewNoResult = viewNoResult;
    this.viewPlayList = viewPlayList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRecyclerviewLearningPlaylistBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot create layout parameters for the root, and its
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static ViewRecyclerviewLearningPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned for bind. parent, if given,
    // supplies layout parameters. It is added to by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recyclerview_learning_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecyclerviewLearningPlaylistBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still naming the missing view,
    // so the checks after it are skipped. For example, if btnFilter is absent the message names
    // btnFilter, even when later views are missing too.
    missingId: {
      id = R.id.BtnAddNewPlaylistBottom;
      LinearLayout BtnAddNewPlaylistBottom = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewPlaylistBottom == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSelectMyPlaylist;
      TextViewCustom btnSelectMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMyPlaylist == null) {
        break missingId;
      }

      id = R.id.btnSelectPlaylistForOther;
      TextViewCustom btnSelectPlaylistForOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPlaylistForOther == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditTextCustom editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.icBtnAddNewPlaylistBottom;
      ImageView icBtnAddNewPlaylistBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylistBottom == null) {
        break missingId;
      }

      id = R.id.icInfoPlaylist;
      ImageView icInfoPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icInfoPlaylist == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.layoutAddNewPlaylistBottom;
      RelativeLayout layoutAddNewPlaylistBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewPlaylistBottom == null) {
        break missingId;
      }

      id = R.id.layoutEditTextSearch;
      ConstraintLayout layoutEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPlaylist;
      LinearLayout layoutEmptyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPlaylist == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root stands in for rootViewPlaylistList, so no lookup is done for it and it has no
      // missing-id case. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootViewPlaylistList = (LinearLayout) rootView;

      // The resource name keeps its underscore, while the field name drops it.
      id = R.id.rvItem_playlistList;
      RecyclerView rvItemPlaylistList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPlaylistList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvBtnAddNewPlaylistBottom;
      TextViewCustom tvBtnAddNewPlaylistBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNewPlaylistBottom == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextViewCustom tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPlaylist;
      TextViewCustom tvTotalPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlaylist == null) {
        break missingId;
      }

      id = R.id.tvTotalPlaylistNew;
      TextViewCustom tvTotalPlaylistNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlaylistNew == null) {
        break missingId;
      }

      id = R.id.viewNoResult;
      // Looked up as a plain View and null-checked first, so a missing include is reported here
      // under its own id before ViewNoResultBinding.bind is given the view.
      View viewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResult == null) {
        break missingId;
      }
      // The included view is wrapped here, and only the resulting binding is stored, not
      // viewNoResult itself.
      ViewNoResultBinding binding_viewNoResult = ViewNoResultBinding.bind(viewNoResult);

      id = R.id.viewPlayList;
      // Same pattern as viewNoResult: the included view is null-checked under its own id, then
      // wrapped in its binding class.
      View viewPlayList = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayList == null) {
        break missingId;
      }
      ViewLearningPlaylistEmptyPlaylistBinding binding_viewPlayList = ViewLearningPlaylistEmptyPlaylistBinding.bind(viewPlayList);

      // Reached only when every lookup succeeded. rootView and rootViewPlaylistList are passed as
      // the same LinearLayout.
      return new ViewRecyclerviewLearningPlaylistBinding((LinearLayout) rootView,
          BtnAddNewPlaylistBottom, btnFilter, btnSelectMyPlaylist, btnSelectPlaylistForOther,
          editTextSearch, icBtnAddNewPlaylistBottom, icInfoPlaylist, icSearch,
          layoutAddNewPlaylistBottom, layoutEditTextSearch, layoutEmptyPlaylist, layoutNoContent,
          layoutSearch, layoutTop, line, loadingView, rootViewPlaylistList, rvItemPlaylistList,
          toolBar, tvBtnAddNewPlaylistBottom, tvFilter, tvTitle, tvTotalPlaylist, tvTotalPlaylistNew,
          binding_viewNoResult, binding_viewPlayList);
    }
    // Runs only after a break, with id set to the first lookup that failed. getResourceName gives
    // its package:type/name text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
