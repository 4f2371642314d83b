/*
 * Runs a code-locating mode: once overlay permission is confirmed, it turns the mode on, shows the
 * anchor overlay and recreates the top Activity so that its layout is loaded again. Later,
 * traverseLocateInfo describes a tapped view and each of its ancestors in mLocateInfoList and
 * keeps a snapshot bitmap of that view. Event bus subscriptions tie the anchor to the app's state:
 * it is dismissed when the app goes to the background and shown again when it returns to the
 * foreground while the mode is on. Without permission, a dialog sends the user to settings and
 * marks a pending check, and the next foreground event re-checks after a delay.
 */
package com.velbeno.gifshow.locate

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.facebook.drawee.view.DraweeView
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.init.event.OnBackgroundEvent
import com.velbeno.gifshow.init.event.OnForegroundEvent
import com.velbeno.gifshow.util.SettingsCompat
import com.velbeno.utility.Utils
import com.velbeno.utility.reflect.JavaCalls

import g.F.a.a.a.k_2 as Presenter
import g.v.r.a.j.c.g_2 as DialogHelper
import g.v.r.a.j.c.j_2.a_2 as DialogBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object LocateManager {

    private var TAG = "LocateManager"

    /**
     * Ordered from the tapped view upward: index 0 is the target, then its parent, and so on to
     * the root. Each traversal rebuilds it.
     */
    val mLocateInfoList = ArrayList<LocateViewInfo>()

    //是否输出定位日志
    var locateCodeLog = true

    /**
     * Taken from the target view's drawing cache at the end of traverseLocateInfo; cleared by
     * clearTargetView.
     */
    var snapShotBitmap: Bitmap? = null

    //是否开启定位
    var inLocateCodeMode = false

    //是否正在检查悬浮窗权限
    private var isCheckingPermission: Boolean = false

    /**
     * Runs once per trip to the settings screen because it clears the pending flag first; if
     * permission is still missing the mode stays off until openLocateCode is called again.
     */
    private val mCheckPermissionRunnable: Runnable = Runnable {
        isCheckingPermission = false
        val app = AppEnv.get()
        if (SettingsCompat.canDrawOverlays(app.appContext)) {
            startLocateCodeMode()
        }
    }

    /**
     * Only one branch can run, since the second needs the mode to be off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnForegroundEvent?) {
        //应用回到前台悬浮窗显示
        if (inLocateCodeMode) {
            LocateCodeWindowManager.showAnchorView()
        }

        //应用回到前台且正在检测权限
        if (!inLocateCodeMode && isCheckingPermission) {
            // The re-check is delayed by 300 ms rather than made at once.
            Utils.runOnUiThreadDelay(mCheckPermissionRunnable, 300L)
        }
    }

    /**
     * Once unregistered, foreground and background events no longer reach this object, so the
     * anchor is not shown again when the app returns.
     */
    fun closeLocateCode() {
        inLocateCodeMode = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * A second call while the mode is on does nothing. Registering happens before the permission
     * check, so the foreground event after a trip to settings is still delivered.
     */
    fun openLocateCode() {
        if (inLocateCodeMode) {
            return
        }

        try {
            // EventBus throws when the same subscriber registers twice, for example after a call
            // that ended at the permission dialog; that exception is swallowed here.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
        }

        //如果有悬浮窗权限就进入定位代码模式
        if (checkPermission()) {
            startLocateCodeMode()
        }
    }

    /**
     * 检测是否有悬浮窗权限，如果没有则提示开启，并标记
     */
    private fun checkPermission(): Boolean {
        // Returns at once without waiting for the dialog; the positive button sets
        // isCheckingPermission before opening settings, which lets the foreground handler know it
        // must re-check.
        val app = AppEnv.get()
        if (!SettingsCompat.canDrawOverlays(app.appContext)) {
            //弹出提示窗口
            val builder = DialogBuilder(LocateCodeUtil.getTopActivity())
                .setTitleText("开启代码定位悬浮窗")
                .setContentText("代码定位需要有悬浮窗权限")
                .setPositiveText("开启")
                .setNegativeText("暂不开启")
                .onPositive { _, _ ->
                    isCheckingPermission = true
                    SettingsCompat.manageDrawOverlays(LocateCodeUtil.getTopActivity())
                }
            DialogHelper.e(builder)
            return false
        }
        return true
    }

    /**
     * Drops the collected infos and the snapshot reference; the bitmap itself is not recycled
     * here.
     */
    fun clearTargetView() {
        mLocateInfoList.clear()
        snapShotBitmap = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnBackgroundEvent?) {
        LocateCodeWindowManager.dismissAnchorView()
    }

    /**
     * 点击view，遍历出定位信息
     */
    fun traverseLocateInfo(targetView: View) {
        // The target's info is built first so that it sits at index 0, with size, padding and
        // background details added only to that entry.
        mLocateInfoList.clear()
        val targetInfo: LocateViewInfo = fetchViewInfo(targetView)
        // Sizes become dp strings such as "48dp", while paddings stay numbers.
        targetInfo.width = LocateCodeUtil.px2dp(targetView.width).toString() + "dp"
        targetInfo.height = LocateCodeUtil.px2dp(targetView.height).toString() + "dp"
        targetInfo.paddingTop = LocateCodeUtil.px2dp(targetView.paddingTop)
        targetInfo.paddingLeft = LocateCodeUtil.px2dp(targetView.paddingLeft)
        targetInfo.paddingRight = LocateCodeUtil.px2dp(targetView.paddingRight)
        targetInfo.paddingBottom = LocateCodeUtil.px2dp(targetView.paddingBottom)
        val background = targetView.background
        // Corner details are read only for GradientDrawable backgrounds on Android N or later.
        if (background is GradientDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val backgroundDrawable = background as GradientDrawable
            targetInfo.gradientDrawable = true
            // With a height of 100 px, a radius of 60 gives 120 > 100 and so "FullRound"; a radius
            // of 20 gives its dp string; a radius of 0 leaves the field unset.
            if (backgroundDrawable.cornerRadius * 2 > targetView.height) {
                targetInfo.gradientRadius = "FullRound"
            } else if (backgroundDrawable.cornerRadius > 0) {
                targetInfo.gradientRadius =
                    LocateCodeUtil.px2dp(backgroundDrawable.cornerRadius).toString() + "dp"
            }
            try {
                // The result is null when no per-corner radii are set; the array holds an x/y pair
                // per corner. The x radius of each corner is kept, in the order TL, TR, BR, BL.
                val radiusList: FloatArray? = backgroundDrawable.cornerRadii
                if (radiusList != null) {
                    targetInfo.gradientRadiusArray =
                        floatArrayOf(LocateCodeUtil.px2dp(radiusList[0]),
                            LocateCodeUtil.px2dp(radiusList[2]),
                            LocateCodeUtil.px2dp(radiusList[4]),
                            LocateCodeUtil.px2dp(radiusList[6]))
                }
            } catch (ignore: Exception) {
            }
        }
        // Reads the private View field that holds the source layout id on Android Q and later; any
        // failure, or an id of 0, leaves targetLayoutName unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //反射读取View的来源布局id
            try {
                val layoutId: Int? =
                    JavaCalls.getField<Int>(targetView, "mSourceLayoutId") as Int
                if (layoutId != null && layoutId != 0) {
                    val layoutName = getResourceName(layoutId, targetView.resources)
                    if (layoutName.isNotEmpty()) {
                        targetInfo.targetLayoutName = layoutName
                    }
                }
            } catch (ignore: Exception) {
            }
        }
        // Must run after fetchViewInfo, because the presenter lookup is keyed by the viewId it
        // filled in.
        processPresenterInfo(targetView, targetInfo)
        // Ancestors are appended after the target, which keeps index 0 for the tapped view.
        traverseView(targetView.parent as View)

        //开启绘制缓存以获取截图
        targetView.isDrawingCacheEnabled = true
        snapShotBitmap = targetView.drawingCache
        Log.i(TAG, "mLocateInfoList: $mLocateInfoList")
    }

    //递归向父节点收集布局信息
    private fun traverseView(view: View) {
        //递归获取得到树层级的顺序，第一个为最子节点，逐层向父节点遍历
        fetchViewInfo(view)
        // Recursion stops at the first parent that is not a View, which is the window root.
        if (view.parent is View) {
            traverseView(view.parent as View)
        }
    }

    /**
     * 拿到单个view的定位信息并加入列表
     */
    private fun fetchViewInfo(view: View): LocateViewInfo {
        // Ids 0 and -1 (View.NO_ID) leave viewId empty, as does any id that getResourceName cannot
        // resolve.
        var viewId: String = ""
        if (view.id != 0 && view.id != -1) {
            viewId = getResourceName(view.id, view.resources)
        }
        // Each tag lookup returns null when no tag was stored under that key.
        var layoutName: String? = getInfoFromViewByKey(view, KwaiLayoutInflater.LAYOUT_NAME)
        var activityPosition: String? = getInfoFromViewByKey(view, LocateCodeUtil.LAYOUT_ACTIVITY_INFO)
        var fragmentPosition: String? = getInfoFromViewByKey(view, LocateCodeUtil.LAYOUT_FRAGMENT_INFO)
        var viewClassName: String = view.javaClass.simpleName
        val locateViewInfo = LocateViewInfo(viewId = viewId,
            layoutName = layoutName,
            viewClassName = viewClassName,
            activityPosition = activityPosition,
            fragmentPosition = fragmentPosition)
        locateViewInfo.inflateStack1 = getInfoFromViewByKey(view, KwaiLayoutInflater.LAYOUT_INFLATE_STACK1)
        locateViewInfo.inflateStack2 = getInfoFromViewByKey(view, KwaiLayoutInflater.LAYOUT_INFLATE_STACK2)
        locateViewInfo.inflateStack3 = getInfoFromViewByKey(view, KwaiLayoutInflater.LAYOUT_INFLATE_STACK3)

        // Only the first matching type is recorded, so an ImageButton counts as an image and an
        // EditText as text; other views get no content type.
        if (view is TextView) {
            locateViewInfo.contentType = "Text"
            locateViewInfo.textInfo = view.text?.toString() ?: ""
        } else if (view is ImageView) {
            locateViewInfo.contentType = "Image"
            processImageInfo(view, locateViewInfo)
        } else if (view is RecyclerView) {
            locateViewInfo.adapterName = view.adapter?.javaClass?.simpleName ?: ""
        } else if (view is ViewPager) {
            locateViewInfo.adapterName = view.adapter?.javaClass?.simpleName ?: ""
        }

        // Every call appends, the target's call included, which is what puts the target first.
        mLocateInfoList.add(locateViewInfo)
        return locateViewInfo
    }

    /**
     * Skips views without a viewId because the presenter map is keyed by it. The walk goes upward
     * and stops at the first view whose parent is a RecyclerView, whose tag then gives the
     * presenter, or at the first view carrying a fragment or Activity name, whose holder tag gives
     * it.
     */
    private fun processPresenterInfo(view: View, info: LocateViewInfo) {
        if (info.viewId.isNullOrEmpty()) {
            return
        }
        var presenter: Presenter? = null
        var current = view
        while (true) {
            if (current.parent is RecyclerView) {
                //当前是RecyclerView，说明Presenter为目标视图的Tag
                presenter = current.getTag(LocateCodeUtil.PRESENTER_INFO) as Presenter?
                break
            } else if (LocateCodeUtil.getFragmentName(current)
                    .isEmpty() && LocateCodeUtil.getActivityName(current).isEmpty()
            ) {
                //既不是Fragment也不是Activity，继续向父节点查找
            } else {
                //是Fragment or Activity, 那么Presenter为视图的PRESENTER_HOLDER Tag
                val presenterHolder = current.getTag(LocateCodeUtil.PRESENTER_HOLDER)
                if (presenterHolder != null) {
                    presenter = LocateCodeUtil.processPresenter(presenterHolder, current)
                }
                break
            }
            // Reaching a parent that is not a View ends the walk with no presenter.
            current = current.parent as? View ?: break
        }
        if (presenter != null) {
            val presenterInfoMap = PresenterDumpUtil.getViewPresenterInfo(presenter)
            // Looked up by the "type/entry" resource name; a missing entry leaves presenters null.
            info.presenters = presenterInfoMap[info.viewId ?: ""]
        }
    }

    /**
     * DraweeView取图片url与圆角，普通ImageView通过反射mResource取资源名
     * 暂时不去拿bitmap的资源名了
     */
    private fun processImageInfo(view: ImageView, info: LocateViewInfo) {
        //DraweeView可以拿到url,拿不到Fresco的Drawable
        if (view is DraweeView<*>) {
            // Drawee views give a URL and a corner radius; a radius of 0 or less is not recorded.
            info.imageUrl = LocateFrescoUtil.getImageURI(view)
            val cornerRadius = LocateFrescoUtil.getCornerRadius(view)
            if (cornerRadius > 0) {
                info.imageCornerRadius = cornerRadius.toString() + "dp"
            }
        } else {
            //普通ImageView拿不到url,拿到mResource
            val value: Any = JavaCalls.getField(view, "mResource")
            val drawableId = (value as Number).toInt()
            if (drawableId != 0 && drawableId != -1) {
                info.imageResource = LocateCodeUtil.getResName(drawableId, view.resources)
            }
        }
    }

    private fun getInfoFromViewByKey(view: View, key: Int): String? {
        return view.getTag(key) as String?
    }

    /**
     * 拿到资源名，格式为 type/entry
     */
    private fun getResourceName(id: Int, resources: Resources?): String {
        // Yields a string such as "id/title"; it is empty for an id of 0 or less, for null
        // resources, or for an id the resources cannot find.
        val nameBuilder = StringBuilder()
        if (id > 0 && resources != null) {
            try {
                val type = resources.getResourceTypeName(id)
                val enty = resources.getResourceEntryName(id)
                nameBuilder.append(type)
                nameBuilder.append("/")
                nameBuilder.append(enty)
            } catch (ignored: Resources.NotFoundException) {
            }
        }
        return nameBuilder.toString()
    }

    /**
     * 进入定位模式，弹出提示，重设小圆点位置，并重建当前页面
     */
    private fun startLocateCodeMode() {
        // The flag is set first, so a foreground event arriving during the restart shows the
        // anchor; init then centres the dot and adds it.
        inLocateCodeMode = true
        LocateCodeWindowManager.init()
        Toast.makeText(AppEnv.getAppContext(), "重启页面加载布局信息，不是闪退，莫慌...", Toast.LENGTH_LONG).show()

        //延时重建顶层Activity，重新加载布局信息
        Handler().postDelayed({ LocateCodeUtil.getTopActivity().recreate() }, 800)
    }
}
