/*
 * Fills the injectable fields of a NewsUpdateDetailActivity. create() stores the three providers,
 * and injectMembers queries each of them once per call and writes the results into the activity.
 * The two fields inherited from the injectable base activity are delegated to that class's
 * injector before the presenter is set directly.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail;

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
public final class NewsUpdateDetailActivity_MembersInjector implements MembersInjector<NewsUpdateDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewsUpdateDetailPresenter> presenterProvider;

  /**
   * Private, so create() is the single way to build an injector.
   */
  private NewsUpdateDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewsUpdateDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsUpdateDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewsUpdateDetailPresenter> presenterProvider) {
    return new NewsUpdateDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewsUpdateDetailActivity instance) {
    // Each call asks the providers again, so two activities injected in turn each get whatever
    // their provider returns at that moment, which may be shared or fresh.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the exact field written below; the assignment needs that field to be
   * non-private, since this class reaches it only from the same package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity.presenter")
  public static void injectPresenter(NewsUpdateDetailActivity instance,
      NewsUpdateDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
