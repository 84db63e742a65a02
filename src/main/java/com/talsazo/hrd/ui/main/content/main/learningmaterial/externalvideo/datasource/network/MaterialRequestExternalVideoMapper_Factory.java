/*
 * Creates MaterialRequestExternalVideoMapper through its no-argument constructor. create always
 * returns the same stateless factory, whereas each get call returns a fresh mapper.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialRequestExternalVideoMapper_Factory implements Factory<MaterialRequestExternalVideoMapper> {
  @Override
  public MaterialRequestExternalVideoMapper get() {
    return newInstance();
  }

  public static MaterialRequestExternalVideoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialRequestExternalVideoMapper newInstance() {
    return new MaterialRequestExternalVideoMapper();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which the JVM performs once and in a
   * thread-safe way.
   */
  private static final class InstanceHolder {
    static final MaterialRequestExternalVideoMapper_Factory INSTANCE = new MaterialRequestExternalVideoMapper_Factory();
  }
}
