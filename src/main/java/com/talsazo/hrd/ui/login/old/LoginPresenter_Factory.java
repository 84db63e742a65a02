/*
 * Builds LoginPresenter objects for Dagger: get() takes a DataManager from the stored provider and
 * passes it to newInstance(), which calls the constructor. No presenter is kept here, so each
 * get() returns a new one; any reuse under the ConfigPersistent scope named below has to come from
 * outside this factory.
 */
package com.talsazo.hrd.ui.login.old;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static, so code that already holds a DataManager can build a presenter without a factory.
   */
  public static LoginPresenter newInstance(DataManager dataManager) {
    return new LoginPresenter(dataManager);
  }
}
