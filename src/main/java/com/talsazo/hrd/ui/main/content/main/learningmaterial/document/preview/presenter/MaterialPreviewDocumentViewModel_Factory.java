/*
 * Creates MaterialPreviewDocumentViewModel objects, which need no dependencies; the factory is one
 * shared instance, while get builds a fresh view model on each call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialPreviewDocumentViewModel_Factory implements Factory<MaterialPreviewDocumentViewModel> {
  @Override
  public MaterialPreviewDocumentViewModel get() {
    return newInstance();
  }

  public static MaterialPreviewDocumentViewModel_Factory create() {
    // Hands back the single holder instance instead of allocating a new factory per call.
    return InstanceHolder.INSTANCE;
  }

  public static MaterialPreviewDocumentViewModel newInstance() {
    return new MaterialPreviewDocumentViewModel();
  }

  /**
   * The JVM initializes this holder class once, on its first use, so the shared factory is only
   * built when create is first called.
   */
  private static final class InstanceHolder {
    static final MaterialPreviewDocumentViewModel_Factory INSTANCE = new MaterialPreviewDocumentViewModel_Factory();
  }
}
