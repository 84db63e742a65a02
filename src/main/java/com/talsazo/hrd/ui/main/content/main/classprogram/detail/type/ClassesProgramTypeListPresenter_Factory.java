/*
 * Builds ClassesProgramTypeListPresenter objects for Dagger by fetching a DataManager from the
 * stored provider and passing it to the presenter's constructor. The ConfigPersistent scope in the
 * metadata is applied by the component that holds this factory, so the factory itself keeps no
 * presenter.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type;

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
public final class ClassesProgramTypeListPresenter_Factory implements Factory<ClassesProgramTypeListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ClassesProgramTypeListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ClassesProgramTypeListPresenter get() {
    // A DataManager is fetched on every get call, so the scope of that provider decides whether
    // presenters share one.
    return newInstance(mDataManagerProvider.get());
  }

  public static ClassesProgramTypeListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ClassesProgramTypeListPresenter_Factory(mDataManagerProvider);
  }

  public static ClassesProgramTypeListPresenter newInstance(DataManager mDataManager) {
    return new ClassesProgramTypeListPresenter(mDataManager);
  }
}
