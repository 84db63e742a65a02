/*
 * Provides InstructorListAdapter instances with no constructor arguments. Each get or newInstance
 * call returns a new adapter, and create always returns the same factory.
 */
package com.talsazo.hrd.ui.main.instructor.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InstructorListAdapter_Factory implements Factory<InstructorListAdapter> {
  @Override
  public InstructorListAdapter get() {
    return newInstance();
  }

  public static InstructorListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstructorListAdapter newInstance() {
    return new InstructorListAdapter();
  }

  /**
   * Lazy-holder idiom: INSTANCE is built when create first touches this class, under the JVM's
   * class-initialisation guarantee.
   */
  private static final class InstanceHolder {
    static final InstructorListAdapter_Factory INSTANCE = new InstructorListAdapter_Factory();
  }
}
