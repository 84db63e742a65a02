/*
 * Builds UGCMaterialCreatePresenter objects from a DataManager provider. create stores the
 * provider, and each get fetches a DataManager and passes it to newInstance, which calls the
 * presenter constructor. newInstance can also be called directly when a DataManager is already
 * available.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UGCMaterialCreatePresenter_Factory implements Factory<UGCMaterialCreatePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private UGCMaterialCreatePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public UGCMaterialCreatePresenter get() {
    // The provider is queried on every get, so whether presenters share one DataManager is decided
    // by the provider, not by this factory.
    return newInstance(mDataManagerProvider.get());
  }

  public static UGCMaterialCreatePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new UGCMaterialCreatePresenter_Factory(mDataManagerProvider);
  }

  public static UGCMaterialCreatePresenter newInstance(DataManager mDataManager) {
    return new UGCMaterialCreatePresenter(mDataManager);
  }
}
