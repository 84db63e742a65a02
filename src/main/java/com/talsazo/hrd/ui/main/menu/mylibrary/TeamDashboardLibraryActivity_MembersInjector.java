/*
 * Injects a TeamDashboardLibraryActivity. The CaptureUtils and DataManagerUtils fields it inherits
 * are set through the activity base injector, and then its own TeamDashboardLibraryPresenter field
 * is set directly. The three providers are fixed when create runs, and every injectMembers call
 * pulls one value from each, in that order.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary;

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
public final class TeamDashboardLibraryActivity_MembersInjector implements MembersInjector<TeamDashboardLibraryActivity> {
  /**
   * Feeds the inherited capture field. It is read once per injectMembers call.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<TeamDashboardLibraryPresenter> presenterProvider;

  @Override
  public void injectMembers(TeamDashboardLibraryActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // The presenter comes last, after both base-class fields, in the same order as
    // PageActivity_MembersInjector.
    injectPresenter(instance, presenterProvider.get());
  }

  private TeamDashboardLibraryActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TeamDashboardLibraryPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The constructor is private, so this is the only way to get an instance. It wraps the three
   * providers without calling them, so no dependency is built until injectMembers runs.
   */
  public static MembersInjector<TeamDashboardLibraryActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TeamDashboardLibraryPresenter> presenterProvider) {
    return new TeamDashboardLibraryActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity.presenter")
  public static void injectPresenter(TeamDashboardLibraryActivity instance,
      TeamDashboardLibraryPresenter presenter) {
    // Overwrites any presenter already set on the activity.
    instance.presenter = presenter;
  }
}
