/*
 * Fills the injectable fields of an ApprovalResultActivity from four providers. injectMembers
 * takes one value from each provider, sets the two inherited helper fields through
 * InjectDaggerActivity_MembersInjector, and then sets presenter and adapter through this class's
 * static setters. Instances come only from create, because the constructor is private.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult;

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
public final class ApprovalResultActivity_MembersInjector implements MembersInjector<ApprovalResultActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches fresh results from
   * all four of them.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ApprovalResultPresenter> presenterProvider;

  private final Provider<ApprovalResultAdapter> adapterProvider;

  private ApprovalResultActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ApprovalResultPresenter> presenterProvider,
      Provider<ApprovalResultAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ApprovalResultActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // The presenter and adapter are fetched independently; nothing here links the adapter to the
    // presenter.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<ApprovalResultActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ApprovalResultPresenter> presenterProvider,
      Provider<ApprovalResultAdapter> adapterProvider) {
    return new ApprovalResultActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Writes the field directly, so adapter must not be made private.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity.adapter")
  public static void injectAdapter(ApprovalResultActivity instance,
      ApprovalResultAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultActivity.presenter")
  public static void injectPresenter(ApprovalResultActivity instance,
      ApprovalResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
