/*
 * Broadcast receiver that forwards each received Intent to the RxJava emitter created by
 * observeBroadcasts, never completing or erroring the stream.
 */
package com.kwai.middleware.skywalker.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import io.reactivex.ObservableEmitter

class ObserveBroadcastsReceiver(private val observer: ObservableEmitter<Intent>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        observer.onNext(intent)
    }
}
