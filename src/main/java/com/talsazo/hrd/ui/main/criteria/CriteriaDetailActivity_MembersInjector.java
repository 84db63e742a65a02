/*
 * Fills the injectable fields of a CriteriaDetailActivity from four providers. injectMembers sets
 * the capture and DataManagerUtils fields through the injector of the InjectDaggerActivity base
 * type, then sets the presenter and adapter declared on CriteriaDetailActivity itself. create and
 * the constructor only store the providers, so no dependency is built until injectMembers runs.
 * Each run asks every provider once.
 */
package com.talsazo.hrd.ui.main.criteria;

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
public final class CriteriaDetailActivity_MembersInjector implements MembersInjector<CriteriaDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CriteriaDetailPresenter> presenterProvider;

  private final Provider<CriteriaDetailAdapter> adapterProvider;

  private CriteriaDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CriteriaDetailPresenter> presenterProvider,
      Provider<CriteriaDetailAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CriteriaDetailActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CriteriaDetailPresenter> presenterProvider,
      Provider<CriteriaDetailAdapter> adapterProvider) {
    return new CriteriaDetailActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CriteriaDetailActivity instance) {
    // The two fields of the base activity are filled first and in a fixed order, capture and then
    // DataManagerUtils, before the subclass fields.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity.presenter")
  public static void injectPresenter(
      CriteriaDetailActivity instance, CriteriaDetailPresenter presenter) {
    // The field is written directly, so presenter must not be private in CriteriaDetailActivity;
    // any earlier value is replaced without a check.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity.adapter")
  public static void injectAdapter(
      CriteriaDetailActivity instance, CriteriaDetailAdapter adapter) {
    // The adapter is set the same way; a null from the provider would be stored unchanged, because
    // no check is made here.
    instance.adapter = adapter;
  }
}
