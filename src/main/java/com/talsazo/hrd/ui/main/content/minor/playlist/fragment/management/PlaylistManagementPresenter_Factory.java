/*
 * Builds PlaylistManagementPresenter objects for Dagger and hands each one the DataManager taken
 * from a stored provider. create wraps the provider, and get resolves it at call time and passes
 * it to newInstance, which calls the constructor directly.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link PlaylistManagementPresenter}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistManagementPresenter_Factory implements Factory<PlaylistManagementPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private PlaylistManagementPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * The DataManager is fetched on every call, so whether presenters share one DataManager depends
   * on the scope of the provider given to create.
   */
  @Override
  public PlaylistManagementPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static PlaylistManagementPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new PlaylistManagementPresenter_Factory(dataManagerProvider);
  }

  public static PlaylistManagementPresenter newInstance(DataManager dataManager) {
    return new PlaylistManagementPresenter(dataManager);
  }
}
