/*
 * Builds TeamDashboardListPresenter objects for Dagger. Each get call asks the held provider for a
 * DataManager and passes it to the constructor through newInstance. The empty scope annotation
 * marks this binding as unscoped, and the factory caches nothing, so every get returns a new
 * presenter.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamDashboardListPresenter_Factory implements Factory<TeamDashboardListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public TeamDashboardListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private TeamDashboardListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static TeamDashboardListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new TeamDashboardListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * A static method, so a presenter can be built with a DataManager supplied directly, without any
   * provider.
   */
  public static TeamDashboardListPresenter newInstance(DataManager mDataManager) {
    return new TeamDashboardListPresenter(mDataManager);
  }
}
