/*
 * Zero-argument callback that does nothing when invoked.
 */
package app.profile.listeners

// 不做任何处理的回调
class NoOpAction : Function0<Unit>{
    override fun invoke() {
    }

}
