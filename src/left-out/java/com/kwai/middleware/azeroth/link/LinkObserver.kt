/*
 * Adapts an RxJava Observer into onSuccess, onFail and onFinish callbacks. onNext, onError and
 * onComplete go through private dispatchers, which log and swallow any exception a callback
 * throws, so a failing callback never reaches the stream. onFail always receives a LinkError,
 * because any other throwable is first wrapped in one with the unknown error code.
 */
package com.kwai.middleware.azeroth.link

import com.kwai.middleware.skywalker.log.DLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class LinkObserver<T> : Observer<T> {
    abstract fun onSuccess(data: T)
    abstract fun onFail(e: LinkError)
    open fun onFinish() {}
    /**
     * Assigned only in onSubscribe. Because it is lateinit, reading it before subscription throws.
     */
    lateinit var disposable: Disposable
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    final override fun onNext(data: T) {
        dispatchSuccess(data)
    }

    final override fun onComplete() {
        dispatchFinish()
    }

    final override fun onError(e: Throwable) {
        if (e is LinkError) {
            dispatchError(e)
        } else dispatchError(LinkError(errorMessage = "The observer received unknown error: $e"))
    }

    private fun dispatchError(e: LinkError) {
        try {
            onFail(e)
        } catch (e: Throwable) {
            DLog.e(e)
        }

    }

    private fun dispatchSuccess(data: T) {
        try {
            onSuccess(data)
        } catch (e: Throwable) {
            DLog.e(e)
        }

    }

    private fun dispatchFinish() {
        try {
            onFinish()
        } catch (e: Throwable) {
            DLog.e(e)
        }

    }
}
