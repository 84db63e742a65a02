/*
 * Fills a survey-form list fragment's three injected fields. create wraps the providers, and each
 * injectMembers call then asks every provider once. The data-manager utility is set through the
 * base fragment's injector because that field is declared on the base type. The presenter and
 * adapter are set through the static setters below, which callers may also use alone to set one
 * field.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SurveyFormListFragment_MembersInjector implements MembersInjector<SurveyFormListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SurveyFormListPresenter> presenterProvider;

  private final Provider<QuestionAdapter> adapterProvider;

  /**
   * No null check here, so a null provider surfaces as a NullPointerException on the first
   * injectMembers call.
   */
  private SurveyFormListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyFormListPresenter> presenterProvider,
      Provider<QuestionAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(SurveyFormListFragment instance) {
    // The order is fixed: base field, then presenter, then adapter, with each value fetched just
    // before it is assigned.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<SurveyFormListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyFormListPresenter> presenterProvider,
      Provider<QuestionAdapter> adapterProvider) {
    return new SurveyFormListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Direct assignment from this class requires adapter to be non-private in the fragment, and the
   * annotation string must name that field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment.adapter")
  public static void injectAdapter(SurveyFormListFragment instance, QuestionAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.form.survey.list.SurveyFormListFragment.presenter")
  public static void injectPresenter(SurveyFormListFragment instance,
      SurveyFormListPresenter presenter) {
    instance.presenter = presenter;
  }
}
