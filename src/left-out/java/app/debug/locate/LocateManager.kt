/*
 * Collects layout diagnostics for a chosen view and each of its ancestors, building one
 * LocateViewInfo per view into the shared viewInfos list. captureView clears that list, keeps the
 * target's drawing-cache bitmap in drawingCache, then walks upward through collectViewTree.
 * buildViewInfo runs each fill helper to record resource names, presenter-provided names, dp sizes
 * and margins, screen position, background corner radii, layout tags and theme, plus text, image
 * or adapter details for the matching widget kinds. scheduleReload sets reloading and posts an
 * activity recreate, after which the EventBus handlers re-add the anchor view, schedule
 * refreshTask when a refresh is pending, or remove the anchor on a Placeholder event.
 */
package app.debug.locate

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.facebook.drawee.view.DraweeView
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.utility.Utils
import com.velbeno.utility.ViewUtil
import com.velbeno.utility.reflect.JavaCalls

import androidx.appcompat.view.ContextThemeWrapper as d_2

import common.utility.app.context.AppContextHolder

import app.activity.Placeholder
import app.activity.TimestampHolder

import g.u.s.a.j.toast.ToastHelper

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe as k_2

object LocateManager {

    const val TAG: String = "LocateManager"
    var enabled: Boolean = true

    /**
     * Entries run from the captured view up to the root, because collectViewTree records a view
     * before recursing into its parent; captureView and clearCache empty it.
     */
    val viewInfos: ArrayList<LocateViewInfo> = ArrayList()

    /**
     * Set by scheduleReload; while true, each TimestampHolder event re-adds the anchor view and
     * the delayed refresh is not scheduled.
     */
    var reloading: Boolean = false

    /**
     * When set and no reload is in progress, a TimestampHolder event posts refreshTask 300 ms
     * later.
     */
    var pendingRefresh: Boolean = false

    var drawingCache: Bitmap? = null

    val refreshTask: Runnable = PermissionCheckTask

    /**
     * The Handler is bound to the calling thread's looper, so this must run on a thread that has
     * one; the activity is recreated 800 ms after the toast appears.
     */
    fun scheduleReload() {
        reloading = true
        LocateWindowManager.initAnchorLayoutParams()
        ToastHelper.show(
            AppContextHolder.get().appContext,
            "\u91cd\u542f\u9875\u9762\u52a0\u8f7d\u5e03\u5c40\u4fe1\u606f\uff0c\u4e0d\u662f\u95ea\u9000\uff0c\u83ab\u614c...",
            Toast.LENGTH_LONG
        )
        Handler().postDelayed(RecreateActivityTask, 800L)
    }

    /**
     * Reads the theme resource id from the wrapper context's private mThemeResource field and
     * stores its name with "style/" rewritten to "theme/", so "style/AppTheme" becomes
     * "theme/AppTheme". Other context types, or any reflection or cast failure, leave themeName
     * untouched.
     */
    fun fillTheme(view: View, info: LocateViewInfo) {
        val context = view.context
        if (context is d_2 || context is ContextThemeWrapper) {
            try {
                val getField = JavaCalls.getField<Any>(context, "mThemeResource")
                val resources = context.resources
                val resId = getField as Number
                val resName = ViewUtils2.getResourceName(resId.toInt(), resources)
                info.themeName = resName.replace("style/", "theme/")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Views without an id are skipped. The loop stops at the first view, starting with this one,
     * whose parent is a RecyclerView and takes that item's presenter tag, or at the first one
     * tagged with fragment or activity info and asks its root presenter holder; reaching the top
     * with neither leaves extras unchanged.
     */
    fun fillPresenterInfo(view: View, info: LocateViewInfo) {
        val vid = info.viewId
        if (vid == null || vid.isEmpty()) {
            return
        }
        var presenter: PresenterV2? = null
        var currView: View = view
        // Walk up the hierarchy until a list item or a page root carrying a presenter is reached
        while (true) {
            if (currView.parent is RecyclerView) {
                presenter = currView.getTag(ViewUtils2.TAG_PRESENTER_INFO) as PresenterV2?
                break
            }
            val fragmentInfo = ViewUtils2.getFragmentInfo(currView)
            if (fragmentInfo.length == 0) {
                val activityInfo = ViewUtils2.getActivityInfo(currView)
                if (activityInfo.length == 0) {
                    val parent = currView.parent
                    if (parent is View) {
                        currView = parent
                        continue
                    }
                    break
                }
            }
            val rootPresenter = currView.getTag(ViewUtils2.TAG_ROOT_PRESENTER_HOLDER)
            if (rootPresenter != null) {
                presenter = ViewUtils2.findPresenter(rootPresenter, currView)
            }
            break
        }
        if (presenter != null) {
            val viewNames = PresenterViewCollector.collectViewNames(presenter)
            info.extras = viewNames[vid]
        }
    }

    /**
     * During a reload this re-adds the anchor view; otherwise a pending refresh runs refreshTask
     * on the UI thread after 300 ms.
     */
    @k_2(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(holder: TimestampHolder) {
        if (reloading) {
            LocateWindowManager.addAnchorView()
        }
        if (!reloading && pendingRefresh) {
            Utils.runOnUiThreadDelay(refreshTask, 300L)
        }
    }

    /**
     * Enabling the drawing cache makes drawingCache return a bitmap of the target; the flag stays
     * enabled afterwards.
     */
    fun captureView(targetView: View) {
        viewInfos.clear()
        targetView.isDrawingCacheEnabled = true
        val bitmap = targetView.drawingCache
        drawingCache = bitmap
        collectViewTree(targetView)
    }

    /**
     * Recursion ends once the parent is no longer a View, so a view nested three levels below the
     * root yields four entries.
     */
    fun collectViewTree(currView: View) {
        buildViewInfo(currView)
        val parent = currView.parent
        if (parent is View) {
            collectViewTree(parent)
        }
    }

    fun clearCache() {
        viewInfos.clear()
        drawingCache = null
    }

    fun buildViewInfo(view: View): LocateViewInfo {
        // Ids 0 and NO_ID have no resource name, so the lookup is skipped and the name stays
        // empty.
        val resId = if (view.id != 0 && view.id != View.NO_ID) {
            ViewUtils2.getResourceName(view.id, view.resources)
        } else {
            ""
        }
        val tStr = getStringTag(view, ViewUtils2.TAG_ACTIVITY_INFO)
        val tStr2 = getStringTag(view, ViewUtils2.TAG_FRAGMENT_INFO)
        val simpleName = view.javaClass.simpleName

        val info = LocateViewInfo(resId, simpleName, tStr, tStr2)
        fillPresenterInfo(view, info)
        fillSize(view, info)
        fillPosition(view, info)
        fillBackground(view, info)
        fillResourceIds(view, info)
        fillTheme(view, info)

        // Only the first matching branch runs, so TextView subclasses such as buttons count as
        // "Text" and ImageView subclasses as "Image".
        when (view) {
            is TextView -> {
                info.widgetType = "Text"
                info.text = view.text?.toString() ?: ""
            }
            is ImageView -> {
                info.widgetType = "Image"
                fillImageInfo(view, info)
            }
            is RecyclerView -> {
                info.adapter = view.adapter?.javaClass?.simpleName ?: ""
            }
            is ViewPager -> {
                info.adapter = view.adapter?.javaClass?.simpleName ?: ""
            }
        }

        viewInfos.add(info)
        return info
    }

    /**
     * Left and top are the visible rect's distance from the screen's left and top edges; right and
     * bottom are measured back from the screen's width and height, e.g. a 1080 px wide screen with
     * rect.right 1000 gives 80 px before formatDp converts it.
     */
    fun fillPosition(view: View, info: LocateViewInfo) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        info.positionLeft = ViewUtils2.formatDp(rect.left)
        info.positionTop = ViewUtils2.formatDp(rect.top)
        info.positionRight = ViewUtils2.formatDp(ViewUtil.getScreenWidth(view.context) - rect.right)
        info.positionBottom = ViewUtils2.formatDp(ViewUtil.getScreenHeight(view.context) - rect.bottom)
    }

    fun fillSize(view: View, info: LocateViewInfo) {
        info.width = ViewUtils2.formatDp(view.width)
        info.height = ViewUtils2.formatDp(view.height)
        info.paddingTop = ViewUtils2.formatDp(view.paddingTop)
        info.paddingLeft = ViewUtils2.formatDp(view.paddingLeft)
        info.paddingRight = ViewUtils2.formatDp(view.paddingRight)
        info.paddingBottom = ViewUtils2.formatDp(view.paddingBottom)
        val lp = view.layoutParams
        // Layout params without margin support record every margin as "0dp".
        if (lp is ViewGroup.MarginLayoutParams) {
            info.marginTop = ViewUtils2.formatDp(lp.topMargin)
            info.marginLeft = ViewUtils2.formatDp(lp.leftMargin)
            info.marginBottom = ViewUtils2.formatDp(lp.bottomMargin)
            info.marginRight = ViewUtils2.formatDp(lp.rightMargin)
        } else {
            info.marginTop = "0dp"
            info.marginLeft = "0dp"
            info.marginBottom = "0dp"
            info.marginRight = "0dp"
        }
    }

    @k_2(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(placeholder: Placeholder) {
        LocateWindowManager.removeAnchorView()
    }

    /**
     * Four string tags are copied first; on API 29 and above a non-zero mSourceLayoutId with a
     * resolvable name replaces idTag, and any reflection failure keeps the tag value.
     */
    fun fillResourceIds(view: View, info: LocateViewInfo) {
        info.idTag = getStringTag(view, ViewUtils2.TAG_LAYOUT_NAME)
        info.viewTag = getStringTag(view, ViewUtils2.TAG_LAYOUT_INFLATE_STACK1)
        info.layoutTag = getStringTag(view, ViewUtils2.TAG_LAYOUT_INFLATE_STACK2)
        info.styleTag = getStringTag(view, ViewUtils2.TAG_LAYOUT_INFLATE_STACK3)

        if (Build.VERSION.SDK_INT >= 29) {
            try {
                val sourceLayoutId = JavaCalls.getField(view, "mSourceLayoutId") as Int
                if (sourceLayoutId != 0) {
                    val resourceName = ViewUtils2.getResourceName(sourceLayoutId, view.resources)
                    if (resourceName.isNotEmpty()) {
                        info.idTag = resourceName
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fillBackground(view: View, info: LocateViewInfo) {
        try {
            // The background resource name comes from a private field; failures are ignored and
            // leave bgResName unset.
            val getField = JavaCalls.getField<Any>(view, "mBackgroundResource")
            val resId = getField as Number
            info.bgResName = ViewUtils2.getResourceName(resId.toInt(), view.resources)
        } catch (e: Exception) {
        }

        var drawable: GradientDrawable? = null
        // A StateListDrawable counts only when the drawable for its current state is a
        // GradientDrawable.
        when (val background = view.background) {
            is GradientDrawable -> drawable = background
            is StateListDrawable -> {
                val current = background.current
                if (current is GradientDrawable) {
                    drawable = current
                }
            }
        }

        if (drawable != null) {
            val drawableAny = drawable
            if (Build.VERSION.SDK_INT >= 24) {
                info.roundedBackground = true
                // A radius over half the height gives a pill shape: height 100 px with radius 60
                // px is "FullRound", radius 20 px becomes its dp value, and radius 0 sets no
                // label.
                if ((drawableAny.cornerRadius * 2) > view.height) {
                    info.roundLabel = "FullRound"
                } else if (drawableAny.cornerRadius > 0) {
                    info.roundLabel = "${ViewUtils2.pxToDp(drawableAny.cornerRadius)}dp"
                }

                try {
                    val arr = drawableAny.cornerRadii
                    // A null array is skipped, leaving cornerRadii unset.
                    if (arr != null) {
                        // The array holds an x/y pair per corner. The x radius of each corner is
                        // copied, in the order TL, TR, BR, BL, each converted to dp.
                        info.cornerRadii = floatArrayOf(
                            ViewUtils2.pxToDp(arr[0]),
                            ViewUtils2.pxToDp(arr[2]),
                            ViewUtils2.pxToDp(arr[4]),
                            ViewUtils2.pxToDp(arr[6])
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Drawee views report their data source info and, only when positive, a uniform corner radius,
     * then return. Other ImageViews read the private mResource field; unlike the other reflective
     * reads this one is not inside a try, so a failure propagates to buildViewInfo's caller.
     */
    fun fillImageInfo(view: ImageView, info: LocateViewInfo) {
        if (view is DraweeView<*>) {
            val dinfo = DraweeUtils.getDataSourceInfo(view)
            info.imageUri = dinfo
            val corner = DraweeUtils.getUniformCornerRadius(view)
            if (corner > 0) {
                info.cornerRadius = "${corner}dp"
            }
            return
        }

        val getField = JavaCalls.getField<Any>(view, "mResource")
        val rawResId = (getField as Number).toInt()
        info.imageResource = ViewUtils2.getResourceName(rawResId, view.resources)
    }

    /**
     * Returns null when no tag is set under the key; a non-null tag that is not a String throws
     * ClassCastException.
     */
    fun getStringTag(view: View, key: Int): String? {
        return view.getTag(key) as String?
    }
}
