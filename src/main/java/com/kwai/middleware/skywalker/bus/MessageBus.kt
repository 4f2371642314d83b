/*
 * Posts go through one serialized relay, so events sent from several threads reach each subscriber
 * one at a time, and ofType hands each subscriber only instances of the class it asked for.
 */
package com.kwai.middleware.skywalker.bus

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

/**
 * 进程内的消息总线：post 的事件发给当时已订阅该事件类（或其父类）的观察者；
 * postSticky 的事件另外按类保留最后一个，之后订阅 toObservableSticky 的也能收到，直到 clearSticky。
 */
object MessageBus : IMessageBus {

    private val mBus = PublishRelay.create<BaseMessageEvent>().toSerialized()
    private val mStickyEvents = ConcurrentHashMap<Class<*>, BaseMessageEvent>()

    override fun post(event: BaseMessageEvent) {
        mBus.accept(event)
    }

    override fun <T : BaseMessageEvent> toObservable(clazz: Class<T>): Observable<T> {
        return mBus.ofType(clazz)
    }

    override fun postSticky(event: BaseMessageEvent) {
        // The event is kept under its exact runtime class, so toObservableSticky for a parent
        // class finds no kept event here, though it still gets the live post.
        mStickyEvents[event.javaClass] = event
        post(event)
    }

    override fun <T : BaseMessageEvent> toObservableSticky(clazz: Class<T>): Observable<T> {
        // defer reads the sticky map when each subscriber subscribes, not when the observable is
        // built, so a later postSticky or clearSticky is seen by later subscribers.
        return Observable.defer<T> {
            val sticky = mStickyEvents[clazz]
            val live = toObservable(clazz)
            if (sticky == null) live else live.startWith(clazz.cast(sticky)!!)
        }
    }

    override fun clearSticky() {
        mStickyEvents.clear()
    }

    override fun clearSticky(clazz: Class<*>) {
        mStickyEvents.remove(clazz)
    }
}
