/*
 * A no-op Function0, for callers that need a () -> Unit callback but have nothing to do.
 */
package app.publish.callbacks

class EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
