/*
 * Creates PlaylistProgressCurriculumPresenter instances for Dagger from a stored DataManager
 * provider. create keeps the provider; get reads it at the moment of the request and passes the
 * result to newInstance, which only calls the presenter constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link PlaylistProgressCurriculumPresenter}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistProgressCurriculumPresenter_Factory implements Factory<PlaylistProgressCurriculumPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PlaylistProgressCurriculumPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Calling the provider here, not in create, means each presenter receives the DataManager
   * available at request time; sharing follows the provider's own scope.
   */
  @Override
  public PlaylistProgressCurriculumPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static PlaylistProgressCurriculumPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PlaylistProgressCurriculumPresenter_Factory(mDataManagerProvider);
  }

  public static PlaylistProgressCurriculumPresenter newInstance(DataManager mDataManager) {
    return new PlaylistProgressCurriculumPresenter(mDataManager);
  }
}
