/*
 * Settable holder; get throws NullPointerException while value is null.
 */
package app.holder

open class MutableHolder<T>(@JvmField var value: T?) : Setter<T>, Holder<T> {
    override fun setValue(value: T) {
        this.value = value
    }
    override fun get(): T {
        return value!!
    }
}
