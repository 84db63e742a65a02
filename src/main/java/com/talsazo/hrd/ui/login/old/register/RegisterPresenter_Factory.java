/*
 * Builds RegisterPresenter objects from a DataManager provider. get() fetches the DataManager when
 * it is called and passes it to newInstance(), which runs the constructor. The factory keeps no
 * presenter, so each get() creates another one; any reuse under the ConfigPersistent scope named
 * below comes from outside this class.
 */
package com.talsazo.hrd.ui.login.old.register;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * This is the only dependency. It is read on every get(), never while the factory is being
   * built.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private RegisterPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RegisterPresenter_Factory(dataManagerProvider);
  }

  public static RegisterPresenter newInstance(DataManager dataManager) {
    return new RegisterPresenter(dataManager);
  }
}
