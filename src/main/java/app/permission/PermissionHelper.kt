/*
 * Runs a runtime-permission flow that either reports an existing grant, sends the user to app
 * settings, or asks through a PermissionFragment. requestPermissionsIfNeeded is the entry point;
 * requestPermissions picks the branch from per-permission flags in GlobalStore that it sets itself
 * after each attempt, so hasRequested and getDialogParams only see permissions asked for earlier.
 * createSettingDialog builds an explanation shown during the request, and the wrapped callback
 * closes it before the caller's callback runs.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.common.GlobalStore
import app.init.tasks.NotificationChannelInit
import com.zensarel.hlg.R
import com.zensarel.hlg.base.permission.PermissionFragment
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.PermissionHintDialog

object PermissionHelper {

    /**
     * 核心申请方法：负责完整的权限检查、引导逻辑及结果分发
     * @param beforeRequest 在发起权限请求之前的回调
     */
    fun requestPermissionsIfNeeded(
        context: Context,
        fragmentManager: FragmentManager,
        permissions: Array<String>,
        permissionResult: (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit,
        beforeRequest: () -> Unit = {},
        skipShowReqDialog: Boolean = false,
        skipShowSettingDialog: Boolean = false
    ) {
        // 1. 检查是否已经全部授予
        if (permissions.all { checkPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            // A zero-filled array reads as all granted, since PackageManager.PERMISSION_GRANTED is
            // 0. An empty permissions array also passes all(), so the callback gets empty arrays
            // and beforeRequest is skipped.
            val grantResults = IntArray(permissions.size)
            val showRationaleList = ArrayList<Boolean>().apply { repeat(permissions.size) { add(false) } }
            permissionResult.invoke(permissions, grantResults, false, showRationaleList)
            return
        }

        // 2. 执行自定义预操作
        beforeRequest()

        // 3. 执行真正的授权请求逻辑
        requestPermissions(context, fragmentManager, permissions, permissionResult, skipShowReqDialog, skipShowSettingDialog)
    }

    /**
     * 获取请求权限时展示的权限说明弹窗
     */
    fun createSettingDialog(context: Context, permissions: Array<String>): PermissionHintDialog? {
        // First match wins in the listed order: for [ACCESS_FINE_LOCATION, CAMERA] the camera
        // dialog is built. Any other permission set gives null, so no explanation is shown.
        return when {
            permissions.contains(Manifest.permission.CAMERA) ->
                PermissionHintDialog(context, R.drawable.ic_icon_permission_camera, context.getString(R.string.permission_specification_camera))
            permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ->
                PermissionHintDialog(context, R.drawable.ic_icon_permission_location, context.getString(R.string.permission_specification_location))
            permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                PermissionHintDialog(context, R.drawable.ic_icon_permission_location, context.getString(R.string.permission_specification_location))
            permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ->
                PermissionHintDialog(context, R.drawable.ic_icon_permission_picture, context.getString(R.string.permission_specification_album))
            permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ->
                PermissionHintDialog(context, R.drawable.ic_icon_permission_picture, context.getString(R.string.permission_specification_album))
            else -> null
        }
    }

    /**
     * 工具方法：检查单一权限状态
     */
    fun checkPermission(context: Context, permission: String): Int {
        return ContextCompat.checkSelfPermission(context, permission)
    }

    /**
     * 判断该权限是否在列表中且已经询问过
     */
    fun hasRequested(permission: String, permissions: Array<String>): Boolean {
        // The flag is written at the end of every requestPermissions call, whichever branch ran,
        // so it records an attempt rather than a refusal.
        return permission in permissions &&
                GlobalStore.store.getBoolean("HasRequest_$permission", false)
    }

    /**
     * 管理权限 UI 弹窗配置数据
     */
    class PermissionDialogParams(
        val iconRes: Int,
        val title: String,
        val subTitle: String
    )

    /**
     * Same priority order as createSettingDialog, but a permission counts only once its HasRequest
     * flag is set; whether it is granted now is not checked here.
     */
    private fun getDialogParams(context: Context, permissions: Array<String>): PermissionDialogParams? {
        return when {
            hasRequested(Manifest.permission.CAMERA, permissions) ->
                PermissionDialogParams(R.drawable.ic_permission_icon_3x, context.getString(R.string.permission_camera), context.getString(R.string.permission_camera_hint))
            hasRequested(Manifest.permission.ACCESS_FINE_LOCATION, permissions) ->
                PermissionDialogParams(R.drawable.ic_permission_location_icon_3x, context.getString(R.string.permission_location), context.getString(R.string.permission_location_hint))
            hasRequested(Manifest.permission.ACCESS_COARSE_LOCATION, permissions) ->
                PermissionDialogParams(R.drawable.ic_permission_location_icon_3x, context.getString(R.string.permission_location), context.getString(R.string.permission_location_hint))
            hasRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions) ->
                PermissionDialogParams(R.drawable.ic_permission_photo_icon_3x, context.getString(R.string.permission_album), context.getString(R.string.permission_album_hint))
            hasRequested(Manifest.permission.READ_EXTERNAL_STORAGE, permissions) ->
                PermissionDialogParams(R.drawable.ic_permission_photo_icon_3x, context.getString(R.string.permission_album), context.getString(R.string.permission_album_hint))
            else -> null
        }
    }

    /**
     * Every listed permission is flagged afterwards on both branches, so a second call for a
     * camera, location or storage permission goes to the settings dialog unless skipShowReqDialog
     * is true.
     */
    private fun requestPermissions(
        context: Context,
        fragmentManager: FragmentManager,
        permissions: Array<String>,
        permissionResult: (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit,
        skipShowReqDialog: Boolean,
        skipShowSettingDialog: Boolean
    ) {
        // 区分是否为"二次引导"还是"首次直接申请"
        val dialogData = if (skipShowReqDialog) null else getDialogParams(context, permissions)

        if (dialogData != null) {
            // 场景 A：已申请过该权限，弹窗引导用户前往设置
            val content = context.getString(2131826932, dialogData.title)
            // This branch makes no system request and never invokes permissionResult; confirming
            // opens the app's detail settings.
            val customDialog = HlgDialog(
                context, content, dialogData.subTitle, context.getString(R.string.permission_go_setting),
                confirmBackgroundColor = ContextCompat.getColor(context, R.color.main_200),
                confirmTextColor = ContextCompat.getColor(context, R.color.transparent_text_80),
                confirmListener = { NotificationChannelInit.openAppDetailSettings(context) }
            )
            customDialog.show()
        } else {
            // 场景 B：直接发起系统原生请求，skipShowSettingDialog 决定是否显示权限说明弹窗
            val requestPermissionDialog = if (skipShowSettingDialog) {
                null
            } else {
                createSettingDialog(context, permissions)
            }
            // Shown before the request starts; warpCall dismisses it when the result arrives, and
            // a null dialog skips both steps.
            requestPermissionDialog?.show()

            // 封装回调以确保：在执行用户的真正逻辑前，必先销毁/关闭前置弹窗
            val warpCall: (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit =
                { permissions, grantResults, shouldShowRequestPermissionRationale, showRationaleList ->
                    requestPermissionDialog?.dismiss()
                    permissionResult.invoke(permissions, grantResults, shouldShowRequestPermissionRationale, showRationaleList)
                }

            // Reusing a fragment found under this tag avoids adding a second one when one is
            // already attached.
            val existFragments = fragmentManager.findFragmentByTag("hlg_permission_fragment") as? PermissionFragment
            // The fragment answers (permissions, results, true); the rationale flags are read
            // from it per permission.
            val fragmentCall: PermissionFragment.() -> (Array<out String>, IntArray?, Boolean) -> Unit = {
                { _, grantResults, shouldShow ->
                    warpCall(permissions, grantResults ?: IntArray(0), shouldShow,
                        ArrayList(permissions.map { shouldShowRequestPermissionRationale(it) }))
                }
            }
            // fragmentCall has PermissionFragment as receiver, so
            // shouldShowRequestPermissionRationale is asked of the fragment that delivered the
            // result. It ignores the array the fragment passes back and reports the original
            // permissions with a rationale list in the same order; null grant results become an
            // empty array.
            if (existFragments != null) {
                // The callback is bound to the existing fragment and handed over together with the
                // request.
                existFragments.askPermissions(permissions, existFragments.fragmentCall())
            } else {
                PermissionFragment().apply {
                    // Inside apply these names refer to the new fragment's properties, not this
                    // method's parameters; both are set before the fragment is added.
                    this.permissionResult = fragmentCall()
                    this.permissions = permissions
                }.also { frag ->
                    fragmentManager.beginTransaction().add(frag, "hlg_permission_fragment").commit()
                }
            }
        }

        // 标记为已发起过请求
        permissions.forEach { perm ->
            GlobalStore.store.putBoolean("HasRequest_$perm", true)
        }
    }
}
