/*
 * Fills the injectable fields of a SearchSuggestionActivity from three providers. injectMembers
 * first takes the capture and data-manager utilities and hands them to the base-activity
 * injector's static setters. It then assigns the presenter through this class's own setter, so
 * inherited fields are always set before the presenter.
 */
package com.talsazo.hrd.ui.main.search.newsearch;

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
public final class SearchSuggestionActivity_MembersInjector implements MembersInjector<SearchSuggestionActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SearchSuggestionPresenter> presenterProvider;

  private SearchSuggestionActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SearchSuggestionPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchSuggestionActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SearchSuggestionPresenter> presenterProvider) {
    return new SearchSuggestionActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Each provider's get() is called once per injection; whether two injected activities end up
   * sharing objects depends on how those providers are bound.
   */
  @Override
  public void injectMembers(SearchSuggestionActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight into the package-visible presenter field and overwrites any earlier value;
   * nothing here checks for null.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity.presenter")
  public static void injectPresenter(
      SearchSuggestionActivity instance, SearchSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
