/*
 * Fills the injectable fields of an ApproveFlowActivity from four providers fixed at construction.
 * injectMembers first sets the capture and data-manager utilities through the injector for
 * InjectDaggerActivity. It then sets the presenter and the adapter through this class's static
 * setters, which callers may also use alone to set one field. Each injectMembers call fetches a
 * fresh value from every provider; sharing between activities depends only on the providers'
 * scoping.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow;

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
public final class ApproveFlowActivity_MembersInjector implements MembersInjector<ApproveFlowActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ApproveFlowPresenter> presenterProvider;

  private final Provider<ApproveFlowAdapter> adapterProvider;

  // Private, so the only way to obtain an injector is create, which passes the four providers in
  // the same order.
  private ApproveFlowActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ApproveFlowPresenter> presenterProvider,
      Provider<ApproveFlowAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ApproveFlowActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ApproveFlowPresenter> presenterProvider,
      Provider<ApproveFlowAdapter> adapterProvider) {
    return new ApproveFlowActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ApproveFlowActivity instance) {
    // The two fields declared for the activity's base type are set first, before the activity's
    // own presenter and adapter.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity.presenter")
  public static void injectPresenter(ApproveFlowActivity instance, ApproveFlowPresenter presenter) {
    // Assigns the field directly, so it must stay visible to this package and must not be made
    // private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity.adapter")
  public static void injectAdapter(ApproveFlowActivity instance, ApproveFlowAdapter adapter) {
    // A null adapter from the provider would be stored as is, since no check is made here.
    instance.adapter = adapter;
  }
}
