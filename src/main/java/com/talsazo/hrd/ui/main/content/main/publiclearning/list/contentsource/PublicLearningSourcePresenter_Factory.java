/*
 * Builds PublicLearningSourcePresenter objects from a DataManager provider stored by create. Each
 * get call asks that provider for a DataManager and passes it to newInstance, which invokes the
 * presenter's one-argument constructor. The scope metadata names ConfigPersistent, but this
 * factory keeps no presenter between calls, so each get yields a new one.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
@QualifierMetadata
public final class PublicLearningSourcePresenter_Factory implements Factory<PublicLearningSourcePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PublicLearningSourcePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PublicLearningSourcePresenter get() {
    // A DataManager is requested from the provider each time a presenter is built, rather than a
    // single one being fixed when the factory is created.
    return newInstance(mDataManagerProvider.get());
  }

  public static PublicLearningSourcePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PublicLearningSourcePresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link PublicLearningSourcePresenter#PublicLearningSourcePresenter(DataManager)}. */
  public static PublicLearningSourcePresenter newInstance(
      DataManager mDataManager) {
    return new PublicLearningSourcePresenter(mDataManager);
  }
}
