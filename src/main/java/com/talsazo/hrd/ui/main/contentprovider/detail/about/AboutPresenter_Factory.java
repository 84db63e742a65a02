/*
 * Produces AboutPresenter objects around a DataManager: get() pulls one from the stored provider
 * and passes it to newInstance(), which calls the constructor. Each get() builds a new presenter,
 * and the factory keeps no presenter itself.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.about;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private AboutPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AboutPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Wraps the provider without calling it, so no DataManager is requested until the first get().
  public static AboutPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new AboutPresenter_Factory(mDataManagerProvider);
  }

  public static AboutPresenter newInstance(DataManager mDataManager) {
    return new AboutPresenter(mDataManager);
  }
}
