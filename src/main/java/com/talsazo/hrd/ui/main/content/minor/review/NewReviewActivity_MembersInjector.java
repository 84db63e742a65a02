/*
 * Fills the injectable fields of an existing NewReviewActivity from four providers stored at
 * creation. injectMembers draws one object from each provider: it sets the capture and
 * data-manager utilities through the base-activity injector, then sets the presenter and the
 * adapter here. The adapter is the ReviewAdapter from the learning-material detail package, not
 * the ReviewAdapter in this activity's own package.
 */
package com.talsazo.hrd.ui.main.content.minor.review;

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
public final class NewReviewActivity_MembersInjector implements MembersInjector<NewReviewActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewReviewPresenter> presenterProvider;

  /**
   * The type is fully qualified because this package has its own ReviewAdapter, and a plain name
   * would resolve to that class instead.
   */
  private final Provider<com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter> adapterProvider;

  /**
   * Private so that construction goes through create.
   */
  private NewReviewActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewReviewPresenter> presenterProvider,
      Provider<com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewReviewActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewReviewPresenter> presenterProvider,
      Provider<com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter> adapterProvider) {
    return new NewReviewActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewReviewActivity instance) {
    // Base-activity fields are set first, matching the rule that supertype members are injected
    // before subtype members.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Each provider is queried once per injectMembers call, so repeated injection may swap in
    // different instances.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity.presenter")
  public static void injectPresenter(NewReviewActivity instance, NewReviewPresenter presenter) {
    // Direct assignment with no null check; a null presenter is stored as given.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity.adapter")
  public static void injectAdapter(NewReviewActivity instance,
      com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter adapter) {
    // Takes the learning-material ReviewAdapter, so passing the same-package ReviewAdapter will
    // not compile.
    instance.adapter = adapter;
  }
}
