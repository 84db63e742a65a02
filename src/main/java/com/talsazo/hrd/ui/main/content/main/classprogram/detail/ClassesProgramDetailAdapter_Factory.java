/*
 * Supplies ClassesProgramDetailAdapter instances to Dagger. With no dependencies to resolve, each
 * get() builds a new adapter through the no-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClassesProgramDetailAdapter_Factory implements Factory<ClassesProgramDetailAdapter> {
  @Override
  public ClassesProgramDetailAdapter get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory rather than a new factory, since the factory holds no state.
   */
  public static ClassesProgramDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassesProgramDetailAdapter newInstance() {
    return new ClassesProgramDetailAdapter();
  }

  /**
   * The JVM sets INSTANCE when the holder class is first used, so the factory is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    static final ClassesProgramDetailAdapter_Factory INSTANCE = new ClassesProgramDetailAdapter_Factory();
  }
}
