/*
 * Builds PlaylistAskToAddPresenter instances for Dagger, each from the DataManager that the stored
 * provider returns at the time get is called.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistAskToAddPresenter_Factory implements Factory<PlaylistAskToAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private PlaylistAskToAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every get fetches a DataManager and constructs a new presenter, so this factory does no
   * caching of its own.
   */
  @Override
  public PlaylistAskToAddPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * create always returns a new factory around the given provider, unlike the holder-backed
   * factories for the adapters.
   */
  public static PlaylistAskToAddPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new PlaylistAskToAddPresenter_Factory(dataManagerProvider);
  }

  public static PlaylistAskToAddPresenter newInstance(DataManager dataManager) {
    return new PlaylistAskToAddPresenter(dataManager);
  }
}
