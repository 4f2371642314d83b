/*
 * A do-nothing () -> Unit callback for places that require one.
 */
package app.comment.action

class EmptyAction : Function0<Unit> {
    override fun invoke() {
        // No-op action
    }
}
