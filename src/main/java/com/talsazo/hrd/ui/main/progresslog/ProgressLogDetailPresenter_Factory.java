/*
 * Builds ProgressLogDetailPresenter objects: each get call takes a DataManager from the stored
 * provider and passes it to the constructor.
 */
package com.talsazo.hrd.ui.main.progresslog;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other presenter factories here, this scope annotation names no scope. The class
 * caches nothing either way, so each get yields a new presenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressLogDetailPresenter_Factory implements Factory<ProgressLogDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public ProgressLogDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private ProgressLogDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static ProgressLogDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ProgressLogDetailPresenter_Factory(mDataManagerProvider);
  }

  public static ProgressLogDetailPresenter newInstance(DataManager mDataManager) {
    return new ProgressLogDetailPresenter(mDataManager);
  }
}
