/*
 * Tracks whether the device has a connected network and publishes the result as a stream of
 * CONNECTED or DISCONNECTED states. On construction the class adds itself as an observer of the
 * process lifecycle. When the app resumes it registers a receiver for connectivity and Wi-Fi
 * broadcasts, and when the app pauses it unregisters that receiver. On each broadcast the receiver
 * asks ConnectivityManager for the active network and pushes the result into a BehaviorSubject.
 * The subject replays the latest state to new subscribers and holds DISCONNECTED until the first
 * broadcast arrives.
 */
package com.obrilix.obrilix.network.rest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

import java.lang.ref.WeakReference

import javax.inject.Inject

class NetworkStateMonitor @Inject constructor(context: Context) : LifecycleObserver {

    /**
     * Held weakly, so if the context has been collected, registration and unregistration are
     * silently skipped.
     */
    private val context: WeakReference<Context> = WeakReference(context)
    private val stateSubject: BehaviorSubject<State> = BehaviorSubject.createDefault(State.DISCONNECTED)
    private val receiver: NetworkStateReceiver = NetworkStateReceiver(observer = stateSubject)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    val state: Observable<State>
        get() = stateSubject

    fun getLastState(): State {
        // The non-null assertion cannot fail, because the subject starts with a default value and
        // only non-null states are pushed into it.
        return stateSubject.value!!
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val filter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
            addAction("android.net.wifi.WIFI_STATE_CHANGED")
        }

        context.get()?.registerReceiver(receiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        context.get()?.unregisterReceiver(receiver)
    }

    class NetworkStateReceiver(
            val observer: Observer<State>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            observer.onNext(checkInternet(context))
        }

        /**
         * Falls back to DISCONNECTED when the connectivity service is unavailable, when there is
         * no active network, or when the active network is not connected.
         */
        private fun checkInternet(context: Context): State {

            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            return if (cm != null) {
                val networkInfo = cm.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) State.CONNECTED else State.DISCONNECTED
            } else State.DISCONNECTED
        }
    }

    enum class State { CONNECTED, DISCONNECTED }
}
