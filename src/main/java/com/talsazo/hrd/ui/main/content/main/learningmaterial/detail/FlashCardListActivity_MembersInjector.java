/*
 * Fills the dependency fields of an existing FlashCardListActivity from four providers. create()
 * wraps the providers, and each injectMembers call asks every provider once for a value. The first
 * two values go to fields on the activity's base class through
 * InjectDaggerActivity_MembersInjector. The last two are written straight into the activity's
 * presenter and adapter fields, and the static inject methods can also set one field on its own.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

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
public final class FlashCardListActivity_MembersInjector implements MembersInjector<FlashCardListActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<FlashCardListPresenter> presenterProvider;

  private final Provider<FlashCardListAdapter> adapterProvider;

  /**
   * The providers are stored without checks, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls its get().
   */
  private FlashCardListActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FlashCardListPresenter> presenterProvider,
      Provider<FlashCardListAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FlashCardListActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FlashCardListPresenter> presenterProvider,
      Provider<FlashCardListAdapter> adapterProvider) {
    return new FlashCardListActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FlashCardListActivity instance) {
    // Base-class fields are set before the activity's own fields, and the providers are asked in
    // this fixed order on every call.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity.presenter")
  public static void injectPresenter(FlashCardListActivity instance,
      FlashCardListPresenter presenter) {
    // This is a direct field write from the same package, so the presenter field must not be
    // private; the signature string above names it and must follow any rename.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity.adapter")
  public static void injectAdapter(FlashCardListActivity instance, FlashCardListAdapter adapter) {
    instance.adapter = adapter;
  }
}
