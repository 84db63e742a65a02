/*
 * Builds LanguagePresetner objects for Dagger. Each get call pulls a DataManager from the held
 * provider and passes it to the constructor. The ConfigPersistent scope is only recorded in the
 * metadata annotation, and get always makes a new object, so reusing one within that scope depends
 * on whatever wraps this factory.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LanguagePresetner_Factory implements Factory<LanguagePresetner> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public LanguagePresetner get() {
    return newInstance(mDataManagerProvider.get());
  }

  private LanguagePresetner_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static LanguagePresetner_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LanguagePresetner_Factory(mDataManagerProvider);
  }

  /**
   * A static method, so a LanguagePresetner can be built with a DataManager passed in by hand,
   * without any provider.
   */
  public static LanguagePresetner newInstance(DataManager mDataManager) {
    return new LanguagePresetner(mDataManager);
  }
}
