/*
 * Builds CourseDetailPresenter objects for Dagger. get resolves a DataManager from the stored
 * provider and passes it through newInstance to the presenter's constructor. The factory holds
 * only the provider; the surrounding component, not this class, applies the ConfigPersistent scope
 * in its metadata.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail;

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
public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CourseDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Each call wraps the given provider in a new factory, and nothing is resolved until get runs.
  public static CourseDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CourseDetailPresenter_Factory(mDataManagerProvider);
  }

  public static CourseDetailPresenter newInstance(DataManager mDataManager) {
    return new CourseDetailPresenter(mDataManager);
  }
}
