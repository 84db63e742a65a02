/*
 * Supplies MaterialDocumentCancelUpload objects under Dagger's Factory contract: get() delegates
 * to newInstance(), which calls the no-argument constructor, so each call yields a new object.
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
public final class MaterialDocumentCancelUpload_Factory implements Factory<MaterialDocumentCancelUpload> {
  @Override
  public MaterialDocumentCancelUpload get() {
    return newInstance();
  }

  // Returns the single shared factory; the factory holds no state, so one instance serves every
  // caller.
  public static MaterialDocumentCancelUpload_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialDocumentCancelUpload newInstance() {
    return new MaterialDocumentCancelUpload();
  }

  // The JVM initializes INSTANCE once, the first time create() touches this holder.
  private static final class InstanceHolder {
    static final MaterialDocumentCancelUpload_Factory INSTANCE = new MaterialDocumentCancelUpload_Factory();
  }
}
