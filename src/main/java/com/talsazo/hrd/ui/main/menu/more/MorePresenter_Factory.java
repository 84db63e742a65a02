/*
 * Builds MorePresenter objects for Dagger, taking a DataManager from the held provider on every
 * get call and passing it to the constructor. The ConfigPersistent scope is only recorded in the
 * annotation, and get itself always makes a new presenter. Any caching for that scope has to
 * happen outside this class.
 */
package com.talsazo.hrd.ui.main.menu.more;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public MorePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  private MorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MorePresenter_Factory(dataManagerProvider);
  }

  public static MorePresenter newInstance(DataManager dataManager) {
    return new MorePresenter(dataManager);
  }
}
