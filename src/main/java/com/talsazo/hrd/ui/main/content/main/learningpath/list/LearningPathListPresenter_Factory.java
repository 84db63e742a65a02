/*
 * Builds the list presenter from a data manager: create wraps the data-manager provider, and each
 * get asks that provider for a data manager and passes it to newInstance, which calls the
 * presenter's constructor. The scope named in the metadata is not applied here, since get returns
 * a new presenter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningPathListPresenter_Factory implements Factory<LearningPathListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPathListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPathListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPathListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPathListPresenter_Factory(mDataManagerProvider);
  }

  // Static, so code that already holds a data manager can build a presenter without going through
  // a provider.
  public static LearningPathListPresenter newInstance(DataManager mDataManager) {
    return new LearningPathListPresenter(mDataManager);
  }
}
