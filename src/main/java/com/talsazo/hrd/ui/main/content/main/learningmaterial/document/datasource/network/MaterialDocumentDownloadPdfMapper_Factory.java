/*
 * Creates MaterialDocumentDownloadPdfMapper objects on request: get() forwards to newInstance(),
 * which calls the no-argument constructor, and create() returns a single stateless factory.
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
public final class MaterialDocumentDownloadPdfMapper_Factory implements Factory<MaterialDocumentDownloadPdfMapper> {
  @Override
  public MaterialDocumentDownloadPdfMapper get() {
    return newInstance();
  }

  // Every call returns the same factory; since it holds no fields, creating more instances would
  // add nothing.
  public static MaterialDocumentDownloadPdfMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialDocumentDownloadPdfMapper newInstance() {
    return new MaterialDocumentDownloadPdfMapper();
  }

  // Class initialization builds INSTANCE once, on first access.
  private static final class InstanceHolder {
    static final MaterialDocumentDownloadPdfMapper_Factory INSTANCE = new MaterialDocumentDownloadPdfMapper_Factory();
  }
}
