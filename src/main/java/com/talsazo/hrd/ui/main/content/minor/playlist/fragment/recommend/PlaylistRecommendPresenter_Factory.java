/*
 * Produces PlaylistRecommendPresenter objects for Dagger, giving each one the DataManager taken
 * from a provider held by the factory. create stores the provider, get resolves it on demand, and
 * newInstance performs the direct constructor call.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link PlaylistRecommendPresenter}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistRecommendPresenter_Factory implements Factory<PlaylistRecommendPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PlaylistRecommendPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Resolving the provider per call means presenters share a DataManager only if the provider
   * itself returns a shared one.
   */
  @Override
  public PlaylistRecommendPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static PlaylistRecommendPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PlaylistRecommendPresenter_Factory(mDataManagerProvider);
  }

  public static PlaylistRecommendPresenter newInstance(DataManager mDataManager) {
    return new PlaylistRecommendPresenter(mDataManager);
  }
}
