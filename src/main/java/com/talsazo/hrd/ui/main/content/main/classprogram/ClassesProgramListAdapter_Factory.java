/*
 * Supplies ClassesProgramListAdapter instances to Dagger. The adapter has no constructor
 * arguments, so each get() returns a newly built adapter and nothing is cached.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClassesProgramListAdapter_Factory implements Factory<ClassesProgramListAdapter> {
  @Override
  public ClassesProgramListAdapter get() {
    return newInstance();
  }

  public static ClassesProgramListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassesProgramListAdapter newInstance() {
    return new ClassesProgramListAdapter();
  }

  /**
   * Holds the single stateless factory, created on first use of create(), so every caller gets the
   * same factory object.
   */
  private static final class InstanceHolder {
    static final ClassesProgramListAdapter_Factory INSTANCE = new ClassesProgramListAdapter_Factory();
  }
}
