/*
 * Injects four fields into a NewsUpdateListActivity. The two inherited from the injectable base
 * activity are set through that class's injector, then the presenter and the list adapter are
 * written directly. create() keeps the providers, and each injectMembers call reads every provider
 * once, in that fixed order.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list;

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
public final class NewsUpdateListActivity_MembersInjector implements MembersInjector<NewsUpdateListActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewsUpdateListPresenter> presenterProvider;

  /**
   * Adapter provider; its get() runs last in injectMembers, after the presenter has been set.
   */
  private final Provider<NewsUpdateListAdapter> adapterProvider;

  private NewsUpdateListActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewsUpdateListPresenter> presenterProvider,
      Provider<NewsUpdateListAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The four parameters are positional, but each has a distinct type argument, so passing them in
   * the wrong order fails to compile rather than wiring the wrong provider.
   */
  public static MembersInjector<NewsUpdateListActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewsUpdateListPresenter> presenterProvider,
      Provider<NewsUpdateListAdapter> adapterProvider) {
    return new NewsUpdateListActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewsUpdateListActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The adapter is stored after the presenter; both are plain field stores, so nothing links the
    // two at injection time.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Like injectAdapter below, this writes the field directly, so the field must be non-private and
   * reachable from this package; null is stored as given.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity.presenter")
  public static void injectPresenter(NewsUpdateListActivity instance,
      NewsUpdateListPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity.adapter")
  public static void injectAdapter(NewsUpdateListActivity instance, NewsUpdateListAdapter adapter) {
    instance.adapter = adapter;
  }
}
