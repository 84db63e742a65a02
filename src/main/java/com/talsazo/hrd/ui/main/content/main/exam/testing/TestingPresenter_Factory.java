/*
 * Produces a TestingPresenter from a DataManager provider. Each get fetches a DataManager and
 * constructs a new presenter, while the ConfigPersistent annotation is metadata only.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class TestingPresenter_Factory implements Factory<TestingPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private TestingPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TestingPresenter get() {
    // The provider is consulted on every call, so scoping of the DataManager is decided by the
    // provider.
    return newInstance(mDataManagerProvider.get());
  }

  public static TestingPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new TestingPresenter_Factory(mDataManagerProvider);
  }

  /**
   * A static entry point for building a presenter from an existing DataManager.
   */
  public static TestingPresenter newInstance(DataManager mDataManager) {
    return new TestingPresenter(mDataManager);
  }
}
