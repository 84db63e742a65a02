/*
 * Builds InstructorListPresenter objects from a DataManager. create() stores the provider, and
 * get() resolves it on each call and hands the result to newInstance, which calls the presenter's
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list;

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
public final class InstructorListPresenter_Factory implements Factory<InstructorListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InstructorListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Although the scope metadata names ConfigPersistent, this method caches nothing: each call
  // fetches the DataManager again and returns a new presenter.
  @Override
  public InstructorListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static InstructorListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new InstructorListPresenter_Factory(mDataManagerProvider);
  }

  // Static entry point for building a presenter from a DataManager already in hand, with no
  // factory involved.
  public static InstructorListPresenter newInstance(DataManager mDataManager) {
    return new InstructorListPresenter(mDataManager);
  }
}
