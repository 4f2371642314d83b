/*
 * Connects one platform's client to shared auth, share and mobile-prefetch events and to the
 * listeners that want them. Calling onCreate (or init) creates a CompositeDisposable, marks the
 * client active and calls the subclass's onRegisterEvent. Each innerRegister method subscribes to
 * MessageBus events, keeps only those whose platform matches this client, switches to the Android
 * main thread and passes each event to every listener in the matching list. Every subscription
 * goes into the shared composite, so onDestroy (or finish) can clear the listeners and cancel all
 * subscriptions in one step.
 */
package com.kwai.middleware.openapi

import com.kwai.middleware.openapi.event.AuthCancelEvent
import com.kwai.middleware.openapi.event.AuthFailEvent
import com.kwai.middleware.openapi.event.AuthSuccessEvent
import com.kwai.middleware.openapi.event.OpenApiEvent
import com.kwai.middleware.openapi.event.PrefetchMobileFailEvent
import com.kwai.middleware.openapi.event.PrefetchMobileSuccessEvent
import com.kwai.middleware.openapi.event.ShareCancelEvent
import com.kwai.middleware.openapi.event.ShareFailEvent
import com.kwai.middleware.openapi.event.ShareSuccessEvent
import com.kwai.middleware.openapi.listener.OnAuthListener
import com.kwai.middleware.openapi.listener.OnPrefetchListener
import com.kwai.middleware.openapi.listener.OnShareListener
import com.kwai.middleware.skywalker.bus.MessageBus
import com.kwai.middleware.skywalker.log.DLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseApiClient {

    /**
     * Each list is created on first use; the add methods check contains (equals) first, so a
     * listener is stored at most once.
     */
    private val onAuthListeners by lazy { ArrayList<OnAuthListener>() }
    private val onShareListener by lazy { ArrayList<OnShareListener>() }
    private val onPrefetchListener by lazy { ArrayList<OnPrefetchListener>() }

    fun addOnAuthListener(listener: OnAuthListener) {
        if (onAuthListeners.contains(listener)) return
        onAuthListeners.add(listener)
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun removeOnAuthListener(listener: OnAuthListener) {
        if (onAuthListeners.contains(listener)) {
            onAuthListeners.remove(listener)
        }
    }

    fun addOnShareListener(listener: OnShareListener) {
        if (onShareListener.contains(listener)) return
        onShareListener.add(listener)
    }

    fun removeOnShareListener(listener: OnShareListener) {
        if (onShareListener.contains(listener)) {
            onShareListener.remove(listener)
        }
    }

    fun addOnPrefetchListener(listener: OnPrefetchListener) {
        if (onPrefetchListener.contains(listener)) return
        onPrefetchListener.add(listener)
    }

    fun removeOnPrefetchListener(listener: OnPrefetchListener) {
        if (onPrefetchListener.contains(listener)) {
            onPrefetchListener.remove(listener)
        }
    }

    /**
     * Set by onCreate and cleared by onDestroy, so a second onCreate is rejected only while the
     * client is active.
     */
    var isActive = false

    /**
     * A new instance is made on each activating onCreate, so onCreate must run before autoDispose
     * or onDestroy touch it; a later onCreate replaces the one onDestroy disposed.
     */
    lateinit var mCompositeDisposable: CompositeDisposable

    /**
     * A repeated call while active only logs the error and keeps the existing subscriptions. The
     * composite is assigned before onRegisterEvent, so subscriptions made there can be added to
     * it.
     */
    open fun onCreate() {
        if (isActive) {
            DLog.e(IllegalArgumentException("Duplicated register app"))
        } else {
            mCompositeDisposable = CompositeDisposable()
            isActive = true
            onRegisterEvent()
        }
    }

    fun init() {
        onCreate()
    }

    // Only events addressed to this client's platform are passed on.
    private fun <T : OpenApiEvent> registerEvent(eventClazz: Class<T>): Observable<T> {
        return MessageBus.toObservable(eventClazz).filter { it.platform == platform }
    }

    fun registerAuthSuccessEvent(): Observable<AuthSuccessEvent> {
        return registerEvent(AuthSuccessEvent::class.java)
    }

    fun registerAuthCancelEvent(): Observable<AuthCancelEvent> {
        return registerEvent(AuthCancelEvent::class.java)
    }

    fun registerAuthFailEvent(): Observable<AuthFailEvent> {
        return registerEvent(AuthFailEvent::class.java)
    }

    fun registerShareSuccessEvent(): Observable<ShareSuccessEvent> {
        return registerEvent(ShareSuccessEvent::class.java)
    }

    fun registerShareCancelEvent(): Observable<ShareCancelEvent> {
        return registerEvent(ShareCancelEvent::class.java)
    }

    fun registerShareFailEvent(): Observable<ShareFailEvent> {
        return registerEvent(ShareFailEvent::class.java)
    }

    fun registerPrefetchMobileSuccessEvent(): Observable<PrefetchMobileSuccessEvent> {
        return registerEvent(PrefetchMobileSuccessEvent::class.java)
    }

    fun registerPrefetchMobileFailEvent(): Observable<PrefetchMobileFailEvent> {
        return registerEvent(PrefetchMobileFailEvent::class.java)
    }

    /**
     * A null disposable is ignored. Under RxJava's rules, a disposable added after the composite
     * is disposed is disposed at once.
     */
    fun autoDispose(disposable: Disposable?) {
        (disposable ?: return).also {
            mCompositeDisposable.add(disposable)
        }
    }

    /**
     * Clearing the lists and disposing the composite stops all subscriptions made through
     * autoDispose, so no later event reaches a listener until onCreate runs again.
     */
    open fun onDestroy() {
        isActive = false
        onAuthListeners.clear()
        onShareListener.clear()
        onPrefetchListener.clear()
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    fun finish() {
        onDestroy()
    }

    /**
     * There is one subscription per auth outcome, and each is observed on the main thread, so
     * callbacks run there whatever thread posted the event. toList iterates over a copy, so a
     * listener can add or remove listeners while an event is being delivered.
     */
    fun innerRegisterAuthEvent() {
        autoDispose(
                registerAuthSuccessEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onAuthListeners.toList().forEach { listener ->
                        listener.onSuccess(it.platform, it.stateCode, it.data)
                    }
                })

        autoDispose(
                registerAuthCancelEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onAuthListeners.toList().forEach { listener ->
                        listener.onCancel(it.platform, it.stateCode)
                    }
                })

        autoDispose(
                registerAuthFailEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onAuthListeners.toList().forEach { listener ->
                        listener.onFail(it.platform, it.stateCode, it.errorCode, it.errorMsg)
                    }
                })
    }

    /**
     * The share outcomes follow the same pattern, passing shareId, plus errorCode and errorMsg on
     * failure.
     */
    fun innerRegisterShareEvent() {
        autoDispose(
                registerShareSuccessEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onShareListener.forEach { listener ->
                        listener.onSuccess(it.platform, it.shareId)
                    }
                })

        autoDispose(
                registerShareCancelEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onShareListener.forEach { listener ->
                        listener.onCancel(it.platform, it.shareId)
                    }
                })

        autoDispose(
                registerShareFailEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onShareListener.forEach { listener ->
                        listener.onFail(it.platform, it.shareId, it.errorCode, it.errorMsg)
                    }
                })
    }


    /**
     * Only success and fail are handled for prefetch, with no cancel. Success passes phoneNum.
     */
    fun innerRegisterPrefetchMobileEvent() {
        autoDispose(
                registerPrefetchMobileSuccessEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onPrefetchListener.forEach { listener ->
                        listener.onSuccess(it.platform, it.phoneNum)
                    }
                })

        autoDispose(
                registerPrefetchMobileFailEvent().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    onPrefetchListener.forEach { listener ->
                        listener.onFail(it.platform, it.errorCode, it.errorMsg)
                    }
                })
    }

    /**
     * Compared with each event's platform in registerEvent; events carrying any other value never
     * reach this client's listeners.
     */
    abstract val platform: String

    /**
     * Called once each time onCreate activates the client, after mCompositeDisposable exists.
     */
    abstract fun onRegisterEvent()
}
