/*
 * Equips an existing LearningMaterialFlashCardDetailActivity with its dependencies from four
 * providers. injectMembers routes the capture helper and data manager utilities to the base
 * activity's fields through InjectDaggerActivity_MembersInjector. It then stores a
 * LearningMaterialFlashCardPresenter in presenter and a LearningMaterialFlashCardQuizAdapter in
 * adapter. The static inject methods repeat those two assignments for callers that already hold
 * the objects.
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
public final class LearningMaterialFlashCardDetailActivity_MembersInjector implements MembersInjector<LearningMaterialFlashCardDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialFlashCardPresenter> presenterProvider;

  private final Provider<LearningMaterialFlashCardQuizAdapter> adapterProvider;

  /**
   * The constructor is private, so create() is the single entry point; because the fields are
   * final, the four providers stay fixed for the life of the injector.
   */
  private LearningMaterialFlashCardDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialFlashCardPresenter> presenterProvider,
      Provider<LearningMaterialFlashCardQuizAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningMaterialFlashCardDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialFlashCardPresenter> presenterProvider,
      Provider<LearningMaterialFlashCardQuizAdapter> adapterProvider) {
    return new LearningMaterialFlashCardDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningMaterialFlashCardDetailActivity instance) {
    // Base-activity fields are set first, then this activity's fields, with one get() per provider
    // per call.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity.presenter")
  public static void injectPresenter(LearningMaterialFlashCardDetailActivity instance,
      LearningMaterialFlashCardPresenter presenter) {
    // The field is written from this package, so it cannot be private, and the signature above
    // must name it exactly.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardDetailActivity.adapter")
  public static void injectAdapter(LearningMaterialFlashCardDetailActivity instance,
      LearningMaterialFlashCardQuizAdapter adapter) {
    // Replaces any adapter the activity already holds.
    instance.adapter = adapter;
  }
}
