/*
 * Fills the injectable fields of a PublicRequestActivity from five providers. injectMembers pulls
 * one value from each provider and assigns it onto the activity. The capture and data-manager
 * helpers go through InjectDaggerActivity_MembersInjector, which sets the fields the activity
 * inherits. The presenter, adapter and presenterFile go through this class's own static setters.
 * Instances come only from create, because the constructor is private.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PublicRequestActivity_MembersInjector implements MembersInjector<PublicRequestActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again;
   * whether that yields a new or a shared object depends on the binding behind it.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PublicRequestPresenter> presenterProvider;

  private final Provider<PublicRequestAdapter> adapterProvider;

  private final Provider<DownloadFileListener> presenterFileProvider;

  private PublicRequestActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicRequestPresenter> presenterProvider,
      Provider<PublicRequestAdapter> adapterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  @Override
  public void injectMembers(PublicRequestActivity instance) {
    // The two inherited fields are written through the base class's injector, as every activity
    // injector in this package tree does.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // presenterFile is typed as DownloadFileListener, so its value comes from the binding for that
    // interface and need not be the same object as presenter.
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  public static MembersInjector<PublicRequestActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicRequestPresenter> presenterProvider,
      Provider<PublicRequestAdapter> adapterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    return new PublicRequestActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider, presenterFileProvider);
  }

  /**
   * Assigns the field directly, so adapter must stay visible inside this package, or this line
   * stops compiling.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity.adapter")
  public static void injectAdapter(PublicRequestActivity instance, PublicRequestAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity.presenter")
  public static void injectPresenter(PublicRequestActivity instance,
      PublicRequestPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity.presenterFile")
  public static void injectPresenterFile(PublicRequestActivity instance,
      DownloadFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
