/*
 * Supplies ProgressLogDetailAdapter instances with no dependencies. create hands out one shared
 * factory, and every get builds a new adapter.
 */
package com.talsazo.hrd.ui.main.progresslog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressLogDetailAdapter_Factory implements Factory<ProgressLogDetailAdapter> {
  @Override
  public ProgressLogDetailAdapter get() {
    return newInstance();
  }

  public static ProgressLogDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressLogDetailAdapter newInstance() {
    return new ProgressLogDetailAdapter();
  }

  /**
   * The holder class delays building the shared factory until create first runs, and JVM class
   * initialisation guarantees it is built only once.
   */
  private static final class InstanceHolder {
    static final ProgressLogDetailAdapter_Factory INSTANCE = new ProgressLogDetailAdapter_Factory();
  }
}
