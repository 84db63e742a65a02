/*
 * Builds CourseListPresenter objects from a DataManager. Each get() obtains a manager from the
 * stored provider and passes it to newInstance, which calls the presenter constructor. The factory
 * keeps no instance, so any reuse tied to the ConfigPersistent scope metadata is left to whatever
 * holds this factory.
 */
package com.talsazo.hrd.ui.main.content.main.course.list;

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
public final class CourseListPresenter_Factory implements Factory<CourseListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CourseListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CourseListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static CourseListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CourseListPresenter_Factory(mDataManagerProvider);
  }

  // Usable directly when a DataManager is already available, bypassing the provider.
  public static CourseListPresenter newInstance(DataManager manager) {
    return new CourseListPresenter(manager);
  }
}
