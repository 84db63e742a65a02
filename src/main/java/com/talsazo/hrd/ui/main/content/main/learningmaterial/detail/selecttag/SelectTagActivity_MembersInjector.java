/*
 * Sets three fields on a SelectTagActivity. A CaptureUtils and a DataManagerUtils go in through
 * InjectDaggerActivity_MembersInjector, and the activity's own SelectTagPresenter comes last. The
 * providers are fixed by create. Every injectMembers call pulls one new value from each provider
 * in that order, so an exception from an earlier get leaves the later fields unset.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag;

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
public final class SelectTagActivity_MembersInjector implements MembersInjector<SelectTagActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SelectTagPresenter> presenterProvider;

  /**
   * Private; create is the only entry point. Providers are stored without null checks.
   */
  private SelectTagActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectTagPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTagActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectTagPresenter> presenterProvider) {
    return new SelectTagActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectTagActivity instance) {
    // The helper-set fields are filled before the presenter, so they are in place by the time the
    // presenter is assigned.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity.presenter")
  public static void injectPresenter(SelectTagActivity instance, SelectTagPresenter presenter) {
    // Direct write, so presenter must be reachable from this package. Repeated injection replaces
    // the earlier presenter.
    instance.presenter = presenter;
  }
}
