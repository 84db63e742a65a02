/*
 * Produces MaterialExternalPreviewViewModel through its no-argument constructor. create() always
 * returns the one stateless factory held by InstanceHolder, which is initialised on first use.
 * get() and newInstance() build a new view model on every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class MaterialExternalPreviewViewModel_Factory implements Factory<MaterialExternalPreviewViewModel> {
  @Override
  public MaterialExternalPreviewViewModel get() {
    return newInstance();
  }

  public static MaterialExternalPreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialExternalPreviewViewModel newInstance() {
    return new MaterialExternalPreviewViewModel();
  }

  private static final class InstanceHolder {
    static final MaterialExternalPreviewViewModel_Factory INSTANCE = new MaterialExternalPreviewViewModel_Factory();
  }
}
