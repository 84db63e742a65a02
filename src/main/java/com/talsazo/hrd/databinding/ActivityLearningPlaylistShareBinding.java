/*
 * Declares the data-binding type for the activity_learning_playlist_share layout: its views as
 * final fields plus a bindable LearningPlaylistShareViewModel. The class is abstract, so a
 * concrete subclass must supply setViewModel. Instances come from the static inflate and bind
 * methods, which route into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The non-deprecated overloads forward to the deprecated ones with a null component,
 * so every path ends in the same two library calls.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel;
import com.santalu.emptyview.EmptyView;

public abstract class ActivityLearningPlaylistShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final TextViewCustom addPositionButton;

  @NonNull
  public final LinearLayout appbarLayout;

  @NonNull
  public final RecyclerView collaborateRecyclerView;

  @NonNull
  public final EditTextCustom edtSearchSuggestionAccount;

  @NonNull
  public final EmptyView emptyViewAccountSuggestion;

  @NonNull
  public final TextViewCustom namePositionTextView;

  /**
   * Public here, and set from a constructor argument rather than from the _root passed to the
   * superclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAccountSuggestionList;

  @NonNull
  public final ConstraintLayout selectPositionLayout;

  @NonNull
  public final Toolbar toolBarShareToCollab;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvWaring;

  @NonNull
  public final View view2;

  /**
   * A nested binding for an included layout, held as a binding object rather than as a View.
   */
  @NonNull
  public final ViewBottomClickFullBinding viewBottomClick;

  @NonNull
  public final View viewTop;

  @Bindable
  protected LearningPlaylistShareViewModel mViewModel;

  /**
   * Protected so only subclasses build instances. _bindingComponent, _root and _localFieldCount go
   * to ViewDataBinding, and the view arguments are stored unchanged.
   */
  protected ActivityLearningPlaylistShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountRecyclerView, TextViewCustom addPositionButton,
      LinearLayout appbarLayout, RecyclerView collaborateRecyclerView,
      EditTextCustom edtSearchSuggestionAccount, EmptyView emptyViewAccountSuggestion,
      TextViewCustom namePositionTextView, ConstraintLayout rootView,
      RecyclerView rvAccountSuggestionList, ConstraintLayout selectPositionLayout,
      Toolbar toolBarShareToCollab, TextViewCustom tvTitle, TextViewCustom tvWaring, View view2,
      ViewBottomClickFullBinding viewBottomClick, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRecyclerView = accountRecyclerView;
    this.addPositionButton = addPositionButton;
    this.appbarLayout = appbarLayout;
    this.collaborateRecyclerView = collaborateRecyclerView;
    this.edtSearchSuggestionAccount = edtSearchSuggestionAccount;
    this.emptyViewAccountSuggestion = emptyViewAccountSuggestion;
    this.namePositionTextView = namePositionTextView;
    this.rootView = rootView;
    this.rvAccountSuggestionList = rvAccountSuggestionList;
    this.selectPositionLayout = selectPositionLayout;
    this.toolBarShareToCollab = toolBarShareToCollab;
    this.tvTitle = tvTitle;
    this.tvWaring = tvWaring;
    this.view2 = view2;
    this.viewBottomClick = viewBottomClick;
    this.viewTop = viewTop;
  }

  /**
   * Abstract, so each concrete subclass provides the setter, while getViewModel only reads
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable LearningPlaylistShareViewModel viewModel);

  @Nullable
  public LearningPlaylistShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLearningPlaylistShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component, so attachToRoot and root keep
    // their usual inflate meaning.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityLearningPlaylistShareBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload that takes an Object component, since no other
    // two-argument inflate exists, and passes null as that component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLearningPlaylistShareBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the overload that casts the result of
    // ViewDataBinding.bind.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLearningPlaylistShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal infers its return type from the target, so no cast is needed here, unlike in
    // bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_playlist_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLearningPlaylistShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, whatever the component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_playlist_share, null, false, component);
  }

  @Deprecated
  public static ActivityLearningPlaylistShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast, and the layout id tells
    // it which binding class the view belongs to.
    return (ActivityLearningPlaylistShareBinding)bind(component, view, R.layout.activity_learning_playlist_share);
  }
}
