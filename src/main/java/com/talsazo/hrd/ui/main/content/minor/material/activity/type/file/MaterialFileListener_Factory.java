/*
 * Builds MaterialFileListener objects for Dagger: create wraps a DataManager provider, and each
 * get call pulls a DataManager from it and passes it to the constructor through newInstance.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.file;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialFileListener_Factory implements Factory<MaterialFileListener> {
  private final Provider<DataManager> mDataManagerProvider;

  private MaterialFileListener_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaterialFileListener get() {
    // No instance is kept here, so every call returns a new listener built around whatever the
    // provider supplies at that moment.
    return newInstance(mDataManagerProvider.get());
  }

  public static MaterialFileListener_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MaterialFileListener_Factory(mDataManagerProvider);
  }

  public static MaterialFileListener newInstance(DataManager mDataManager) {
    return new MaterialFileListener(mDataManager);
  }
}
