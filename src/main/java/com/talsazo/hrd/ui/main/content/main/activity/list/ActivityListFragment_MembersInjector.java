/*
 * Fills the injected fields of an ActivityListFragment from three providers. The DataManagerUtils
 * value goes through InjectDaggerFragment_MembersInjector, which sets the field the fragment
 * inherits. The presenter and adapter are then assigned directly to the fragment's own fields. The
 * static injectPresenter and injectAdapter each set one field from a value the caller already has.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityListFragment_MembersInjector implements MembersInjector<ActivityListFragment> {
  /**
   * Holding providers instead of values means each injectMembers call requests new values, and
   * their identity depends on how each provider was built.
   */
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ActivityListPresenter> presenterProvider;

  private final Provider<ActivityListAdapter> adapterProvider;

  private ActivityListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityListPresenter> presenterProvider,
      Provider<ActivityListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ActivityListFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<ActivityListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityListPresenter> presenterProvider,
      Provider<ActivityListAdapter> adapterProvider) {
    return new ActivityListFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment.presenter")
  public static void injectPresenter(
      ActivityListFragment instance, ActivityListPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment.adapter")
  public static void injectAdapter(ActivityListFragment instance, ActivityListAdapter adapter) {
    instance.adapter = adapter;
  }
}
