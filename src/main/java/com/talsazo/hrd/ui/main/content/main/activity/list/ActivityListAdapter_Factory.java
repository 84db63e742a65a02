/*
 * Supplies ActivityListAdapter objects, which take no constructor arguments; get delegates to
 * newInstance, so each call returns a new adapter.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityListAdapter_Factory implements Factory<ActivityListAdapter> {
  @Override
  public ActivityListAdapter get() {
    return newInstance();
  }

  public static ActivityListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityListAdapter newInstance() {
    return new ActivityListAdapter();
  }

  /**
   * Lazy holder idiom: the JVM creates the one shared, stateless factory when create first touches
   * this class.
   */
  private static final class InstanceHolder {
    static final ActivityListAdapter_Factory INSTANCE = new ActivityListAdapter_Factory();
  }
}
