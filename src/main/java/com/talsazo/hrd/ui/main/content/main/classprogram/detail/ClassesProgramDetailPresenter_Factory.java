/*
 * Creates ClassesProgramDetailPresenter objects for Dagger. Each get() obtains a DataManager from
 * the stored provider and hands it to the presenter constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names ConfigPersistent, but this factory keeps no instance; any reuse of a
 * presenter within that scope comes from whatever wraps this factory.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ClassesProgramDetailPresenter_Factory implements Factory<ClassesProgramDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private ClassesProgramDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassesProgramDetailPresenter get() {
    // Every call builds a new presenter with whatever DataManager the provider returns at that
    // moment.
    return newInstance(dataManagerProvider.get());
  }

  public static ClassesProgramDetailPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ClassesProgramDetailPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static, so a presenter can be built from an existing DataManager without creating a factory.
   */
  public static ClassesProgramDetailPresenter newInstance(DataManager dataManager) {
    return new ClassesProgramDetailPresenter(dataManager);
  }
}
