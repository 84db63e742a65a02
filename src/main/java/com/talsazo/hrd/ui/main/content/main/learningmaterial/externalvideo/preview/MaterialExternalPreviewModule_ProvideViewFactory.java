/*
 * Supplies MaterialExternalPreviewView.View by passing the MaterialExternalPreviewActivity from
 * its provider to MaterialExternalPreviewModule.provideView. It null-checks whatever the module
 * method returns. The view is therefore tied to whichever activity instance the provider yields at
 * the moment get() is called.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialExternalPreviewModule_ProvideViewFactory implements Factory<MaterialExternalPreviewView.View> {
  private final MaterialExternalPreviewModule module;

  private final Provider<MaterialExternalPreviewActivity> activityProvider;

  private MaterialExternalPreviewModule_ProvideViewFactory(MaterialExternalPreviewModule module,
      Provider<MaterialExternalPreviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialExternalPreviewView.View get() {
    // The activity is fetched at get() time rather than at construction, so building this factory
    // does not need the activity to exist yet.
    return provideView(module, activityProvider.get());
  }

  public static MaterialExternalPreviewModule_ProvideViewFactory create(
      MaterialExternalPreviewModule module,
      Provider<MaterialExternalPreviewActivity> activityProvider) {
    return new MaterialExternalPreviewModule_ProvideViewFactory(module, activityProvider);
  }

  public static MaterialExternalPreviewView.View provideView(MaterialExternalPreviewModule instance,
      MaterialExternalPreviewActivity activity) {
    // A null from provideView triggers NullPointerException here, not later inside the presenter
    // that is constructed with this view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
