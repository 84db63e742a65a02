/*
 * Sets the injected fields of the schedule enroll fragment: injectMembers gives the data manager
 * utility to the shared base fragment injector, then stores the presenter with injectPresenter. It
 * reads both providers afresh on every call and keeps no state besides the two providers fixed at
 * create, so one injector can serve many fragments.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll;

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
public final class LearningPathScheduleEnrollFragment_MembersInjector implements MembersInjector<LearningPathScheduleEnrollFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPathScheduleEnrollPresenter> presenterProvider;

  private LearningPathScheduleEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleEnrollPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningPathScheduleEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleEnrollPresenter> presenterProvider) {
    return new LearningPathScheduleEnrollFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  // Base field first, presenter second; if the utility provider throws, the presenter stays unset.
  @Override
  public void injectMembers(LearningPathScheduleEnrollFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the presenter field directly with no check, so a null presenter from the provider would
  // be stored as is.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment.presenter")
  public static void injectPresenter(LearningPathScheduleEnrollFragment instance,
      LearningPathScheduleEnrollPresenter presenter) {
    instance.presenter = presenter;
  }
}
