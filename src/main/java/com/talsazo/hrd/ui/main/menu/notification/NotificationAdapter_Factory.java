/*
 * Supplies NotificationAdapter objects that need no dependencies: each get call builds a new
 * adapter, while create returns one shared factory.
 */
package com.talsazo.hrd.ui.main.menu.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NotificationAdapter_Factory implements Factory<NotificationAdapter> {
  @Override
  public NotificationAdapter get() {
    return newInstance();
  }

  public static NotificationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationAdapter newInstance() {
    return new NotificationAdapter();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the shared factory
   * is made lazily and once.
   */
  private static final class InstanceHolder {
    static final NotificationAdapter_Factory INSTANCE = new NotificationAdapter_Factory();
  }
}
