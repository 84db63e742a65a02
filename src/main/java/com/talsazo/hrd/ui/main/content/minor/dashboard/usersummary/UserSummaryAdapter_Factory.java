/*
 * Supplies UserSummaryAdapter objects to Dagger with no dependencies: get delegates to
 * newInstance, which calls the no-argument constructor, while create returns one shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserSummaryAdapter_Factory implements Factory<UserSummaryAdapter> {
  /**
   * Each call builds a separate adapter; the factory is the only shared object.
   */
  @Override
  public UserSummaryAdapter get() {
    return newInstance();
  }

  public static UserSummaryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSummaryAdapter newInstance() {
    return new UserSummaryAdapter();
  }

  /**
   * Class initialization runs on the first read of INSTANCE in create, so the JVM creates this
   * factory once, lazily.
   */
  private static final class InstanceHolder {
    static final UserSummaryAdapter_Factory INSTANCE = new UserSummaryAdapter_Factory();
  }
}
