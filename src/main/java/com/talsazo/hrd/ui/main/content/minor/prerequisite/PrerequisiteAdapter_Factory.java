/*
 * Supplies PrerequisiteAdapter objects, building a new one with the no-argument constructor on
 * every get or newInstance call.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrerequisiteAdapter_Factory implements Factory<PrerequisiteAdapter> {
  @Override
  public PrerequisiteAdapter get() {
    return newInstance();
  }

  public static PrerequisiteAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrerequisiteAdapter newInstance() {
    return new PrerequisiteAdapter();
  }

  /**
   * The holder is initialised only when create first reads it, so the shared factory is built
   * lazily and just once, guarded by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final PrerequisiteAdapter_Factory INSTANCE = new PrerequisiteAdapter_Factory();
  }
}
