/*
 * Supplies SessionDetailAdapter objects that need no dependencies: get() and newInstance() each
 * build a fresh adapter, and create() always returns one shared factory.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SessionDetailAdapter_Factory implements Factory<SessionDetailAdapter> {
  @Override
  public SessionDetailAdapter get() {
    return newInstance();
  }

  public static SessionDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionDetailAdapter newInstance() {
    return new SessionDetailAdapter();
  }

  // The JVM initializes this nested class once, when create() first touches INSTANCE, so every
  // caller gets the same stateless factory.
  private static final class InstanceHolder {
    static final SessionDetailAdapter_Factory INSTANCE = new SessionDetailAdapter_Factory();
  }
}
