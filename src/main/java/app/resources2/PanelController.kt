/*
 * OperationClickListener calls dismiss when an operation's auto-hide flag is set.
 */
package app.resources2

interface PanelController {
    /**
     * 关闭分享面板
     */
    fun dismiss()
}
