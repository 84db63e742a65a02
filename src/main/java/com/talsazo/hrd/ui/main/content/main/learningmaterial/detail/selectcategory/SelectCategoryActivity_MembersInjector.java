/*
 * Sets three fields on a SelectCategoryActivity: a CaptureUtils and a DataManagerUtils, both
 * through InjectDaggerActivity_MembersInjector, then the activity's own SelectCategoryPresenter.
 * create fixes the three providers once. Each injectMembers call pulls one value from each
 * provider in that order, so if an earlier get throws, the later fields stay unset.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory;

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
public final class SelectCategoryActivity_MembersInjector implements MembersInjector<SelectCategoryActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SelectCategoryPresenter> presenterProvider;

  /**
   * Private, so instances come only from create. No provider is null-checked here; a null one
   * fails at injectMembers.
   */
  private SelectCategoryActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectCategoryPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCategoryActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectCategoryPresenter> presenterProvider) {
    return new SelectCategoryActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCategoryActivity instance) {
    // The two helper-set fields are filled before the presenter, so they are already in place when
    // the presenter arrives.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory.SelectCategoryActivity.presenter")
  public static void injectPresenter(SelectCategoryActivity instance,
      SelectCategoryPresenter presenter) {
    // Plain assignment to a field that must be visible from this package. A second injectMembers
    // call overwrites the presenter with whatever the provider returns then.
    instance.presenter = presenter;
  }
}
