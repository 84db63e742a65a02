/*
 * Provides MaterialDocumentDetailMapper objects for Dagger. The factory carries no state, so
 * create() hands out one shared instance, while get() and newInstance() each construct a fresh
 * mapper.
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
public final class MaterialDocumentDetailMapper_Factory implements Factory<MaterialDocumentDetailMapper> {
  @Override
  public MaterialDocumentDetailMapper get() {
    return newInstance();
  }

  public static MaterialDocumentDetailMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialDocumentDetailMapper newInstance() {
    return new MaterialDocumentDetailMapper();
  }

  // This holder defers building the shared factory until create() first reads INSTANCE, relying on
  // class initialization running only once.
  private static final class InstanceHolder {
    static final MaterialDocumentDetailMapper_Factory INSTANCE = new MaterialDocumentDetailMapper_Factory();
  }
}
