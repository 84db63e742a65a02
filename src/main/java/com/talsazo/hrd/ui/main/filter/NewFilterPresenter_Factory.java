/*
 * Builds NewFilterPresenter objects for Dagger. Each get draws a DataManager from the provider
 * stored by create and passes it to the presenter constructor through newInstance. The
 * ScopeMetadata names ConfigPersistent as the scope of the presenter.
 */
package com.talsazo.hrd.ui.main.filter;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class NewFilterPresenter_Factory implements Factory<NewFilterPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NewFilterPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewFilterPresenter get() {
    // The DataManager comes from the provider on every call, so it is never cached inside this
    // factory.
    return newInstance(mDataManagerProvider.get());
  }

  public static NewFilterPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new NewFilterPresenter_Factory(mDataManagerProvider);
  }

  public static NewFilterPresenter newInstance(DataManager mDataManager) {
    return new NewFilterPresenter(mDataManager);
  }
}
