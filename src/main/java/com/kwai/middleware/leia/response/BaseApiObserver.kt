package com.kwai.middleware.leia.response

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Observes one middleware api call answered as a [LeiaResponse]: a result code of 1 hands its data
 * to onSuccess, any other code or a failed call hands a [LeiaApiError] to onFail; onFinish follows
 * either. The subscription is kept as [disposable].
 */
abstract class BaseApiObserver<T, R : LeiaResponse<T>> : Observer<R> {

    var disposable: Disposable? = null
        private set

    abstract fun onFail(e: LeiaApiError)

    abstract fun onSuccess(t: T)

    open fun onFinish() {
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(response: R) {
        if (response.resultCode == 1) {
            onSuccess(response.data)
        } else {
            onFail(LeiaApiError("SERVER_ERROR", resultCode = response.resultCode,
                resultMessage = response.message ?: ""))
        }
    }

    override fun onError(e: Throwable) {
        val error = when (e) {
            is LeiaApiError -> e
            is HttpException -> LeiaApiError("HTTP_ERROR", e.code(), e.message(), cause = e)
            else -> LeiaApiError("NETWORK_ERROR", cause = e)
        }
        onFail(error)
        onFinish()
    }

    override fun onComplete() {
        onFinish()
    }
}
