/*
 * Callbacks from the share panel. Bundle binding reports onOperationsChanged and item binding
 * onOperationBound. Item taps report onOperationClick before the operation runs. The cancel button
 * reports onCancel after dismissing.
 */
package app.resources2

import android.view.View
import com.kwai.sharelib.Operation

interface OperationListener {
    /**
     * bundle被绑定时调用，参数是该bundle的operations
     */
    fun onOperationsChanged(operations: List<Operation?>?)

    fun onOperationSelected(operation: Operation?, view: View?)

    /**
     * 当item 被点击时调用
     */
    fun onOperationClick(operation: Operation?, view: View?, themeIndex: Int, position: Int)

    /**
     * 当item被绑定时调用
     */
    fun onOperationBound(operation: Operation?, view: View?, themeIndex: Int, position: Int)

    /**
     * 当用户取消行为，会被调用
     */
    fun onCancel()
}
