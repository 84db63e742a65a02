/*
 * Sets the injected fields of a ScheduleConflictCancelContentFragment using two providers. create
 * stores them. Each injectMembers call requests one data-manager helper and one content adapter,
 * and writes the helper through the base fragment's injector before writing the adapter into this
 * class's own field. Values are requested on every call, so injecting again replaces both fields
 * with whatever the providers return then.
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
public final class ScheduleConflictCancelContentFragment_MembersInjector implements MembersInjector<ScheduleConflictCancelContentFragment> {
    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<ScheduleConflictContentAdapter> adapterProvider;

    /**
     * Construction goes through create only, and the providers stay unused until injection.
     */
    private ScheduleConflictCancelContentFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<ScheduleConflictContentAdapter> adapterProvider) {
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ScheduleConflictCancelContentFragment> create(Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<ScheduleConflictContentAdapter> adapterProvider) {
        return new ScheduleConflictCancelContentFragment_MembersInjector(
                dataManagerUtilsProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ScheduleConflictCancelContentFragment instance) {
        InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
                instance, dataManagerUtilsProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Direct assignment means the adapter field must be visible from this class rather than
     * private; the annotation records that field's full name.
     */
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment.adapter")
    public static void injectAdapter(
            ScheduleConflictCancelContentFragment instance, ScheduleConflictContentAdapter adapter) {
        instance.adapter = adapter;
    }
}
