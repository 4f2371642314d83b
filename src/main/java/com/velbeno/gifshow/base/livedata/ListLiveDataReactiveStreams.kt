/*
 * Adapts a Reactive Streams Publisher of ListHolder values into a ListLiveData. The LiveData
 * subscribes when it gains an active observer and cancels when it loses the last one. Each emitted
 * holder is passed to handleHolder, so with the default ListHolder every emission's items are
 * appended at the end and observers are notified. After the publisher completes or fails, no new
 * subscription is made.
 */
package com.velbeno.gifshow.base.livedata

import java.util.concurrent.atomic.AtomicReference

import androidx.arch.core.executor.ArchTaskExecutor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 添加一个Rxjava 的转换层，将Rxjava的类型转换成 ListLiveData的类型，但是不保证ListLiveData的UpdateType是准确可靠。
 */
object ListLiveDataReactiveStreams {
    fun <T> fromPublisher(
        publisher: Publisher<ListHolder<T>>,
        subscriberListHolder: ListHolder<T> = ListHolder()
    ): ListLiveData<T> {
        return PublisherLiveData(publisher, subscriberListHolder)
    }

    //region Implementation details
    private class PublisherLiveData<T>(
        private val mPublisher: Publisher<ListHolder<T>>,
        subscriberListHolder: ListHolder<T> = ListHolder()
    ) :
        ListLiveData<T>(subscriberListHolder) {

        val mSubscriber = AtomicReference<LiveDataSubscriber>()
        /**
         * Cleared by onError and onComplete; once it is false, later activations no longer
         * resubscribe.
         */
        var allowActive = true

        public override fun onActive() {
            super.onActive()
            if (!allowActive) {
                return
            }

            val subscriber =
                LiveDataSubscriber()
            mSubscriber.set(subscriber)
            mPublisher.subscribe(subscriber)
        }

        public override fun onInactive() {
            super.onInactive()

            val subscriber = mSubscriber.getAndSet(null)
            subscriber?.cancelSubscription()
        }

        inner class LiveDataSubscriber : AtomicReference<Subscription>(),
            Subscriber<ListHolder<T>> {

            override fun onSubscribe(s: Subscription) {
                // Only the first Subscription is kept and given an unbounded request; any other is
                // cancelled.
                if (this.compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE)
                } else {
                    s.cancel()
                }
            }

            override fun onNext(item: ListHolder<T>) {
                handleHolder(item)
            }

            override fun onError(ex: Throwable) {
                // The error is rethrown on the main thread wrapped in a RuntimeException. The
                // compareAndSet clears mSubscriber only if it still points at this subscriber.
                allowActive = false
                mSubscriber.compareAndSet(this@LiveDataSubscriber, null)
                ArchTaskExecutor.getInstance().executeOnMainThread(Runnable {
                    throw RuntimeException(
                        "ListLiveData does not handle errors. Errors from publishers should"
                                + " be handled upstream and propagated as state",
                        ex
                    )
                })
            }

            override fun onComplete() {
                allowActive = false
                mSubscriber.compareAndSet(this@LiveDataSubscriber, null)
            }

            fun cancelSubscription() {
                // This is null when cancelled before onSubscribe ran, and then nothing is
                // cancelled.
                val subscription = get()
                if (subscription != null) {
                    subscription.cancel()
                }
            }
        } //endregion
    }
}
