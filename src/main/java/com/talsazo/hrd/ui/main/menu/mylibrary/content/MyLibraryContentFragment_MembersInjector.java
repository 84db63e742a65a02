package com.talsazo.hrd.ui.main.menu.mylibrary.content;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyLibraryContentFragment_MembersInjector implements MembersInjector<MyLibraryContentFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyLibraryContentPresenter> presenterProvider;

  private final Provider<MyLibraryContentAdapter> adapterProvider;

  /**
   * All four filter-adapter providers have the same type. The fields hold distinct adapters only
   * if each provider returns its own object; MyLibraryContentFilterAdapter_Factory.get() builds a
   * new one per call.
   */
  private final Provider<MyLibraryContentFilterAdapter> adapterFilterTodoProvider;

  private final Provider<MyLibraryContentFilterAdapter> adapterFilterDoingProvider;

  private final Provider<MyLibraryContentFilterAdapter> adapterFilterDoneProvider;

  private final Provider<MyLibraryContentFilterAdapter> adapterFilterSuggestionProvider;

  @Override
  public void injectMembers(MyLibraryContentFragment instance) {
    // Every provider is called inside this method. If a get() throws, injection stops partway, and
    // the fields after it stay unset while the earlier ones are already written.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAdapterFilterTodo(instance, adapterFilterTodoProvider.get());
    injectAdapterFilterDoing(instance, adapterFilterDoingProvider.get());
    injectAdapterFilterDone(instance, adapterFilterDoneProvider.get());
    injectAdapterFilterSuggestion(instance, adapterFilterSuggestionProvider.get());
  }

  /**
   * The parameter order must match create and the field each provider feeds. Swapping two
   * MyLibraryContentFilterAdapter arguments still compiles but sends adapters to the wrong filter
   * field.
   */
  private MyLibraryContentFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryContentPresenter> presenterProvider,
      Provider<MyLibraryContentAdapter> adapterProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterTodoProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterDoingProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterDoneProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterSuggestionProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.adapterFilterTodoProvider = adapterFilterTodoProvider;
    this.adapterFilterDoingProvider = adapterFilterDoingProvider;
    this.adapterFilterDoneProvider = adapterFilterDoneProvider;
    this.adapterFilterSuggestionProvider = adapterFilterSuggestionProvider;
  }

  public static MembersInjector<MyLibraryContentFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryContentPresenter> presenterProvider,
      Provider<MyLibraryContentAdapter> adapterProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterTodoProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterDoingProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterDoneProvider,
      Provider<MyLibraryContentFilterAdapter> adapterFilterSuggestionProvider) {
    return new MyLibraryContentFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider, adapterFilterTodoProvider, adapterFilterDoingProvider, adapterFilterDoneProvider, adapterFilterSuggestionProvider);
  }

  /**
   * Public and static, so code outside this class can set a single field, in the same way this
   * class uses InjectDaggerFragment_MembersInjector.injectDataManagerUtils.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment.adapter")
  public static void injectAdapter(MyLibraryContentFragment instance,
      MyLibraryContentAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment.adapterFilterDoing")
  public static void injectAdapterFilterDoing(MyLibraryContentFragment instance,
      MyLibraryContentFilterAdapter adapterFilterDoing) {
    instance.adapterFilterDoing = adapterFilterDoing;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment.adapterFilterDone")
  public static void injectAdapterFilterDone(MyLibraryContentFragment instance,
      MyLibraryContentFilterAdapter adapterFilterDone) {
    instance.adapterFilterDone = adapterFilterDone;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment.adapterFilterSuggestion")
  public static void injectAdapterFilterSuggestion(MyLibraryContentFragment instance,
      MyLibraryContentFilterAdapter adapterFilterSuggestion) {
    instance.adapterFilterSuggestion = adapterFilterSuggestion;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment.adapterFilterTodo")
  public static void injectAdapterFilterTodo(MyLibraryContentFragment instance,
      MyLibraryContentFilterAdapter adapterFilterTodo) {
    instance.adapterFilterTodo = adapterFilterTodo;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment.presenter")
  public static void injectPresenter(MyLibraryContentFragment instance,
      MyLibraryContentPresenter presenter) {
    // Direct assignment, so any presenter the fragment already held is replaced.
    instance.presenter = presenter;
  }
}
