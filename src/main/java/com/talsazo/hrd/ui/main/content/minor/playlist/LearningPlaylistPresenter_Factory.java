/*
 * Builds LearningPlaylistPresenter objects around a DataManager. create() wraps the DataManager
 * provider, and every get() reads that provider, then passes the value to newInstance, giving a
 * new presenter per call.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist;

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
public final class LearningPlaylistPresenter_Factory implements Factory<LearningPlaylistPresenter> {
  // A provider rather than a value, so the DataManager is fetched at each get(), not when the
  // factory is built.
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPlaylistPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPlaylistPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPlaylistPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPlaylistPresenter_Factory(mDataManagerProvider);
  }

  // Usable directly with a DataManager already in hand, skipping the provider.
  public static LearningPlaylistPresenter newInstance(DataManager mDataManager) {
    return new LearningPlaylistPresenter(mDataManager);
  }
}
