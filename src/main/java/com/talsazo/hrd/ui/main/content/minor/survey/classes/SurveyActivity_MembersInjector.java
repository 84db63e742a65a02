/*
 * Fills the injectable fields of a SurveyActivity from five providers under Dagger's
 * MembersInjector contract. create only stores the providers. Each call to injectMembers takes one
 * value from every provider. The capture and data-manager values go to the base activity's
 * injector, and then presenter, presenterFile and adapter are set on the activity itself. Each
 * static inject method writes one field and can be called on its own.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.classes;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListAdapter;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class SurveyActivity_MembersInjector implements MembersInjector<SurveyActivity> {
  // Its value goes to the base activity's injector, not to a field declared on SurveyActivity.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SurveyPresenter> presenterProvider;

  // Typed as MaterialFileListener and assigned to presenterFile, so the activity gets a listener
  // from the material package rather than a second SurveyPresenter.
  private final Provider<MaterialFileListener> presenterFileProvider;

  private final Provider<SurveyListAdapter> adapterProvider;

  // Private, so instances come only through create. The providers are kept as given, and none is
  // queried until injectMembers runs.
  private SurveyActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyPresenter> presenterProvider,
      Provider<MaterialFileListener> presenterFileProvider,
      Provider<SurveyListAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.presenterFileProvider = presenterFileProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SurveyActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyPresenter> presenterProvider,
      Provider<MaterialFileListener> presenterFileProvider,
      Provider<SurveyListAdapter> adapterProvider) {
    return new SurveyActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, presenterFileProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    // Inherited fields are filled before the activity's own, so the capture and data-manager
    // fields already hold values by the time presenter, presenterFile and adapter are assigned.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity.presenter")
  public static void injectPresenter(SurveyActivity instance, SurveyPresenter presenter) {
    // A plain field write, which compiles only while presenter stays visible from this package.
    // Making it private would break this assignment.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity.presenterFile")
  public static void injectPresenterFile(SurveyActivity instance, MaterialFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity.adapter")
  public static void injectAdapter(SurveyActivity instance, SurveyListAdapter adapter) {
    instance.adapter = adapter;
  }
}
