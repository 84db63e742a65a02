/*
 * Hands out MaterialDocumentUpdateStatusUploadMapper objects for dependency injection. Each get()
 * or newInstance() call constructs a new mapper, and create() returns one factory shared by all
 * callers.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentUpdateStatusUploadMapper_Factory implements Factory<MaterialDocumentUpdateStatusUploadMapper> {
  // Builds a new mapper on every call; nothing is cached in this factory.
  @Override
  public MaterialDocumentUpdateStatusUploadMapper get() {
    return newInstance();
  }

  public static MaterialDocumentUpdateStatusUploadMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialDocumentUpdateStatusUploadMapper newInstance() {
    return new MaterialDocumentUpdateStatusUploadMapper();
  }

  // Holds the shared factory, created once when the JVM first initializes this class.
  private static final class InstanceHolder {
    static final MaterialDocumentUpdateStatusUploadMapper_Factory INSTANCE = new MaterialDocumentUpdateStatusUploadMapper_Factory();
  }
}
