/*
 * Sets the injectable fields of an ActivityEnrollFragment from three providers stored at
 * construction. injectMembers passes the data-manager helper to the base fragment's injector
 * first, then assigns the presenter and adapter directly. Each provider is asked for a value once
 * per call.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityEnrollFragment_MembersInjector implements MembersInjector<ActivityEnrollFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ActivityEnrollPresenter> presenterProvider;

  private final Provider<ActivityEnrollAdapter> adapterProvider;

  private ActivityEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityEnrollPresenter> presenterProvider,
      Provider<ActivityEnrollAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  // The constructor is private, so this is the entry point; the providers are stored as given,
  // without checks.
  public static MembersInjector<ActivityEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityEnrollPresenter> presenterProvider,
      Provider<ActivityEnrollAdapter> adapterProvider) {
    return new ActivityEnrollFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ActivityEnrollFragment instance) {
    // Only the data-manager field of the fragment base is set here, before the fragment's own
    // fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Direct field assignment, so the fragment's adapter field must stay visible to this package;
  // renaming it or making it private breaks this setter.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment.adapter")
  public static void injectAdapter(ActivityEnrollFragment instance,
      ActivityEnrollAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.enroll.ActivityEnrollFragment.presenter")
  public static void injectPresenter(ActivityEnrollFragment instance,
      ActivityEnrollPresenter presenter) {
    instance.presenter = presenter;
  }
}
