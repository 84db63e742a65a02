/*
 * Fills the injected fields of a DiscussionActivity that has already been constructed. create
 * stores three providers; injectMembers pulls one value from each, writes the capture and
 * data-manager-utils fields through the static helpers of InjectDaggerActivity_MembersInjector,
 * and then sets the presenter field itself. The fields declared for InjectDaggerActivity are
 * filled before this class's own field.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion;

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
public final class DiscussionActivity_MembersInjector implements MembersInjector<DiscussionActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  /**
   * Each injectMembers call asks this provider again, so whether an activity gets a new presenter
   * depends on how the provider is scoped.
   */
  private final Provider<DiscussionPresenter> presenterProvider;

  @Override
  public void injectMembers(DiscussionActivity instance) {
    // These two fields are set by the injector that belongs to InjectDaggerActivity, so any change
    // to how they are filled belongs there and not here.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Runs last, after the InjectDaggerActivity fields are already set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  private DiscussionActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<DiscussionPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscussionActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<DiscussionPresenter> presenterProvider) {
    return new DiscussionActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Static so a component can set the field directly; the plain assignment requires presenter to
   * be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity.presenter")
  public static void injectPresenter(DiscussionActivity instance, DiscussionPresenter presenter) {
    instance.presenter = presenter;
  }
}
