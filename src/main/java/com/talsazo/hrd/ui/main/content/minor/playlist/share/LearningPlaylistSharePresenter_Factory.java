/*
 * Builds LearningPlaylistSharePresenter objects for Dagger from a DataManager provider: get asks
 * the provider for a DataManager on each call and passes it to newInstance, which runs the
 * presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearningPlaylistSharePresenter_Factory implements Factory<LearningPlaylistSharePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private LearningPlaylistSharePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LearningPlaylistSharePresenter get() {
    // Nothing is cached: each get() returns a new presenter, even when the DataManager it receives
    // is shared.
    return newInstance(dataManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static LearningPlaylistSharePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LearningPlaylistSharePresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link LearningPlaylistSharePresenter#LearningPlaylistSharePresenter(DataManager)}. */
  public static LearningPlaylistSharePresenter newInstance(DataManager dataManager) {
    return new LearningPlaylistSharePresenter(dataManager);
  }
}
