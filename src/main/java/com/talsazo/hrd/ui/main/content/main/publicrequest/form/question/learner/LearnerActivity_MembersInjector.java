/*
 * Fills the injectable fields of a LearnerActivity from four providers. create() stores them, and
 * injectMembers() takes one value from each and writes it in. The CaptureUtils and
 * DataManagerUtils fields are handled by InjectDaggerActivity_MembersInjector. The presenter and
 * adapter fields are then set by the static helpers in this class.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner;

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
public final class LearnerActivity_MembersInjector implements MembersInjector<LearnerActivity> {
  /**
   * All four providers are only stored here and read in injectMembers(), never at construction
   * time, so nothing is fetched until an activity is actually injected.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearnerPresenter> presenterProvider;

  private final Provider<LearnerAdapter> adapterProvider;

  private LearnerActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearnerPresenter> presenterProvider,
      Provider<LearnerAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearnerActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearnerPresenter> presenterProvider,
      Provider<LearnerAdapter> adapterProvider) {
    return new LearnerActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearnerActivity instance) {
    // Fields handled by the base injector are set before the activity's own presenter and adapter.
    // Each provider's get() is called exactly once per injection, in this order.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must stay non-private and in this
   * package; the annotation names the field being written.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity.presenter")
  public static void injectPresenter(LearnerActivity instance, LearnerPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity.adapter")
  public static void injectAdapter(LearnerActivity instance, LearnerAdapter adapter) {
    instance.adapter = adapter;
  }
}
