/*
 * Sets the injectable fields of a LearningMaterialFlashCardPreviewActivity that already exists; it
 * never constructs the activity. injectMembers takes one value from each of three providers. It
 * writes capture and dataManagerUtils through the base activity's injector, then sets the
 * presenter field. Call it on the instance before any of those fields are read, or they stay
 * unset.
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningMaterialFlashCardPreviewActivity_MembersInjector implements MembersInjector<LearningMaterialFlashCardPreviewActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialFlashCardPreviewPresenter> presenterProvider;

  private LearningMaterialFlashCardPreviewActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialFlashCardPreviewPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningMaterialFlashCardPreviewActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialFlashCardPreviewPresenter> presenterProvider) {
    return new LearningMaterialFlashCardPreviewActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Base-class fields are filled first, then the presenter declared on this activity. Each
  // provider's get runs once per injection, so injecting a second instance may hand over different
  // objects unless the providers return shared ones.
  @Override
  public void injectMembers(LearningMaterialFlashCardPreviewActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // This is public and static, so the presenter can be assigned without the other two fields. It
  // writes the field directly, so the activity's presenter field must stay reachable from this
  // package and cannot be made private.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity.presenter")
  public static void injectPresenter(LearningMaterialFlashCardPreviewActivity instance,
      LearningMaterialFlashCardPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
