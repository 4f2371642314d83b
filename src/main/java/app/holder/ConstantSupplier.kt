/*
 * Holder that always returns the fixed value it was built with.
 */
package app.holder

class ConstantSupplier<T>(@JvmField val value: T) : Holder<T> {
    override fun get(): T {
        return value
    }
}
