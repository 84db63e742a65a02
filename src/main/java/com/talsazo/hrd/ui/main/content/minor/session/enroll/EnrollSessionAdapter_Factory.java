/*
 * Supplies EnrollSessionAdapter objects without dependencies. create always returns the one shared
 * factory from InstanceHolder, and get delegates to newInstance, which builds a new adapter on
 * each call.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EnrollSessionAdapter_Factory implements Factory<EnrollSessionAdapter> {
    @Override
    public EnrollSessionAdapter get() {
        return newInstance();
    }

    public static EnrollSessionAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnrollSessionAdapter newInstance() {
        return new EnrollSessionAdapter();
    }

    /**
     * Holder class defers creating the shared factory until create first reads it.
     */
    private static final class InstanceHolder {
        static final EnrollSessionAdapter_Factory INSTANCE = new EnrollSessionAdapter_Factory();
    }
}
