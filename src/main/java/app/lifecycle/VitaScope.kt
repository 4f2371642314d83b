package app.lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * Sealed, so a when over GlobalScope, DeferredScope and LifecycleScope needs no else branch.
 */
sealed class VitaScope {

    /**
     * 全局作用域
     */
    object GlobalScope : VitaScope()

    /**
     * 延迟初始化，用于等待宿主对象赋值的场景
     */
    class DeferredScope : VitaScope() {
        /**
         * it must be assigned by deferred owner, don't access it before assignment
         */
        lateinit var lifecycleOwner: LifecycleOwner
    }

    /**
     * 绑定到某个 [LifecycleOwner] 的作用域
     *
     * @property lifecycleOwner [LifecycleOwner] or [Fragment]
     */
    class LifecycleScope(val lifecycleOwner: LifecycleOwner) : VitaScope()
}
