/*
 * Fills a SurveyStandaloneFragment's injected fields from three providers. The DataManagerUtils
 * field declared on its base is set through InjectDaggerFragment_MembersInjector, then the
 * presenter and adapter fields are assigned directly. The providers are captured once in create()
 * and queried again on every injectMembers call, so whether instances are shared depends on how
 * each provider is bound.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.standalone;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyStandaloneFragment_MembersInjector implements MembersInjector<SurveyStandaloneFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SurveyStandalonePresenter> presenterProvider;

  private final Provider<SurveyStandaloneAdapter> adapterProvider;

  private SurveyStandaloneFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyStandalonePresenter> presenterProvider,
      Provider<SurveyStandaloneAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SurveyStandaloneFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyStandalonePresenter> presenterProvider,
      Provider<SurveyStandaloneAdapter> adapterProvider) {
    return new SurveyStandaloneFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SurveyStandaloneFragment instance) {
    // The base-class field is filled first, then the fragment's own fields. Each provider is asked
    // exactly once per call.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Public and static so that just this field can be set without a full injection. It assigns
  // without a null check, so a null presenter is stored as is.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment.presenter")
  public static void injectPresenter(SurveyStandaloneFragment instance,
      SurveyStandalonePresenter presenter) {
    instance.presenter = presenter;
  }

  // Sets only the adapter field, by the same direct assignment that injectPresenter uses.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment.adapter")
  public static void injectAdapter(SurveyStandaloneFragment instance,
      SurveyStandaloneAdapter adapter) {
    instance.adapter = adapter;
  }
}
