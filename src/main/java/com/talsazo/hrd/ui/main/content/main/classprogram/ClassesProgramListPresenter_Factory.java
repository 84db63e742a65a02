/*
 * Creates ClassesProgramListPresenter objects for Dagger. Each get() pulls a DataManager from the
 * stored provider and passes it to the presenter constructor through newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names ConfigPersistent. The factory itself does no caching, so keeping one
 * presenter across calls is left to whatever wraps this factory in that scope.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ClassesProgramListPresenter_Factory implements Factory<ClassesProgramListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private ClassesProgramListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassesProgramListPresenter get() {
    // A new presenter is made on every call, each built with the DataManager the provider returns
    // at that moment.
    return newInstance(dataManagerProvider.get());
  }

  public static ClassesProgramListPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ClassesProgramListPresenter_Factory(dataManagerProvider);
  }

  public static ClassesProgramListPresenter newInstance(DataManager dataManager) {
    return new ClassesProgramListPresenter(dataManager);
  }
}
