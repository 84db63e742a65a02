/*
 * Fills the injectable fields of a PageActivity from three stored providers: a CaptureUtils and a
 * DataManagerUtils held by the activity base class, and a PagePresenter held by the activity
 * itself. create captures the providers without reading them. Each injectMembers call then asks
 * every provider for one value and writes it into the instance, base-class fields first and the
 * presenter last.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page;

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
public final class PageActivity_MembersInjector implements MembersInjector<PageActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PagePresenter> presenterProvider;

  @Override
  public void injectMembers(PageActivity instance) {
    // Base-class fields are set through the static helpers of
    // InjectDaggerActivity_MembersInjector, not assigned here directly.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // A new get() runs on every injection. Whether two activities end up sharing one presenter
    // therefore depends on the provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  private PageActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PagePresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PageActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PagePresenter> presenterProvider) {
    return new PageActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity.presenter")
  public static void injectPresenter(PageActivity instance, PagePresenter presenter) {
    // Plain field write, so it replaces any presenter the activity already held.
    instance.presenter = presenter;
  }
}
