/*
 * Supplies LoginSCGAuthPresenter objects: get() pulls a DataManager from the provider at call
 * time, not at construction, and hands it to newInstance(). No instance is cached here, so every
 * get() builds another presenter. Any sharing under the ConfigPersistent scope named in the
 * annotation lies outside this class.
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
public final class LoginSCGAuthPresenter_Factory implements Factory<LoginSCGAuthPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private LoginSCGAuthPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginSCGAuthPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * Only entry point, because the constructor is private.
   */
  public static LoginSCGAuthPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new LoginSCGAuthPresenter_Factory(dataManagerProvider);
  }

  public static LoginSCGAuthPresenter newInstance(DataManager dataManager) {
    return new LoginSCGAuthPresenter(dataManager);
  }
}
