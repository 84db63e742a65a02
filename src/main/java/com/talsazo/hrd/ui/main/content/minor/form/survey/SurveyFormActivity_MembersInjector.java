/*
 * Fills a survey-form activity's injected fields from three Dagger providers. A caller gets the
 * injector through create, and each injectMembers call asks every provider once. The capture and
 * data-manager utilities go through the base activity's injector, since those fields belong to the
 * base type, and only the presenter is set here.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey;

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
public final class SurveyFormActivity_MembersInjector implements MembersInjector<SurveyFormActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SurveyFormPresenter> presenterProvider;

  /**
   * Providers are kept as given, so a null one fails only when injectMembers calls its get.
   */
  private SurveyFormActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyFormPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SurveyFormActivity instance) {
    // Base-class fields are set before the presenter, in the order capture, data-manager utility,
    // presenter.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SurveyFormActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyFormPresenter> presenterProvider) {
    return new SurveyFormActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package; the annotation
   * names that field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity.presenter")
  public static void injectPresenter(SurveyFormActivity instance, SurveyFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
