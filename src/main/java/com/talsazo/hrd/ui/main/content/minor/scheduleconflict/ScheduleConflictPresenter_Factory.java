/*
 * Builds ScheduleConflictPresenter objects from a DataManager provider. create keeps the provider
 * without calling it. Each get asks the provider for a DataManager and passes it to newInstance,
 * which constructs the presenter. get holds no cache, so every call yields a separate presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ScheduleConflictPresenter_Factory implements Factory<ScheduleConflictPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    private ScheduleConflictPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public ScheduleConflictPresenter get() {
        return newInstance(mDataManagerProvider.get());
    }

    public static ScheduleConflictPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
        return new ScheduleConflictPresenter_Factory(mDataManagerProvider);
    }

    /**
     * Lets a caller build a presenter directly from a DataManager it already holds, skipping the
     * provider.
     */
    public static ScheduleConflictPresenter newInstance(DataManager mDataManager) {
        return new ScheduleConflictPresenter(mDataManager);
    }
}
