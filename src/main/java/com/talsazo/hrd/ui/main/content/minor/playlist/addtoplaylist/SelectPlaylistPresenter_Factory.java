/*
 * Builds SelectPlaylistPresenter objects from a DataManager. create() stores the DataManager
 * provider, and each get() asks it for a DataManager and hands that to newInstance, so every call
 * yields a separate presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectPlaylistPresenter_Factory implements Factory<SelectPlaylistPresenter> {
  // Kept as a provider so a DataManager is requested at each get() call rather than once at
  // construction.
  private final Provider<DataManager> mDataManagerProvider;

  private SelectPlaylistPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SelectPlaylistPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SelectPlaylistPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SelectPlaylistPresenter_Factory(mDataManagerProvider);
  }

  // Lets callers build the presenter from a DataManager they already hold, without a provider.
  public static SelectPlaylistPresenter newInstance(DataManager mDataManager) {
    return new SelectPlaylistPresenter(mDataManager);
  }
}
