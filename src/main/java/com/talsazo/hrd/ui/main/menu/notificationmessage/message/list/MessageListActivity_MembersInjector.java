/*
 * Fills the injectable fields of a MessageListActivity from four providers. injectMembers first
 * passes the capture and data-manager helpers to the base-activity injector, then sets the
 * presenter and adapter fields through this class's own static setters. The providers are fixed
 * when create builds the injector and are read once per injectMembers call, so a second call
 * replaces every field with whatever the providers return at that time.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list;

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
public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MessageListPresenter> presenterProvider;

  private final Provider<MessageListAdapter> adapterProvider;

  /**
   * Base-class fields go in before the screen's own fields. create does no null checks, so a null
   * provider only shows up here, as a NullPointerException.
   */
  @Override
  public void injectMembers(MessageListActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Private so that create is the only way to build one.
   */
  private MessageListActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessageListPresenter> presenterProvider,
      Provider<MessageListAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MessageListActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessageListPresenter> presenterProvider,
      Provider<MessageListAdapter> adapterProvider) {
    return new MessageListActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Public and static so other injectors can set the adapter field without an instance of this
   * class. It assigns the field directly and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity.adapter")
  public static void injectAdapter(MessageListActivity instance, MessageListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.list.MessageListActivity.presenter")
  public static void injectPresenter(MessageListActivity instance, MessageListPresenter presenter) {
    instance.presenter = presenter;
  }
}
