/*
 * Fills the injected fields of a LearningPathScheduleContentFragment from three providers. create
 * stores the providers. injectMembers takes one value from each provider and writes it into the
 * fragment. It sets the DataManagerUtils field through the fragment base injector, then sets the
 * presenter and adapter through this class's static setters. Those setters can also be called on
 * their own to assign a single field.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningPathScheduleContentFragment_MembersInjector implements MembersInjector<LearningPathScheduleContentFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPathScheduleContentPresenter> presenterProvider;

  private final Provider<LearningPathScheduleContentAdapter> adapterProvider;

  private LearningPathScheduleContentFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleContentPresenter> presenterProvider,
      Provider<LearningPathScheduleContentAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningPathScheduleContentFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPathScheduleContentPresenter> presenterProvider,
      Provider<LearningPathScheduleContentAdapter> adapterProvider) {
    return new LearningPathScheduleContentFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningPathScheduleContentFragment instance) {
    // The field inherited from the fragment base is set before the fragment's own presenter and
    // adapter fields, so the base utility is already present when they are assigned.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Each get call goes back to the provider, so the provider's binding decides whether the
    // presenter is shared or new; this class keeps no copy.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment.presenter")
  public static void injectPresenter(LearningPathScheduleContentFragment instance,
      LearningPathScheduleContentPresenter presenter) {
    // This is a plain field write, so presenter and adapter must stay visible within this package
    // or these setters stop compiling.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment.adapter")
  public static void injectAdapter(LearningPathScheduleContentFragment instance,
      LearningPathScheduleContentAdapter adapter) {
    instance.adapter = adapter;
  }
}
