/*
 * Creates NewLoginPresenter instances for Dagger. get() obtains a DataManager from the stored
 * provider and hands it to newInstance(), which runs the constructor. No presenter is kept here,
 * so each get() yields a new object; sharing under the ConfigPersistent scope named below must be
 * handled by whatever wraps this factory.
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
public final class NewLoginPresenter_Factory implements Factory<NewLoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private NewLoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewLoginPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static NewLoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewLoginPresenter_Factory(dataManagerProvider);
  }

  public static NewLoginPresenter newInstance(DataManager dataManager) {
    return new NewLoginPresenter(dataManager);
  }
}
