/*
 * Builds QuestionPresenter objects for Dagger from a DataManager provider given to create(). Each
 * get() fetches a DataManager and passes it to the constructor through newInstance(). The
 * ConfigPersistent scope metadata records the scope the presenter binding carries, while this
 * factory itself stores nothing but the provider.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private QuestionPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public QuestionPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static QuestionPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new QuestionPresenter_Factory(mDataManagerProvider);
  }

  public static QuestionPresenter newInstance(DataManager mDataManager) {
    return new QuestionPresenter(mDataManager);
  }
}
