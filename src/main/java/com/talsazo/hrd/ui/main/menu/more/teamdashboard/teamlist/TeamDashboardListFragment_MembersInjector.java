/*
 * Sets the injectable members of a TeamDashboardListFragment from three Dagger providers.
 * injectMembers handles the inherited DataManagerUtils member through
 * InjectDaggerFragment_MembersInjector, then assigns the fragment's own presenter and adapter
 * fields, in that order. Each value is taken from its provider only when injectMembers runs, so
 * the provider's binding decides whether a value is shared or fresh. The static inject methods
 * each do one direct field write and can be used separately.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TeamDashboardListFragment_MembersInjector implements MembersInjector<TeamDashboardListFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<TeamDashboardListPresenter> presenterProvider;

  private final Provider<TeamDashboardListAdapter> adapterProvider;

  @Override
  public void injectMembers(TeamDashboardListFragment instance) {
    // The inherited member is assigned through the base injector's static method. Only the fields
    // declared on TeamDashboardListFragment are written by this class.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The constructor is private, so create is the only entry point. The argument order matters:
   * utilities, presenter, then adapter, matching the three fields.
   */
  private TeamDashboardListFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TeamDashboardListPresenter> presenterProvider,
      Provider<TeamDashboardListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TeamDashboardListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TeamDashboardListPresenter> presenterProvider,
      Provider<TeamDashboardListAdapter> adapterProvider) {
    return new TeamDashboardListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment.adapter")
  public static void injectAdapter(TeamDashboardListFragment instance,
      TeamDashboardListAdapter adapter) {
    // The field is assigned directly, so TeamDashboardListFragment.adapter must stay non-private
    // and in this package.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.teamdashboard.teamlist.TeamDashboardListFragment.presenter")
  public static void injectPresenter(TeamDashboardListFragment instance,
      TeamDashboardListPresenter presenter) {
    instance.presenter = presenter;
  }
}
