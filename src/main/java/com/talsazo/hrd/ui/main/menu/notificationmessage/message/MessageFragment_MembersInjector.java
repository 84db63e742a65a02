/*
 * Fills the injectable fields of a MessageFragment from three providers. The DataManagerUtils
 * field is set through the base fragment injector's setter, and the presenter and adapter are set
 * by this class's own static setters. create() captures the providers once, and every
 * injectMembers call asks each provider for a value at that moment. Whether a fragment gets a
 * shared or a new object therefore depends on the provider passed in, not on this injector.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MessagePresenter> presenterProvider;

  private final Provider<MessageAdapter> adapterProvider;

  private MessageFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessagePresenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessagePresenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider) {
    return new MessageFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  // Fields declared on the base fragment are filled before the fragment's own. Each provider is
  // queried exactly once per call, so if one throws, any fields after it keep their previous
  // values.
  @Override
  public void injectMembers(MessageFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // A direct field write with no null check: passing null clears the presenter. The field must be
  // non-private and reachable from this package for the assignment to compile.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment.presenter")
  public static void injectPresenter(MessageFragment instance, MessagePresenter presenter) {
    instance.presenter = presenter;
  }

  // Works the same way as injectPresenter, writing the adapter field directly.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFragment.adapter")
  public static void injectAdapter(MessageFragment instance, MessageAdapter adapter) {
    instance.adapter = adapter;
  }
}
