/*
 * Supplies EnrollSessionCheckAdapter objects that need no dependencies. Every create call hands
 * back the same factory held in InstanceHolder, while get and newInstance construct a separate
 * adapter each time.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EnrollSessionCheckAdapter_Factory implements Factory<EnrollSessionCheckAdapter> {
    @Override
    public EnrollSessionCheckAdapter get() {
        return newInstance();
    }

    public static EnrollSessionCheckAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnrollSessionCheckAdapter newInstance() {
        return new EnrollSessionCheckAdapter();
    }

    /**
     * Lazy holder, so the single factory is created only when create first accesses it.
     */
    private static final class InstanceHolder {
        static final EnrollSessionCheckAdapter_Factory INSTANCE = new EnrollSessionCheckAdapter_Factory();
    }
}
