/*
 * Builds SelectClassInClassProgramPlaylistPresenter objects from a DataManager provider captured
 * by create(). Each get() reads that provider once and constructs a new presenter, keeping no
 * instance between calls.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectClassInClassProgramPlaylistPresenter_Factory implements Factory<SelectClassInClassProgramPlaylistPresenter> {
  /**
   * This is the only state. It is set once in the constructor and never changed, so one factory
   * always draws from the same provider.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private SelectClassInClassProgramPlaylistPresenter_Factory(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SelectClassInClassProgramPlaylistPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SelectClassInClassProgramPlaylistPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new SelectClassInClassProgramPlaylistPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs a presenter directly from a DataManager already in hand, skipping the provider.
   */
  public static SelectClassInClassProgramPlaylistPresenter newInstance(
      DataManager mDataManager) {
    return new SelectClassInClassProgramPlaylistPresenter(mDataManager);
  }
}
