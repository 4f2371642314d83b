/*
 * Reads screen, status bar and navigation bar sizes in pixels and shows or hides the soft
 * keyboard; nothing here keeps state. isTallScreen combines the others: it is true when the height
 * left after removing both bars, times 9, exceeds the width times 16. For example, a real height
 * of 2400 with a status bar of 100, no navigation bar and a width of 1080 gives 2300*9=20700 >
 * 17280, so true. A real height of 1920 with a status bar of 72 gives 1848*9=16632, which is not
 * above 17280, so false.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.velbeno.utility.ViewUtil as StatusBarHelper

object DisplayUtils {

    /**
     * 获取真实的屏幕高度（包含虚拟按键、状态栏等系统UI占用的空间）
     */
    fun getRealScreenHeight(context: Context): Int {
        // getRealSize fills the point with the full display size including system bars, so y can
        // exceed the heightPixels that getScreenHeight returns.
        val size = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getRealSize(size)
        return size.y
    }

    /**
     * 获取导航栏高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        // For this one brand the helper is skipped, and the height is read straight from the
        // platform dimen resource, as in the last branch.
        if (Build.BRAND == "OnePlus" ) {
            val rid = context.applicationContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource does not exist, so the height then falls
            // back to 0.
            return if (rid > 0) {
                context.applicationContext.resources.getDimensionPixelSize(rid)
            } else {
                0
            }
        } else if (context is Activity) {
            return StatusBarHelper.getNavigationBarHeight(context)
        } else if (context is Fragment) {
            return StatusBarHelper.getNavigationBarHeight(context)
        } else {
            val rid = context.applicationContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (rid > 0) {
                context.applicationContext.resources.getDimensionPixelSize(rid)
            } else {
                0
            }
        }
    }

    /**
     * 获取当前屏幕高度
     * 可能是减去虚拟按钮或状态栏的高度
     */
    fun getScreenHeight(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    /**
     * 获取当前屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        if (context is Activity) {
            return StatusBarHelper.getStatusBarHeight(context)
        } else if (context is Fragment) {
            return StatusBarHelper.getStatusBarHeight(context)
        } else {
            // Without an Activity, the status bar height comes from the platform dimen resource,
            // or is 0 if that resource cannot be found.
            val rid: Int = context.applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (rid > 0) {
                context.applicationContext.resources.getDimensionPixelSize(rid)
            } else {
                0
            }
        }
    }


    //判断是否是全面屏
    fun isTallScreen(context: Context) = (getRealScreenHeight(context) - getStatusBarHeight(context) - getNavigationBarHeight(context)) * 9 > getScreenWidth(context) * 16



    //隐藏软键盘
    fun hideKeyboard(context: Context, binder: IBinder?) {
        // Flags 0 asks for no special hide behaviour; the keyboard attached to the window
        // identified by the token is hidden.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binder,
            0
        )
    }
    //显示软键盘
    fun showKeyboard(view: View, context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, not only until an
        // implicit dismissal.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
