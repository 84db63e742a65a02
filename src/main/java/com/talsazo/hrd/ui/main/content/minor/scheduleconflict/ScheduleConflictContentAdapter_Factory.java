/*
 * Supplies ScheduleConflictContentAdapter objects that need no dependencies. create always returns
 * the one shared factory from InstanceHolder, while get and newInstance construct a new adapter on
 * every call.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ScheduleConflictContentAdapter_Factory implements Factory<ScheduleConflictContentAdapter> {
    @Override
    public ScheduleConflictContentAdapter get() {
        return newInstance();
    }

    public static ScheduleConflictContentAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ScheduleConflictContentAdapter newInstance() {
        return new ScheduleConflictContentAdapter();
    }

    /**
     * Holder class delays building the shared factory until create first reads it.
     */
    private static final class InstanceHolder {
        static final ScheduleConflictContentAdapter_Factory INSTANCE = new ScheduleConflictContentAdapter_Factory();
    }
}
