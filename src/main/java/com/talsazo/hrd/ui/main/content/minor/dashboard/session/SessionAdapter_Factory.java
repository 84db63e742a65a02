/*
 * Supplies SessionAdapter objects to Dagger with no dependencies: get goes through newInstance to
 * the no-argument constructor, and create always returns one shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionAdapter_Factory implements Factory<SessionAdapter> {
  /**
   * Nothing is cached, so each call gives a new adapter.
   */
  @Override
  public SessionAdapter get() {
    return newInstance();
  }

  public static SessionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionAdapter newInstance() {
    return new SessionAdapter();
  }

  /**
   * Initialized by the JVM only when create first reads INSTANCE, so exactly one factory is made,
   * on first use.
   */
  private static final class InstanceHolder {
    static final SessionAdapter_Factory INSTANCE = new SessionAdapter_Factory();
  }
}
