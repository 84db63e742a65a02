/*
 * Builds a SyncProgressPresenter for Dagger by taking a DataManager from the stored provider and
 * passing it to the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncProgressPresenter_Factory implements Factory<SyncProgressPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private SyncProgressPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SyncProgressPresenter get() {
    // The DataManager is fetched on each get(), so every call makes a new presenter. Whether the
    // DataManager itself is shared depends on how its provider is bound.
    return newInstance(dataManagerProvider.get());
  }

  public static SyncProgressPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SyncProgressPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static, so code that already holds a DataManager can build the presenter without creating a
   * factory.
   */
  public static SyncProgressPresenter newInstance(DataManager dataManager) {
    return new SyncProgressPresenter(dataManager);
  }
}
