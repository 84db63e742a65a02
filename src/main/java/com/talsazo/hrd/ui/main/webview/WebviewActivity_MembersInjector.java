/*
 * Fills a WebviewActivity's injectable fields from three providers. create() keeps the providers,
 * and injectMembers takes one value from each. The base activity injector sets the capture and
 * data-manager helpers, and injectPresenter then sets presenter.
 */
package com.talsazo.hrd.ui.main.webview;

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
public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<WebviewPresenter> presenterProvider;

  @Override
  public void injectMembers(WebviewActivity instance) {
    // Base activity fields come first and the presenter last. Each provider's get() runs once per
    // injectMembers call, so whether the objects are shared or fresh is decided by the providers
    // given to create().
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  private WebviewActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<WebviewPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebviewActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<WebviewPresenter> presenterProvider) {
    return new WebviewActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.webview.WebviewActivity.presenter")
  public static void injectPresenter(WebviewActivity instance, WebviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
