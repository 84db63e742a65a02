/*
 * Produces InformationPresenter objects from a DataManager. create() stores the provider, and each
 * get() resolves it and calls newInstance, which calls the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.information;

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
public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InformationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // The ConfigPersistent scope metadata changes nothing in this method: every call fetches a
  // DataManager and constructs a new presenter.
  @Override
  public InformationPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static InformationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InformationPresenter_Factory(mDataManagerProvider);
  }

  // Lets callers holding a DataManager build the presenter directly, with no provider or factory.
  public static InformationPresenter newInstance(DataManager mDataManager) {
    return new InformationPresenter(mDataManager);
  }
}
