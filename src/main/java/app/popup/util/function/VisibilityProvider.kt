package app.popup.util.function

/**
 * 实现此接口以控制气泡/弹窗的展示时机
 */
interface VisibilityProvider<T> {
    /**
     * 获取Observable对象
     */
    fun getObservable(target: T): VisibilityObservable
}
