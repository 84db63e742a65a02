/*
 * Fills the injectable fields of a DiscussionFragment from two providers fixed when create builds
 * the injector. injectMembers first sets the DataManagerUtils field through
 * InjectDaggerFragment_MembersInjector, then the fragment's own presenter field. Each call asks
 * each provider for a value again, so whether a fragment gets a shared or a new object depends on
 * the provider.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscussionFragment_MembersInjector implements MembersInjector<DiscussionFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<DiscussionPresenter> presenterProvider;

  /**
   * Private, so create is the only way to obtain an injector. The providers are not null-checked
   * here, so a null provider fails only when injectMembers calls get on it.
   */
  private DiscussionFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<DiscussionPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscussionFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<DiscussionPresenter> presenterProvider) {
    return new DiscussionFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiscussionFragment instance) {
    // If this get throws, the presenter step below never runs and the presenter field keeps its
    // previous value.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment.presenter")
  public static void injectPresenter(DiscussionFragment instance, DiscussionPresenter presenter) {
    // Plain field write, so presenter must not be private on DiscussionFragment. Injecting twice
    // replaces the first presenter.
    instance.presenter = presenter;
  }
}
