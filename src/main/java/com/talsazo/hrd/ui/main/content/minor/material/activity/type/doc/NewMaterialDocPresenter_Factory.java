/*
 * Creates NewMaterialDocPresenter objects from a DataManager provider. get obtains one DataManager
 * per call and hands it to newInstance, so each call yields a new presenter; the factory holds no
 * cache, and the scope annotation only names a scope.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc;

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
public final class NewMaterialDocPresenter_Factory implements Factory<NewMaterialDocPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NewMaterialDocPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewMaterialDocPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static NewMaterialDocPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new NewMaterialDocPresenter_Factory(mDataManagerProvider);
  }

  // Bypasses the provider when a DataManager is already available and forwards it, unchecked, to
  // the constructor.
  public static NewMaterialDocPresenter newInstance(DataManager mDataManager) {
    return new NewMaterialDocPresenter(mDataManager);
  }
}
