/*
 * Creates PublicLearningListPresenter objects, each built around a DataManager taken from the
 * provider that create stores in the factory. A get call fetches a DataManager and passes it to
 * newInstance, which calls the presenter's constructor. The scope metadata names ConfigPersistent,
 * yet get holds on to no presenter, so every call builds a new one.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
@QualifierMetadata
public final class PublicLearningListPresenter_Factory implements Factory<PublicLearningListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PublicLearningListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PublicLearningListPresenter get() {
    // The provider is read on each get rather than once at create time, so the DataManager a
    // presenter receives is whatever the provider yields at that call.
    return newInstance(mDataManagerProvider.get());
  }

  public static PublicLearningListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new PublicLearningListPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link PublicLearningListPresenter#PublicLearningListPresenter(DataManager)}. */
  public static PublicLearningListPresenter newInstance(
      DataManager mDataManager) {
    return new PublicLearningListPresenter(mDataManager);
  }
}
