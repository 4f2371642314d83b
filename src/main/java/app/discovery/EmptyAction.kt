/*
 * A no-argument function object whose invoke does nothing.
 */
package app.discovery

class EmptyAction : () -> Unit {
    override fun invoke() {}
}
