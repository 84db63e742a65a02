/*
 * Builds CreatePlaylistPresenter instances for Dagger. Each presenter gets the DataManager that
 * the wrapped provider returns at the moment get is called.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePlaylistPresenter_Factory implements Factory<CreatePlaylistPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CreatePlaylistPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * The DataManager is looked up on every call rather than cached, and each call builds a new
   * presenter. newInstance lets a caller pass a DataManager directly and skip the provider.
   */
  @Override
  public CreatePlaylistPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static CreatePlaylistPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CreatePlaylistPresenter_Factory(mDataManagerProvider);
  }

  public static CreatePlaylistPresenter newInstance(DataManager mDataManager) {
    return new CreatePlaylistPresenter(mDataManager);
  }
}
