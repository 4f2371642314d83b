// Stands in for ReKotlin's Store (org.rekotlin, not served on Maven Central): holds the app state,
// runs each dispatched action through the reducer and hands the new state to the subscribers.
package org.rekotlin

class Store<S : StateType>(private val reducer: (Action, S?) -> S, state: S?) {

    /** The action that makes the first state when none is given. */
    object Init : Action

    var state: S = state ?: reducer(Init, null)
        private set

    private val subscriptions = LinkedHashMap<StoreSubscriber<*>, Subscription<S>>()

    fun dispatch(action: Action) {
        state = reducer(action, state)
        for (subscription in subscriptions.values.toList()) {
            subscription.newValue(state)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(subscriber: StoreSubscriber<*>, transform: ((Subscription<S>) -> Subscription<T>)? = null) {
        val original = Subscription<S>()
        val end: Subscription<Any?> = (transform?.invoke(original) ?: original) as Subscription<Any?>
        end.observe { (subscriber as StoreSubscriber<Any?>).newState(it) }
        subscriptions[subscriber] = original
        original.newValue(state)
    }

    fun unsubscribe(subscriber: StoreSubscriber<*>) {
        subscriptions.remove(subscriber)
    }
}

/** A chain of selections on the state a subscriber gets. */
class Subscription<T> {
    private val observers = ArrayList<(T) -> Unit>()

    internal fun newValue(value: T) {
        for (observer in observers) {
            observer(value)
        }
    }

    internal fun observe(observer: (T) -> Unit) {
        observers.add(observer)
    }

    fun <U> select(selector: (T) -> U): Subscription<U> {
        val next = Subscription<U>()
        observe { next.newValue(selector(it)) }
        return next
    }

    fun skipRepeats(): Subscription<T> {
        val next = Subscription<T>()
        var seen = false
        var last: T? = null
        observe {
            if (!seen || last != it) {
                seen = true
                last = it
                next.newValue(it)
            }
        }
        return next
    }

    /** Passes a value on only when isRepeat(previous, value) is false; the first always passes. */
    fun skipRepeats(isRepeat: (T, T) -> Boolean): Subscription<T> {
        val next = Subscription<T>()
        var seen = false
        var last: T? = null
        observe {
            @Suppress("UNCHECKED_CAST")
            if (!seen || !isRepeat(last as T, it)) {
                seen = true
                last = it
                next.newValue(it)
            }
        }
        return next
    }
}
