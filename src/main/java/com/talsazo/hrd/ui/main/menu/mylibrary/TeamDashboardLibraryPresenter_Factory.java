/*
 * Produces TeamDashboardLibraryPresenter objects around a DataManager from the stored provider.
 * Unlike the other presenter factories in this package group, its ScopeMetadata names no scope.
 * Each get() constructs a new presenter and nothing is kept between calls.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TeamDashboardLibraryPresenter_Factory implements Factory<TeamDashboardLibraryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public TeamDashboardLibraryPresenter get() {
    // The DataManager comes from the provider on every call, not at construction.
    return newInstance(mDataManagerProvider.get());
  }

  public static TeamDashboardLibraryPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new TeamDashboardLibraryPresenter_Factory(mDataManagerProvider);
  }

  public static TeamDashboardLibraryPresenter newInstance(DataManager mDataManager) {
    return new TeamDashboardLibraryPresenter(mDataManager);
  }

  private TeamDashboardLibraryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }
}
