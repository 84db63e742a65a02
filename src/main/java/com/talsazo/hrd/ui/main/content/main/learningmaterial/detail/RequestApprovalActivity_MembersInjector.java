/*
 * Fills the injectable fields of a RequestApprovalActivity that already exists; it never
 * constructs the activity. injectMembers takes one value from each of three providers. It writes
 * capture and dataManagerUtils through the base activity's injector, then sets the presenter
 * field. Run it before the activity reads any of those fields, which are otherwise unset.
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestApprovalActivity_MembersInjector implements MembersInjector<RequestApprovalActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<RequestApprovalPresenter> presenterProvider;

  private RequestApprovalActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RequestApprovalPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequestApprovalActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RequestApprovalPresenter> presenterProvider) {
    return new RequestApprovalActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Base-class fields are filled before the presenter. Each provider is asked once per call, so
  // two activities can receive different objects unless a provider returns a shared one.
  @Override
  public void injectMembers(RequestApprovalActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Public and static, so the presenter can be assigned on its own. The direct assignment needs
  // the activity's presenter field to be reachable from this package, so that field cannot be
  // private.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity.presenter")
  public static void injectPresenter(RequestApprovalActivity instance,
      RequestApprovalPresenter presenter) {
    instance.presenter = presenter;
  }
}
