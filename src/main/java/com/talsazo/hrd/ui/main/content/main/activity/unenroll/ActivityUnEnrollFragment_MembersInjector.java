/*
 * Fills the injected fields of an ActivityUnEnrollFragment in the same order as the other fragment
 * injectors. The inherited DataManagerUtils field is set through
 * InjectDaggerFragment_MembersInjector, then the fragment's presenter and adapter fields by direct
 * assignment. create is the only way to build an injector, since the constructor is private. The
 * static injectPresenter and injectAdapter setters each assign a single field from a ready value.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityUnEnrollFragment_MembersInjector implements MembersInjector<ActivityUnEnrollFragment> {
  /**
   * Each provider is read once per injectMembers call and never at construction, so one injector
   * can be reused for several fragments.
   */
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ActivityUnEnrollPresenter> presenterProvider;

  private final Provider<ActivityUnEnrollAdapter> adapterProvider;

  private ActivityUnEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityUnEnrollPresenter> presenterProvider,
      Provider<ActivityUnEnrollAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ActivityUnEnrollFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<ActivityUnEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityUnEnrollPresenter> presenterProvider,
      Provider<ActivityUnEnrollAdapter> adapterProvider) {
    return new ActivityUnEnrollFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment.presenter")
  public static void injectPresenter(
      ActivityUnEnrollFragment instance, ActivityUnEnrollPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.unenroll.ActivityUnEnrollFragment.adapter")
  public static void injectAdapter(
      ActivityUnEnrollFragment instance, ActivityUnEnrollAdapter adapter) {
    instance.adapter = adapter;
  }
}
