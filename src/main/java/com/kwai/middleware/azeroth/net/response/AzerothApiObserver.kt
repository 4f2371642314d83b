/*
 * Adapts BaseApiObserver to Azeroth callbacks. The base overrides are final, so subclasses work
 * only through the onApi hooks: failures arrive wrapped by fromLeia, success data passes
 * unchanged, and start and finish are optional no-op hooks.
 */
package com.kwai.middleware.azeroth.net.response

import com.kwai.middleware.leia.response.BaseApiObserver
import com.kwai.middleware.leia.response.LeiaApiError
import io.reactivex.disposables.Disposable

abstract class AzerothApiObserver<T> : BaseApiObserver<T, AzerothResponse<T>>() {

  abstract fun onApiFail(e: AzerothApiError)

  abstract fun onApiSuccess(data: T)

  final override fun onFail(e: LeiaApiError) {
    onApiFail(AzerothApiError.fromLeia(e))
  }

  final override fun onSuccess(t: T) {
    onApiSuccess(t)
  }

  final override fun onSubscribe(d: Disposable) {
    super.onSubscribe(d)
    onApiStart(d)
  }

  final override fun onFinish() {
    onApiFinish()
  }

  open fun onApiFinish() {

  }

  open fun onApiStart(d: Disposable) {

  }
}
