/*
 * Supplies SessionAdapter objects without dependencies. create hands out one shared factory from
 * InstanceHolder, and get delegates to newInstance, which constructs a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.content.minor.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SessionAdapter_Factory implements Factory<SessionAdapter> {
    @Override
    public SessionAdapter get() {
        return newInstance();
    }

    public static SessionAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SessionAdapter newInstance() {
        return new SessionAdapter();
    }

    /**
     * Holder class initializes the shared factory lazily, the first time create reads it.
     */
    private static final class InstanceHolder {
        static final SessionAdapter_Factory INSTANCE = new SessionAdapter_Factory();
    }
}
