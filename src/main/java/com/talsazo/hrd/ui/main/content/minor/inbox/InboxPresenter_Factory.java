/*
 * Builds InboxPresenter objects from a DataManager. create() binds the DataManager provider, and
 * get() resolves that provider and passes the result to newInstance, which calls the presenter's
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox;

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
public final class InboxPresenter_Factory implements Factory<InboxPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InboxPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Nothing is cached here despite the ConfigPersistent scope metadata: each call fetches the
  // DataManager again and returns a new presenter.
  @Override
  public InboxPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static InboxPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InboxPresenter_Factory(mDataManagerProvider);
  }

  // Static, so callers that already hold a DataManager can build a presenter without creating a
  // factory.
  public static InboxPresenter newInstance(DataManager mDataManager) {
    return new InboxPresenter(mDataManager);
  }
}
