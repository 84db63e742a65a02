/*
 * Supplies a new TestingSectionAdapter on each get, from a single dependency-free factory object.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestingSectionAdapter_Factory implements Factory<TestingSectionAdapter> {
  @Override
  public TestingSectionAdapter get() {
    return newInstance();
  }

  public static TestingSectionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestingSectionAdapter newInstance() {
    return new TestingSectionAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create call; class initialization guarantees that only one factory
     * exists, even under concurrent access.
     */
    static final TestingSectionAdapter_Factory INSTANCE = new TestingSectionAdapter_Factory();
  }
}
