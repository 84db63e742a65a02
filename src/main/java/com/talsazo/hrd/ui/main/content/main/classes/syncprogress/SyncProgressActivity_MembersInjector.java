/*
 * Fills the injectable fields of a SyncProgressActivity from four Dagger providers. create stores
 * the providers in an injector, and injectMembers then takes one value from each provider and
 * assigns it. The capture and data-manager-utils fields are set first, through the shared base
 * activity injector, and the activity's own presenter and adapter fields follow. Each static
 * inject method sets a single field and can also be called on its own.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncProgressActivity_MembersInjector implements MembersInjector<SyncProgressActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SyncProgressPresenter> presenterProvider;

  private final Provider<SyncProgressAdapter> adapterProvider;

  /**
   * Private, so callers get instances only through create; the four providers are kept and read
   * again on every injectMembers call.
   */
  private SyncProgressActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SyncProgressPresenter> presenterProvider,
      Provider<SyncProgressAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SyncProgressActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SyncProgressPresenter> presenterProvider,
      Provider<SyncProgressAdapter> adapterProvider) {
    return new SyncProgressActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SyncProgressActivity instance) {
    // Base-class fields are set before the activity's own fields. Each provider is asked once per
    // injection, so the provider, not this class, decides whether the activity gets a fresh object
    // or a shared one.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so SyncProgressActivity.presenter must stay non-private and
   * visible from this package. The annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity.presenter")
  public static void injectPresenter(SyncProgressActivity instance,
      SyncProgressPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity.adapter")
  public static void injectAdapter(SyncProgressActivity instance, SyncProgressAdapter adapter) {
    instance.adapter = adapter;
  }
}
