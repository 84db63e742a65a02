/*
 * Gives typed access to the close text view and the YouTube player view of the
 * activity_material_external_preview layout through the data binding library. The layout has no
 * bindable variable, so the class holds only the two view fields. Every static inflate and bind
 * overload ends in ViewDataBinding, which creates the concrete implementation registered for the
 * layout id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityMaterialExternalPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextViewCustom tvClose;

  @NonNull
  public final YouTubePlayerView youtubePlayerFragment;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the implementation supplies 0 because
   * nothing in this layout is observed.
   */
  protected ActivityMaterialExternalPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewCustom tvClose, YouTubePlayerView youtubePlayerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.youtubePlayerFragment = youtubePlayerFragment;
  }

  @NonNull
  public static ActivityMaterialExternalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the value from getDefaultComponent is not forwarded.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMaterialExternalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMaterialExternalPreviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialExternalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; with false it still supplies layout
    // params for the inflated root.
    return ViewDataBinding.<ActivityMaterialExternalPreviewBinding>inflateInternal(inflater, R.layout.activity_material_external_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialExternalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialExternalPreviewBinding>inflateInternal(inflater, R.layout.activity_material_external_preview, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialExternalPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an already inflated activity_material_external_preview
    // layout; the result is cast to this type.
    return (ActivityMaterialExternalPreviewBinding)bind(component, view, R.layout.activity_material_external_preview);
  }
}
