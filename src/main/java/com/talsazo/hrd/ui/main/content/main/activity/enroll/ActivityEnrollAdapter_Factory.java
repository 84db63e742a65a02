/*
 * Supplies ActivityEnrollAdapter objects through Dagger's Factory interface, calling the
 * no-argument constructor anew on each get.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityEnrollAdapter_Factory implements Factory<ActivityEnrollAdapter> {
  @Override
  public ActivityEnrollAdapter get() {
    return newInstance();
  }

  public static ActivityEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityEnrollAdapter newInstance() {
    return new ActivityEnrollAdapter();
  }

  // Created on the first create call through JVM class initialisation, which is thread-safe; one
  // shared factory is enough because it holds no state.
  private static final class InstanceHolder {
    static final ActivityEnrollAdapter_Factory INSTANCE = new ActivityEnrollAdapter_Factory();
  }
}
