/*
 * Fills the injectable fields of an existing ReviewActivity from five providers stored at
 * creation. injectMembers sets the capture and data-manager utilities through the base-activity
 * injector, then the presenter, the same-package ReviewAdapter and the presenterFile field, which
 * holds a MaterialFileListener. Each static setter writes one field directly and can be used on
 * its own.
 */
package com.talsazo.hrd.ui.main.content.minor.review;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewActivity_MembersInjector implements MembersInjector<ReviewActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ReviewPresenter> presenterProvider;

  private final Provider<ReviewAdapter> adapterProvider;

  /**
   * Kept separate from presenterProvider: the two fields have different types, so each needs its
   * own binding.
   */
  private final Provider<MaterialFileListener> presenterFileProvider;

  /**
   * Private so that instances come only from create, whose parameter order matches this
   * constructor.
   */
  private ReviewActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ReviewPresenter> presenterProvider, Provider<ReviewAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<ReviewActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ReviewPresenter> presenterProvider, Provider<ReviewAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    return new ReviewActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(ReviewActivity instance) {
    // Supertype fields go in before the activity's own, in line with injection ordering rules.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // Set last; nothing shown here depends on the earlier fields being in place first.
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity.presenter")
  public static void injectPresenter(ReviewActivity instance, ReviewPresenter presenter) {
    // Plain field write, so a null presenter is stored unchanged.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity.adapter")
  public static void injectAdapter(ReviewActivity instance, ReviewAdapter adapter) {
    // This is the ReviewAdapter in this activity's package, built by ReviewAdapter_Factory.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity.presenterFile")
  public static void injectPresenterFile(ReviewActivity instance,
      MaterialFileListener presenterFile) {
    // Replaces any listener already in the field.
    instance.presenterFile = presenterFile;
  }
}
