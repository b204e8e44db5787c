/*
 * Fills the NotificationCenter field of a MessageNotificationReceiver through Dagger's
 * MembersInjector interface. The injector holds a provider, and each injectMembers call takes one
 * NotificationCenter from it and assigns it to the receiver's mCenter field through the static
 * injectMCenter.
 */
package com.obrilix.obrilix.rest.push.notification;

import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotificationReceiver_MembersInjector implements MembersInjector<MessageNotificationReceiver> {
    private final Provider<NotificationCenter> mCenterProvider;

    public MessageNotificationReceiver_MembersInjector(Provider<NotificationCenter> mCenterProvider) {
        this.mCenterProvider = mCenterProvider;
    }

    public static MembersInjector<MessageNotificationReceiver> create(Provider<NotificationCenter> mCenterProvider) {
        return new MessageNotificationReceiver_MembersInjector(mCenterProvider);
    }

    @Override
    public void injectMembers(MessageNotificationReceiver instance) {
        // The provider is asked once per injectMembers call, so each receiver gets whatever
        // instance the provider hands out at that moment.
        injectMCenter(instance, mCenterProvider.get());
    }

    public static void injectMCenter(MessageNotificationReceiver instance, NotificationCenter mCenter) {
        instance.mCenter = mCenter;
    }
}
