/*
 * Produces ExamPrePresenter instances, each built from a DataManager obtained from the held
 * provider when get is called.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ConfigPersistent is recorded here only as scope metadata; the factory keeps no instance, so
 * every get call constructs a new presenter.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamPrePresenter_Factory implements Factory<ExamPrePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private ExamPrePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExamPrePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ExamPrePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExamPrePresenter_Factory(dataManagerProvider);
  }

  // Lets callers with a DataManager already in hand build a presenter without any provider.
  public static ExamPrePresenter newInstance(DataManager dataManager) {
    return new ExamPrePresenter(dataManager);
  }
}
