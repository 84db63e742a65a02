/*
 * Builds SessionDetailPresenter objects from a DataManager. create() stores the DataManager
 * provider, and each get() fetches a DataManager from it and passes that value to newInstance(),
 * which calls the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail;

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
public final class SessionDetailPresenter_Factory implements Factory<SessionDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SessionDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Each call constructs a new presenter. The scope named on the class is not enforced in this
  // method, so reuse of one presenter depends on whatever wraps this factory.
  @Override
  public SessionDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SessionDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SessionDetailPresenter_Factory(mDataManagerProvider);
  }

  public static SessionDetailPresenter newInstance(DataManager mDataManager) {
    return new SessionDetailPresenter(mDataManager);
  }
}
