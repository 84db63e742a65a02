/*
 * Declares the binding for the cover-upload screen. Its fields reference a cover image, a recycler
 * list, a description text and a nested toolbar binding, and one bindable variable holds a cover
 * view model. The concrete subclass implements setViewModel and uses the model to fill the cover
 * image. Instances come from the inflate overloads for the activity_material_upload_cover layout,
 * or from bind on a view already inflated from it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityMaterialUploadCoverBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final TextViewCustom tvDescription;

  /**
   * Written by the subclass's setViewModel and read on each binding pass; getViewModel returns it
   * and it is null until set.
   */
  @Bindable
  protected MaterialCoverViewModel mViewModel;

  /**
   * Stores the views the subclass located; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityMaterialUploadCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imgCover, RecyclerView rvCover,
      ViewToolbarBinding toolbarLayout, TextViewCustom tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.rvCover = rvCover;
    this.toolbarLayout = toolbarLayout;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ActivityMaterialUploadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // getDefaultComponent's result is discarded; the call delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialUploadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMaterialUploadCoverBinding>inflateInternal(inflater, R.layout.activity_material_upload_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialUploadCoverBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialUploadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialUploadCoverBinding>inflateInternal(inflater, R.layout.activity_material_upload_cover, null, false, component);
  }

  public static ActivityMaterialUploadCoverBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMaterialUploadCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout id on the given view, cast to this type.
    return (ActivityMaterialUploadCoverBinding)bind(component, view, R.layout.activity_material_upload_cover);
  }

  public abstract void setViewModel(@Nullable MaterialCoverViewModel viewModel);

  @Nullable
  public MaterialCoverViewModel getViewModel() {
    return mViewModel;
  }
}
