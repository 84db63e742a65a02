/*
 * Populates a LearningMaterialArticleDetailActivity with its capture helper, data manager
 * utilities, presenter and article adapter. The first two are fields of the base activity and are
 * set through InjectDaggerActivity_MembersInjector. The presenter and adapter are assigned
 * directly here. The presenter's factory carries ConfigPersistent scope metadata, but this class
 * just calls get() and stores whatever it returns.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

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
public final class LearningMaterialArticleDetailActivity_MembersInjector implements MembersInjector<LearningMaterialArticleDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialArticleDetailPresenter> presenterProvider;

  private final Provider<LearningMaterialArticleDetailAdapter> adapterProvider;

  /**
   * Takes the four providers in the same order as create(); none is checked for null here.
   */
  private LearningMaterialArticleDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialArticleDetailPresenter> presenterProvider,
      Provider<LearningMaterialArticleDetailAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningMaterialArticleDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialArticleDetailPresenter> presenterProvider,
      Provider<LearningMaterialArticleDetailAdapter> adapterProvider) {
    return new LearningMaterialArticleDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningMaterialArticleDetailActivity instance) {
    // Order matters only for provider side effects: capture, utilities, presenter, then adapter,
    // each requested once per injectMembers call.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity.presenter")
  public static void injectPresenter(LearningMaterialArticleDetailActivity instance,
      LearningMaterialArticleDetailPresenter presenter) {
    // The signature string must match the field's full name, and the assignment needs the field to
    // be at least package-private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity.adapter")
  public static void injectAdapter(LearningMaterialArticleDetailActivity instance,
      LearningMaterialArticleDetailAdapter adapter) {
    // This is a direct write, so an adapter the instance already holds is simply replaced.
    instance.adapter = adapter;
  }
}
