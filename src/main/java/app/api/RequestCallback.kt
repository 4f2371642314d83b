package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.velbeno.retrofit.model.KwaiException

/**
 * A passport callback that AccountRepository implements: the result may be null, and a failure
 * arrives as a KwaiException (any other error is its cause).
 */
abstract class RequestCallback<T> : ResponseCallback<T> {

    abstract override fun onSuccess(data: T?)

    abstract fun onFailed(error: KwaiException?)

    override fun onFailed(e: Throwable?) {
        onFailed(e as? KwaiException ?: KwaiException().apply { if (e != null) initCause(e) })
    }
}
