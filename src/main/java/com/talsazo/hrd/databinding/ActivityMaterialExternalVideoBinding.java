/*
 * Declares the binding for the external-video material screen. Public final fields hold the
 * layout's views, among them a nested toolbar binding and a YouTube player view. Two bindable
 * variables hold a view model and a name string. A subclass supplies the setters and the logic
 * that moves values onto the views; this class only stores what its constructor receives. Callers
 * get an instance from the static inflate overloads, which inflate the
 * activity_material_external_video layout, or from bind, which attaches to a view already inflated
 * from that layout. Both routes end in the data binding library, which picks the concrete class.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityMaterialExternalVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkLinkImage;

  @NonNull
  public final AppCompatImageView defaultViewYouTubeImageView;

  @NonNull
  public final ConstraintLayout defaultViewYouTubeLayout;

  @NonNull
  public final AppCompatTextView defaultYouTubeTextView;

  @NonNull
  public final TextViewCustom errorExternalLinkTextView;

  @NonNull
  public final EditTextCustom externalLinkEditText;

  @NonNull
  public final TextViewCustom titleExternalLinkTextView;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final YouTubePlayerView youtubePlayerViewContent;

  /**
   * Backing field for the view model variable. The concrete subclass writes it in setViewModel and
   * reads it on each binding pass; getViewModel returns it and it is null until set.
   */
  @Bindable
  protected MaterialExternalVideoViewModel mViewModel;

  /**
   * Backing field for the name variable, returned by getName; null until setName is called.
   */
  @Bindable
  protected String mName;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the base class tracks, passed straight to ViewDataBinding.
   */
  protected ActivityMaterialExternalVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkLinkImage,
      AppCompatImageView defaultViewYouTubeImageView, ConstraintLayout defaultViewYouTubeLayout,
      AppCompatTextView defaultYouTubeTextView, TextViewCustom errorExternalLinkTextView,
      EditTextCustom externalLinkEditText, TextViewCustom titleExternalLinkTextView,
      ViewToolbarBinding toolbarLayout, YouTubePlayerView youtubePlayerViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLinkImage = checkLinkImage;
    this.defaultViewYouTubeImageView = defaultViewYouTubeImageView;
    this.defaultViewYouTubeLayout = defaultViewYouTubeLayout;
    this.defaultYouTubeTextView = defaultYouTubeTextView;
    this.errorExternalLinkTextView = errorExternalLinkTextView;
    this.externalLinkEditText = externalLinkEditText;
    this.titleExternalLinkTextView = titleExternalLinkTextView;
    this.toolbarLayout = toolbarLayout;
    this.youtubePlayerViewContent = youtubePlayerViewContent;
  }

  public abstract void setViewModel(@Nullable MaterialExternalVideoViewModel viewModel);

  @Nullable
  public MaterialExternalVideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ActivityMaterialExternalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is discarded; this overload only calls getDefaultComponent and then delegates
    // with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialExternalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, adding the view
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMaterialExternalVideoBinding>inflateInternal(inflater, R.layout.activity_material_external_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialExternalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialExternalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params apply to the root
    // view.
    return ViewDataBinding.<ActivityMaterialExternalVideoBinding>inflateInternal(inflater, R.layout.activity_material_external_video, null, false, component);
  }

  public static ActivityMaterialExternalVideoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMaterialExternalVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this layout id on the given view; the cast holds
    // because that layout id maps to this type.
    return (ActivityMaterialExternalVideoBinding)bind(component, view, R.layout.activity_material_external_video);
  }
}
