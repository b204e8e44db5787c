/*
 * Forwards lifecycle events to a LoginViewModelImpl. On ON_RESUME it calls checkVersion, and it
 * ignores every other event and every call flagged onAny.
 */
package com.obrilix.obrilix.ui.login.activity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LoginViewModelImpl_LifecycleAdapter implements GeneratedAdapter {
    final LoginViewModelImpl mReceiver;

     LoginViewModelImpl_LifecycleAdapter(LoginViewModelImpl receiver) {
        this.mReceiver = receiver;
    }

    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Without a logger the call always happens. With a logger, checkVersion runs only if
            // approveCall returns true for that name and call type 1.
            if (!hasLogger || logger.approveCall("checkVersion", 1)) {
                mReceiver.checkVersion();
            }

        }
    }
}
