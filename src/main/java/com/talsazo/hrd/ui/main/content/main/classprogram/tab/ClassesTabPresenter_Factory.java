/*
 * Produces ClassesTabPresenter objects for Dagger. get fetches a DataManager from the stored
 * provider and hands it to newInstance, which calls the presenter's one-argument constructor.
 * Caching under the ConfigPersistent scope is left to the component that holds this factory.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.tab;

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
public final class ClassesTabPresenter_Factory implements Factory<ClassesTabPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ClassesTabPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ClassesTabPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Unlike the adapter factory, this makes a new factory on each call, because each factory
  // carries its own provider.
  public static ClassesTabPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ClassesTabPresenter_Factory(mDataManagerProvider);
  }

  public static ClassesTabPresenter newInstance(DataManager mDataManager) {
    return new ClassesTabPresenter(mDataManager);
  }
}
