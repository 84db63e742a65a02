/*
 * Fills the injectable fields of a NewFilterActivity from four providers. injectMembers first
 * fills the capture and DataManagerUtils fields through the injector of the InjectDaggerActivity
 * base type, then sets the NewFilterPresenter and NewFilterAdapter fields declared on
 * NewFilterActivity. create and the private constructor only store the providers, so nothing is
 * built until injectMembers runs. Each run asks every provider once.
 */
package com.talsazo.hrd.ui.main.filter;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewFilterActivity_MembersInjector implements MembersInjector<NewFilterActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewFilterPresenter> presenterProvider;

  private final Provider<NewFilterAdapter> adapterProvider;

  private NewFilterActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewFilterPresenter> presenterProvider,
      Provider<NewFilterAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewFilterActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewFilterPresenter> presenterProvider,
      Provider<NewFilterAdapter> adapterProvider) {
    return new NewFilterActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewFilterActivity instance) {
    // The base activity's fields are set first through its own injector, and the subclass fields
    // follow.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.filter.NewFilterActivity.presenter")
  public static void injectPresenter(NewFilterActivity instance, NewFilterPresenter presenter) {
    // The field is assigned directly, so presenter must not be private in NewFilterActivity; no
    // null check is made.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.filter.NewFilterActivity.adapter")
  public static void injectAdapter(NewFilterActivity instance, NewFilterAdapter adapter) {
    // The adapter is set like the presenter, and an earlier value is simply replaced.
    instance.adapter = adapter;
  }
}
