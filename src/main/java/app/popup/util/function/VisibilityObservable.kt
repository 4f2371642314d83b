/*
 * Holds one visibility flag and a set of observers. setVisible notifies every observer, but only
 * when the value actually changes. addObserver tells a new observer at once if the flag is already
 * true. Subclasses learn of every addObserver and removeObserver call through the two abstract
 * hooks.
 */
package app.popup.util.function

import androidx.collection.ArraySet

/**
 * 可见状态变化的被观察者
 */
abstract class VisibilityObservable(private var isVisible: Boolean) {

    private val observers = ArraySet<VisibilityObserver>()

    /**
     * 记录观察者
     */
    fun addObserver(observer: VisibilityObserver) {
        // The hook runs before the add, and also for an observer already in the set, since
        // ArraySet ignores duplicates.
        onObserverAdded()
        observers.add(observer)
        // 初次通知是否可见
        if (isVisible) {
            // Notifies only the newly added observer.
            observer.onVisibilityChanged(isVisible)
        }
    }

    /**
     * 获取当前是否可见
     */
    fun isVisible(): Boolean {
        return isVisible
    }

    /**
     * 设置是否可见
     */
    fun setVisible(visible: Boolean) {
        if (isVisible == visible) {
            return
        }
        isVisible = visible
        notifyObservers(visible)
    }

    /**
     * 通知观察者
     */
    fun notifyObservers(visible: Boolean) {
        observers.forEach {
           it.onVisibilityChanged(visible)
        }
    }

    /**
     * 取消订阅
     */
    fun removeObserver(observer: VisibilityObserver) {
        onObserverRemoved()
        observers.remove(observer)
    }

    /**
     * 取消订阅时调用
     */
    protected abstract fun onObserverRemoved()

    /**
     * 新增订阅时调用
     */
    protected abstract fun onObserverAdded()

    /**
     * 订阅回调
     */
    interface VisibilityObserver {
        fun onVisibilityChanged(visible: Boolean)
    }
}
