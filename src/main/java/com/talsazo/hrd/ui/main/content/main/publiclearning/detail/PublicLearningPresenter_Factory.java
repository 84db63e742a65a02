/*
 * Builds PublicLearningPresenter objects from a DataManager provider that create stores in the
 * factory. Each get asks the provider for a DataManager at that moment and hands it to
 * newInstance, which calls the presenter's constructor. The scope metadata names a
 * ConfigPersistent scope, but get itself keeps no reference to any presenter it returns.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
@QualifierMetadata
public final class PublicLearningPresenter_Factory implements Factory<PublicLearningPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PublicLearningPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PublicLearningPresenter get() {
    // The DataManager is fetched on each call rather than when the factory is built, so a later
    // get may receive a different DataManager if the provider hands out new ones.
    return newInstance(mDataManagerProvider.get());
  }

  public static PublicLearningPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PublicLearningPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link PublicLearningPresenter#PublicLearningPresenter(DataManager)}. */
  public static PublicLearningPresenter newInstance(DataManager mDataManager) {
    return new PublicLearningPresenter(mDataManager);
  }
}
