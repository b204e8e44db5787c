/*
 * Adapts Android's View.OnClickListener to a shared Listener callback. Each click is tagged with
 * the integer sourceId given at construction, so one Listener can serve several views and tell
 * them apart.
 */
package com.obrilix.obrilix.generated.callback;

import android.view.View;

@SuppressWarnings("unchecked")
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // For example, two buttons built with ids 1 and 2 and the same Listener arrive here with 1
        // or 2 alongside the clicked view.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {

        public abstract void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
