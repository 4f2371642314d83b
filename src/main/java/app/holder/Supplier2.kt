/*
 * Single-method interface whose get returns a value of T.
 */
package app.holder

interface Supplier2<T> {
    fun get(): T

    companion object {
    }
}
