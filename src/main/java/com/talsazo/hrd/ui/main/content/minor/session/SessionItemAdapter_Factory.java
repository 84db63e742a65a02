/*
 * Supplies SessionItemAdapter objects that take no dependencies. Every create call returns the
 * same factory from InstanceHolder, yet each get goes through newInstance and yields a fresh
 * adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SessionItemAdapter_Factory implements Factory<SessionItemAdapter> {
    @Override
    public SessionItemAdapter get() {
        return newInstance();
    }

    public static SessionItemAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SessionItemAdapter newInstance() {
        return new SessionItemAdapter();
    }

    /**
     * Builds the single factory only when the holder class is first loaded through create.
     */
    private static final class InstanceHolder {
        static final SessionItemAdapter_Factory INSTANCE = new SessionItemAdapter_Factory();
    }
}
