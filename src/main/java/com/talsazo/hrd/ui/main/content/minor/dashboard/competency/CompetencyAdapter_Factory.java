/*
 * Supplies CompetencyAdapter objects to Dagger without any dependencies: get goes through
 * newInstance to the no-argument constructor, and create hands back one shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.competency;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompetencyAdapter_Factory implements Factory<CompetencyAdapter> {
  /**
   * Every call builds a new adapter; only the factory object is shared.
   */
  @Override
  public CompetencyAdapter get() {
    return newInstance();
  }

  public static CompetencyAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompetencyAdapter newInstance() {
    return new CompetencyAdapter();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the JVM builds the
   * single factory once, on first use.
   */
  private static final class InstanceHolder {
    static final CompetencyAdapter_Factory INSTANCE = new CompetencyAdapter_Factory();
  }
}
