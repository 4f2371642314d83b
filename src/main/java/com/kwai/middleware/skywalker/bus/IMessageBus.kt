/*
 * Declares a message bus contract in which events are posted, optionally as sticky, and received
 * as RxJava Observables per event class.
 */
package com.kwai.middleware.skywalker.bus

import io.reactivex.Observable

/**
 * 消息总线
 */
interface IMessageBus {
    fun post(event: BaseMessageEvent)
    fun <T : BaseMessageEvent> toObservable(clazz: Class<T>): Observable<T>
    fun postSticky(event: BaseMessageEvent)
    fun <T : BaseMessageEvent> toObservableSticky(clazz: Class<T>): Observable<T>
    fun clearSticky()
    fun clearSticky(clazz: Class<*>)
}
