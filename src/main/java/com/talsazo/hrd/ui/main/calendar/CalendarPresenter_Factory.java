/*
 * Builds CalendarPresenter objects from a DataManager provider. get pulls one DataManager per call
 * and hands it to newInstance, which calls the presenter constructor. The ConfigPersistent scope
 * annotation does not change get itself, which returns a new presenter each time.
 */
package com.talsazo.hrd.ui.main.calendar;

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
public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CalendarPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // A new DataManager lookup and a new presenter are made for each get call. Nothing is cached
  // here.
  @Override
  public CalendarPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static CalendarPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CalendarPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link CalendarPresenter#CalendarPresenter(DataManager)}. */
  public static CalendarPresenter newInstance(DataManager mDataManager) {
    return new CalendarPresenter(mDataManager);
  }
}
