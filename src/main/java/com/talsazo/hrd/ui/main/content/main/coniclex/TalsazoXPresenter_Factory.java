/*
 * Creates TalsazoXPresenter objects for Dagger by resolving a DataManager from the stored provider
 * on each get and passing it to the constructor through newInstance. The factory keeps no
 * presenter; the component around it applies the ConfigPersistent scope recorded in its metadata.
 */
package com.talsazo.hrd.ui.main.content.main.coniclex;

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
public final class TalsazoXPresenter_Factory implements Factory<TalsazoXPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private TalsazoXPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TalsazoXPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static TalsazoXPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new TalsazoXPresenter_Factory(mDataManagerProvider);
  }

  // Public and static, so code that already holds a DataManager can build a presenter without any
  // provider.
  public static TalsazoXPresenter newInstance(DataManager mDataManager) {
    return new TalsazoXPresenter(mDataManager);
  }
}
