/*
 * Sets the two injected fields of the learning-path tab fragment: injectMembers hands the data
 * manager utility to the base fragment injector and then stores the presenter through
 * injectPresenter. Both providers are asked again on every injectMembers call, so reinjecting a
 * fragment replaces both fields with whatever the providers return then.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.tab;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningPathTabFragment_MembersInjector implements MembersInjector<LearningPathTabFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPathTabPresenter> presenterProvider;

  private LearningPathTabFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathTabPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningPathTabFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathTabPresenter> presenterProvider) {
    return new LearningPathTabFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  // The base fragment field is set before the presenter, the same order the list fragment injector
  // uses.
  @Override
  public void injectMembers(LearningPathTabFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the presenter field directly, so that field must stay visible to this package; the
  // annotation names the exact field written.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment.presenter")
  public static void injectPresenter(LearningPathTabFragment instance,
      LearningPathTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
