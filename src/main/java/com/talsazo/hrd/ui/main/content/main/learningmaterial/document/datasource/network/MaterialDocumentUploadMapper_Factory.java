/*
 * Produces MaterialDocumentUploadMapper objects: get() and newInstance() both call the no-argument
 * constructor, and create() returns a single shared factory kept in a nested holder.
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
public final class MaterialDocumentUploadMapper_Factory implements Factory<MaterialDocumentUploadMapper> {
  @Override
  public MaterialDocumentUploadMapper get() {
    return newInstance();
  }

  public static MaterialDocumentUploadMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static entry point for building a mapper without going through a factory instance.
  public static MaterialDocumentUploadMapper newInstance() {
    return new MaterialDocumentUploadMapper();
  }

  // Initialized once, lazily, when create() first reads it.
  private static final class InstanceHolder {
    static final MaterialDocumentUploadMapper_Factory INSTANCE = new MaterialDocumentUploadMapper_Factory();
  }
}
