/*
 * Fills the injected fields of a LearningPathScheduleUnEnrollFragment. create captures providers
 * for DataManagerUtils, the presenter and the adapter. injectMembers then resolves each provider
 * once and assigns the results in a fixed order: the base-class utility through the fragment base
 * injector, then the presenter and adapter through the static setters below. The setters are
 * public and static, so other injection code can assign either field without building this
 * injector.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningPathScheduleUnEnrollFragment_MembersInjector implements MembersInjector<LearningPathScheduleUnEnrollFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPathScheduleUnEnrollPresenter> presenterProvider;

  private final Provider<LearningPathScheduleUnEnrollAdapter> adapterProvider;

  private LearningPathScheduleUnEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleUnEnrollPresenter> presenterProvider,
      Provider<LearningPathScheduleUnEnrollAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningPathScheduleUnEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleUnEnrollPresenter> presenterProvider,
      Provider<LearningPathScheduleUnEnrollAdapter> adapterProvider) {
    return new LearningPathScheduleUnEnrollFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningPathScheduleUnEnrollFragment instance) {
    // The inherited DataManagerUtils field is set first, before the fragment-specific presenter
    // and adapter.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Every injectMembers call asks the providers again. Injecting the same fragment twice
    // therefore overwrites its fields with whatever the providers return that time.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment.presenter")
  public static void injectPresenter(LearningPathScheduleUnEnrollFragment instance,
      LearningPathScheduleUnEnrollPresenter presenter) {
    // This writes the field directly and needs the presenter and adapter fields to be accessible
    // from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment.adapter")
  public static void injectAdapter(LearningPathScheduleUnEnrollFragment instance,
      LearningPathScheduleUnEnrollAdapter adapter) {
    instance.adapter = adapter;
  }
}
