/*
 * A no-op () -> Unit for callers that need an action to pass.
 */
package app.feedback.ui

class EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
