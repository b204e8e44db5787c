/*
 * Routes lifecycle events from an observed owner to a NetworkStateMonitor. ON_RESUME calls
 * onResume and ON_PAUSE calls onPause, and every other event is ignored. An optional
 * MethodCallsLogger can block any of these calls.
 */
package com.obrilix.obrilix.network.rest;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class NetworkStateMonitor_LifecycleAdapter implements GeneratedAdapter {
    final  NetworkStateMonitor mReceiver;
    NetworkStateMonitor_LifecycleAdapter(NetworkStateMonitor receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no catch-all handler, so a call flagged onAny returns without doing
        // anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger, onResume always runs. With a logger, it runs only if approveCall
            // allows it for this method name.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // The same gate applies to onPause. Both branches return at once, so an event never
            // reaches more than one handler.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
    }
}
