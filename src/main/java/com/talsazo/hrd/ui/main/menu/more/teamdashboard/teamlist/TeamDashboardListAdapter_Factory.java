/*
 * Supplies TeamDashboardListAdapter objects to Dagger. There is a single factory, held by the
 * nested holder class and created on first use, and each get call returns a new adapter through
 * newInstance.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamDashboardListAdapter_Factory implements Factory<TeamDashboardListAdapter> {
  @Override
  public TeamDashboardListAdapter get() {
    return newInstance();
  }

  public static TeamDashboardListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamDashboardListAdapter newInstance() {
    return new TeamDashboardListAdapter();
  }

  /**
   * Class initialization runs once, on the first call to create, so all callers share this single
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final TeamDashboardListAdapter_Factory INSTANCE = new TeamDashboardListAdapter_Factory();
  }
}
