/*
 * Read-only value source; of wraps a value in ConstantSupplier.
 */
package app.holder

interface Holder<T> {
    fun get() : T

    companion object {
        fun<T> of(o: T) : Holder<T> {
            return ConstantSupplier(o)
        }
    }
}
