/*
 * Sets the injected fields of a ScheduleConflictAlertFragment from two providers given to create.
 * injectMembers first writes the data-manager helper through the base fragment's injector, then
 * writes the content adapter through injectAdapter. Nothing is cached here, so each call asks both
 * providers again and the fragment receives whatever they return.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictContentAdapter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleConflictAlertFragment_MembersInjector implements MembersInjector<ScheduleConflictAlertFragment> {
    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<ScheduleConflictContentAdapter> adapterProvider;

    /**
     * Private constructor only stores the providers; no value is requested until injectMembers
     * runs, and create is the only way to obtain an instance.
     */
    private ScheduleConflictAlertFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<ScheduleConflictContentAdapter> adapterProvider) {
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ScheduleConflictAlertFragment> create(Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<ScheduleConflictContentAdapter> adapterProvider) {
        return new ScheduleConflictAlertFragment_MembersInjector(
                dataManagerUtilsProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ScheduleConflictAlertFragment instance) {
        InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
                instance, dataManagerUtilsProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Assigns the adapter field directly, so that field cannot be private. injectMembers calls
     * this after the inherited field is set, and it can also be called alone to replace just the
     * adapter.
     */
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment.adapter")
    public static void injectAdapter(
            ScheduleConflictAlertFragment instance, ScheduleConflictContentAdapter adapter) {
        instance.adapter = adapter;
    }
}
