/*
 * Builds SchedulePresenter objects. create() keeps a DataManager provider, and each get() fetches
 * a DataManager from it and passes that value to newInstance(), which calls the presenter's
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SchedulePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // A fresh presenter is built on each call. The scope recorded on the class does nothing inside
  // this method, so sharing one presenter relies on whatever wraps the factory.
  @Override
  public SchedulePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SchedulePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SchedulePresenter_Factory(mDataManagerProvider);
  }

  public static SchedulePresenter newInstance(DataManager mDataManager) {
    return new SchedulePresenter(mDataManager);
  }
}
