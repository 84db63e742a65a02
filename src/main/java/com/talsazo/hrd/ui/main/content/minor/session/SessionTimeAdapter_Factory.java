/*
 * Supplies SessionTimeAdapter objects that take no dependencies. create returns one shared factory
 * kept in InstanceHolder, while get and newInstance both build a new adapter on each call, so no
 * adapter is reused.
 */
package com.talsazo.hrd.ui.main.content.minor.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SessionTimeAdapter_Factory implements Factory<SessionTimeAdapter> {
    @Override
    public SessionTimeAdapter get() {
        return newInstance();
    }

    public static SessionTimeAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SessionTimeAdapter newInstance() {
        return new SessionTimeAdapter();
    }

    /**
     * Lazy holder: the shared factory is built when create first touches this class.
     */
    private static final class InstanceHolder {
        static final SessionTimeAdapter_Factory INSTANCE = new SessionTimeAdapter_Factory();
    }
}
