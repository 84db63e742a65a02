/*
 * Builds EnrollFormPresenter objects from a DataManager: create stores the DataManager provider,
 * and get takes one DataManager from it and hands it to the constructor through newInstance.
 * ScopeMetadata records the ConfigPersistent scope, yet this factory itself holds no cached
 * presenter, so sharing one presenter has to be arranged by whatever wraps it.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class EnrollFormPresenter_Factory implements Factory<EnrollFormPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Consults the provider on each call and returns a new presenter every time.
   */
  @Override
  public EnrollFormPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private EnrollFormPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static EnrollFormPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new EnrollFormPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static, so a caller with a DataManager in hand can build a presenter without any provider.
   */
  public static EnrollFormPresenter newInstance(DataManager mDataManager) {
    return new EnrollFormPresenter(mDataManager);
  }
}
