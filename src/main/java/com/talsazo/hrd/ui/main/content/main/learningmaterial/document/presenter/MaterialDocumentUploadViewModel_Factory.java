/*
 * Factory for MaterialDocumentUploadViewModel, which needs no dependencies. get calls newInstance,
 * so every call returns a new view model.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialDocumentUploadViewModel_Factory implements Factory<MaterialDocumentUploadViewModel> {
  @Override
  public MaterialDocumentUploadViewModel get() {
    return newInstance();
  }

  public static MaterialDocumentUploadViewModel_Factory create() {
    // The factory holds no state, so a single shared instance is returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static MaterialDocumentUploadViewModel newInstance() {
    return new MaterialDocumentUploadViewModel();
  }

  // The holder class is only initialised on first use of INSTANCE. The JVM class-initialisation
  // rules make that one-time creation thread safe without locks.
  private static final class InstanceHolder {
    static final MaterialDocumentUploadViewModel_Factory INSTANCE = new MaterialDocumentUploadViewModel_Factory();
  }
}
