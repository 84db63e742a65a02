/*
 * Supplies DescriptionAdapter objects to Dagger with no dependencies: get goes through newInstance
 * to the no-argument constructor, and create returns a single shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary.description;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DescriptionAdapter_Factory implements Factory<DescriptionAdapter> {
  /**
   * No result is kept, so every call returns a new adapter.
   */
  @Override
  public DescriptionAdapter get() {
    return newInstance();
  }

  public static DescriptionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DescriptionAdapter newInstance() {
    return new DescriptionAdapter();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, building the one
   * factory on demand.
   */
  private static final class InstanceHolder {
    static final DescriptionAdapter_Factory INSTANCE = new DescriptionAdapter_Factory();
  }
}
