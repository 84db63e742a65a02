/*
 * Fills the injectable fields of a SurveyListFragment from three providers. injectMembers takes
 * one value from each provider per call. It passes the data-manager value to the base fragment's
 * injector, then sets the fragment's presenter and adapter. Unlike the activity injectors for the
 * survey screens, it supplies no CaptureUtils.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class SurveyListFragment_MembersInjector implements MembersInjector<SurveyListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SurveyListPresenter> presenterProvider;

  private final Provider<SurveyListAdapter> adapterProvider;

  private SurveyListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyListPresenter> presenterProvider,
      Provider<SurveyListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SurveyListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SurveyListPresenter> presenterProvider,
      Provider<SurveyListAdapter> adapterProvider) {
    return new SurveyListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SurveyListFragment instance) {
    // The inherited field is set first, so the base fragment's data-manager field is filled before
    // the fragment's own fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment.presenter")
  public static void injectPresenter(SurveyListFragment instance, SurveyListPresenter presenter) {
    // A direct field write that relies on presenter being visible from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListFragment.adapter")
  public static void injectAdapter(SurveyListFragment instance, SurveyListAdapter adapter) {
    // The survey activity's injector also takes a SurveyListAdapter. Whether the two share one
    // instance depends only on the providers passed to each create.
    instance.adapter = adapter;
  }
}
