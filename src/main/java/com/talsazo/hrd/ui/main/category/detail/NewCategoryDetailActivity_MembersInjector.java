/*
 * Fills four fields of a NewCategoryDetailActivity from providers fixed at creation. injectMembers
 * first sets the capture and data-manager-utils fields through the base activity's static
 * injectors, then the presenter, then the adapter. One get() is made on each provider per call, in
 * that order. The private constructor leaves create as the only way to build an injector, and
 * create needs all four providers.
 */
package com.talsazo.hrd.ui.main.category.detail;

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
public final class NewCategoryDetailActivity_MembersInjector implements MembersInjector<NewCategoryDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewCategoryDetailPresenter> presenterProvider;

  private final Provider<NewCategoryDetailAdapter> adapterProvider;

  private NewCategoryDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewCategoryDetailPresenter> presenterProvider,
      Provider<NewCategoryDetailAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(NewCategoryDetailActivity instance) {
    // The two inherited fields come first and are handled by the base injector, so this class
    // writes only the presenter and adapter fields it declares.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The adapter is set last. If its provider is the unscoped NewCategoryDetailAdapter_Factory,
    // each injection assigns a fresh adapter and replaces any previous one.
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<NewCategoryDetailActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewCategoryDetailPresenter> presenterProvider,
      Provider<NewCategoryDetailAdapter> adapterProvider) {
    return new NewCategoryDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity.presenter")
  public static void injectPresenter(NewCategoryDetailActivity instance,
      NewCategoryDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  // Static, so the adapter field can be set without a full injector. The argument is stored
  // directly, with no null check.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity.adapter")
  public static void injectAdapter(NewCategoryDetailActivity instance,
      NewCategoryDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
