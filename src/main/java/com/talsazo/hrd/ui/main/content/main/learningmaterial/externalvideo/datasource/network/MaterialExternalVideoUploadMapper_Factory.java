/*
 * Creates MaterialExternalVideoUploadMapper through its no-argument constructor. The factory has
 * no state, so create returns one shared factory, while get builds a new mapper on every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoUploadMapper_Factory implements Factory<MaterialExternalVideoUploadMapper> {
  @Override
  public MaterialExternalVideoUploadMapper get() {
    return newInstance();
  }

  public static MaterialExternalVideoUploadMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialExternalVideoUploadMapper newInstance() {
    return new MaterialExternalVideoUploadMapper();
  }

  /**
   * The holder is initialized on first access to INSTANCE, so the JVM creates the shared factory
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final MaterialExternalVideoUploadMapper_Factory INSTANCE = new MaterialExternalVideoUploadMapper_Factory();
  }
}
