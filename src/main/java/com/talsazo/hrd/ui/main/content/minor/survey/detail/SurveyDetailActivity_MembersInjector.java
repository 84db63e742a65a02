/*
 * Fills the injectable fields of a SurveyDetailActivity from four providers. injectMembers takes
 * one value from each provider per call. It gives the capture and data-manager values to the base
 * activity's injector, then sets the activity's presenter and adapter fields. Each static inject
 * method writes one field and may be used alone.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class SurveyDetailActivity_MembersInjector implements MembersInjector<SurveyDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SurveyDetailPresenter> presenterProvider;

  private final Provider<SurveyDetailAdapter> adapterProvider;

  // Only stores the providers; none is called before injectMembers.
  private SurveyDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyDetailPresenter> presenterProvider,
      Provider<SurveyDetailAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SurveyDetailActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyDetailPresenter> presenterProvider,
      Provider<SurveyDetailAdapter> adapterProvider) {
    return new SurveyDetailActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SurveyDetailActivity instance) {
    // Inherited fields go first and the subclass fields follow, the same order the survey
    // activity's injector uses.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity.presenter")
  public static void injectPresenter(SurveyDetailActivity instance, SurveyDetailPresenter presenter) {
    // A direct write into the activity's presenter field, so that field must stay non-private for
    // this to compile.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity.adapter")
  public static void injectAdapter(SurveyDetailActivity instance, SurveyDetailAdapter adapter) {
    // Overwrites any adapter already set. Calling injectMembers twice replaces both presenter and
    // adapter with whatever the providers return at that time.
    instance.adapter = adapter;
  }
}
