/*
 * Builds LearningPlaylistListPresenter objects from a DataManager provider held since create();
 * get() reads the provider and constructs a new presenter each time.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ConfigPersistent scope is only recorded here. Nothing in this class caches, so any reuse of
 * a single presenter does not happen in this class.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LearningPlaylistListPresenter_Factory implements Factory<LearningPlaylistListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPlaylistListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPlaylistListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPlaylistListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPlaylistListPresenter_Factory(mDataManagerProvider);
  }

  public static LearningPlaylistListPresenter newInstance(DataManager mDataManager) {
    return new LearningPlaylistListPresenter(mDataManager);
  }
}
