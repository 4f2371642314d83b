/*
 * Single-method interface for writing a value of type T.
 */
package app.holder

interface Setter<T> {
    fun setValue(value: T)
}
