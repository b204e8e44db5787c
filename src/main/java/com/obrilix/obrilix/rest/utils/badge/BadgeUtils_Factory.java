/*
 * Hands Dagger a new BadgeUtils from its no-argument constructor on each get(). create() returns
 * one shared factory because the factory holds no state.
 */
package com.obrilix.obrilix.rest.utils.badge;

import dagger.internal.Factory;

public final class BadgeUtils_Factory implements Factory<BadgeUtils> {
    private static final BadgeUtils_Factory INSTANCE = new BadgeUtils_Factory();

    @Override
    public BadgeUtils get() {
        return provideInstance();
    }

    public static BadgeUtils provideInstance() {
        return new BadgeUtils();
    }

    public static BadgeUtils_Factory create() {
        return INSTANCE;
    }

    public static BadgeUtils newBadgeUtils() {
        return new BadgeUtils();
    }
}
