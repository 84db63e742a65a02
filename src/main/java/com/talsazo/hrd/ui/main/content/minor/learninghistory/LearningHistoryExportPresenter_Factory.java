/*
 * Builds LearningHistoryExportPresenter objects on demand: get asks the stored DataManager
 * provider for a value and passes it to newInstance, which calls the presenter's constructor. The
 * ConfigPersistent scope annotation is recorded as metadata only, and this class does no caching
 * of its own.
 */
package com.talsazo.hrd.ui.main.content.minor.learninghistory;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LearningHistoryExportPresenter_Factory implements Factory<LearningHistoryExportPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningHistoryExportPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningHistoryExportPresenter get() {
    // The DataManager provider is consulted on every get call, and newInstance always constructs
    // anew, so each call yields a new presenter.
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningHistoryExportPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningHistoryExportPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link LearningHistoryExportPresenter#LearningHistoryExportPresenter(DataManager)}. */
  public static LearningHistoryExportPresenter newInstance(DataManager mDataManager) {
    return new LearningHistoryExportPresenter(mDataManager);
  }
}
